// Stand-in for the UI kit's dialogs: a title, a message or a custom view, and a confirm button
// (id tv_confirm) with an optional cancel button. A boolean listener's false answer keeps it open.
// The face screens' dialog has its buttons in the given colours; the flags are not used.
package com.tuya.smart.uispecs.component.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

import unnamed.R;

public class FamilyDialogUtils {

    public interface ConfirmAndCancelListener {
        void onConfirmClick();

        void onCancelClick();
    }

    public interface ConfirmListener {
        void onConfirmClick();
    }

    public static Dialog showConfirmAndCancelDialog(Context context, String title, String msg, String confirm, String cancel,
                                                    boolean cancelable, ConfirmAndCancelListener listener) {
        return show(context, title, msg, null, confirm, cancel, cancelable, of(listener));
    }

    public static Dialog showConfirmAndCancelDialog(Context context, String title, String msg, String confirm, String cancel,
                                                    ConfirmAndCancelListener listener) {
        return show(context, title, msg, null, confirm, cancel, true, of(listener));
    }

    public static Dialog showConfirmAndCancelDialog(Context context, String title, String msg, String confirm, String cancel,
                                                    BooleanConfirmAndCancelListener listener) {
        return show(context, title, msg, null, confirm, cancel, true, listener);
    }

    public static Dialog showConfirmAndCancelDialog(Context context, String title, String msg, String confirm, String cancel,
                                                    boolean cancelable, BooleanConfirmAndCancelListener listener) {
        return show(context, title, msg, null, confirm, cancel, cancelable, listener);
    }

    public static Dialog showConfirmAndCancelDialog(Context context, String title, String msg, final ConfirmListener listener) {
        return show(context, title, msg, null, context.getString(android.R.string.ok), null, true, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object o) {
                listener.onConfirmClick();
                return true;
            }

            @Override
            public boolean onCancel(Object o) {
                return true;
            }
        });
    }

    public static Dialog showConfirmDialog(Context context, String title, String msg, String confirm, ConfirmAndCancelListener listener) {
        return show(context, title, msg, null, confirm, null, true, of(listener));
    }

    public static Dialog showCustomDialog(Context context, String title, View content, String confirm, String cancel,
                                          BooleanConfirmAndCancelListener listener) {
        return show(context, title, null, content, confirm, cancel, true, listener);
    }

    public static AlertDialog showCustomDialog(Context context, String title, String message, boolean flag1,
                                               String confirmText, String cancelText, int confirmColor, int cancelColor,
                                               boolean flag2, boolean flag3, boolean flag4, boolean flag5, View customView,
                                               final BooleanConfirmAndCancelListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title)
                .setMessage(TextUtils.isEmpty(message) ? null : message).setView(customView)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onConfirm(d);
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel(d);
                    }
                }).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(confirmColor);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(cancelColor);
        return dialog;
    }

    private static BooleanConfirmAndCancelListener of(final ConfirmAndCancelListener listener) {
        return new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object o) {
                listener.onConfirmClick();
                return true;
            }

            @Override
            public boolean onCancel(Object o) {
                listener.onCancelClick();
                return true;
            }
        };
    }

    private static Dialog show(Context context, String title, String msg, View content, String confirm, String cancel,
                               boolean cancelable, final BooleanConfirmAndCancelListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.family_dialog);
        dialog.setCancelable(cancelable);
        text(dialog, R.id.tv_title, title);
        text(dialog, R.id.tv_message, msg);
        if (content != null) {
            ((FrameLayout) dialog.findViewById(R.id.fl_content)).addView(content);
        }
        text(dialog, R.id.tv_cancel, cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener.onCancel(dialog)) {
                    dialog.dismiss();
                }
            }
        });
        text(dialog, R.id.tv_confirm, confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener.onConfirm(dialog)) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        return dialog;
    }

    private static TextView text(Dialog dialog, int id, String text) {
        TextView view = dialog.findViewById(id);
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return view;
    }
}
