// Stand-in for the maker's UI kit: its dialogs as plain AlertDialogs. In the confirm dialog an empty
// title or cancel text leaves that part out, and a button (ids tv_confirm, tv_cancel) closes the dialog
// when its listener returns true; the colour dialog shows a view with buttons in the given colours (its flags are not used). The
// input dialog's field is R.id.et_content; it stays open while SaveListener.onConfirm returns false.
package com.tuya.smart.uispecs.component.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

import unnamed.R;

public class FamilyDialogUtils {

    public interface SaveListener {
        boolean onConfirm(String content);

        void onCancel();
    }

    public interface ConfirmListener {
        void onConfirmClick();
    }

    public interface ConfirmAndCancelListener extends ConfirmListener {
        void onCancelClick();
    }

    public static Dialog showInputNotEmptyDialog(Context context, String title, String message, String hint, String text,
                                                 final SaveListener listener) {
        final EditText input = new EditText(context);
        input.setId(R.id.et_content);
        input.setHint(hint);
        input.setText(text);
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(input)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onCancel()).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (listener.onConfirm(input.getText().toString())) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /** With a ConfirmAndCancelListener the dialog also has a cancel button. */
    public static void showConfirmAndCancelDialog(Context context, String title, String message, final ConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onConfirmClick());
        if (listener instanceof ConfirmAndCancelListener) {
            builder.setNegativeButton(android.R.string.cancel, (d, which) -> ((ConfirmAndCancelListener) listener).onCancelClick());
        }
        builder.show();
    }

    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message, String confirmText,
                                                    String cancelText, BooleanConfirmAndCancelListener listener) {
        return showConfirmAndCancelDialog(context, title, message, confirmText, cancelText, true, listener);
    }

    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message, String confirmText,
                                                    String cancelText, boolean cancelable,
                                                    final BooleanConfirmAndCancelListener listener) {
        return show(new AlertDialog.Builder(context).setTitle(TextUtils.isEmpty(title) ? null : title).setMessage(message)
                .setCancelable(cancelable), confirmText, cancelText, listener);
    }

    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message, String confirmText,
                                                    String cancelText, boolean cancelable, ConfirmAndCancelListener listener) {
        return showConfirmAndCancelDialog(context, title, message, confirmText, cancelText, cancelable, of(listener));
    }

    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message, String confirmText,
                                                    String cancelText, ConfirmAndCancelListener listener) {
        return showConfirmAndCancelDialog(context, title, message, confirmText, cancelText, true, of(listener));
    }

    public static Dialog showConfirmDialog(Context context, String title, String message, String confirmText,
                                           ConfirmAndCancelListener listener) {
        return showConfirmAndCancelDialog(context, title, message, confirmText, null, true, of(listener));
    }

    public static Dialog showCustomDialog(Context context, String title, View content, String confirmText, String cancelText,
                                          BooleanConfirmAndCancelListener listener) {
        return show(new AlertDialog.Builder(context).setTitle(title).setView(content), confirmText, cancelText, listener);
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

    public interface SingleChooseListener {
        void onChoose(int which);

        void onCancelClick();
    }

    public static void showCustomDialog(Context context, String title, View content, ConfirmAndCancelListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setView(content).setPositiveButton(android.R.string.ok, click(listener))
                .setNegativeButton(android.R.string.cancel, click(listener)).show();
    }

    private static DialogInterface.OnClickListener click(final ConfirmListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    listener.onConfirmClick();
                } else {
                    ((ConfirmAndCancelListener) listener).onCancelClick();
                }
            }
        };
    }

    public static void showBottomChooseDialog(Context context, String title, String subTitle, String[] items, final SingleChooseListener listener) {
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which >= 0) {
                    listener.onChoose(which);
                } else {
                    listener.onCancelClick();
                }
            }
        };
        new AlertDialog.Builder(context).setTitle(title).setItems(items, click).setNegativeButton(android.R.string.cancel, click).show();
    }

    public static void showBottomCustomDialog(Context context, String title, String subTitle, View content, BooleanConfirmAndCancelListener listener) {
        show(new AlertDialog.Builder(context).setTitle(title).setView(content),
                context.getString(android.R.string.ok), context.getString(android.R.string.cancel), listener);
    }

    public static void showConfirmAndCancelDialogWithCancleAble(Context context, String title, String message, String confirmText,
                                                                String cancelText, boolean cancelable, boolean canceledOnTouchOutside,
                                                                BooleanConfirmAndCancelListener listener) {
        show(new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable),
                confirmText, cancelText, listener).setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /** The buttons carry the ids tv_confirm and tv_cancel; each closes the dialog when its listener returns true. */
    private static AlertDialog show(AlertDialog.Builder builder, String confirmText, String cancelText,
                                    final BooleanConfirmAndCancelListener listener) {
        builder.setPositiveButton(confirmText, null);
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, null);
        }
        final AlertDialog dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setId(R.id.tv_confirm);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setId(R.id.tv_cancel);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener.onConfirm(dialog)) {
                    dialog.dismiss();
                }
            }
        });
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener.onCancel(dialog)) {
                    dialog.dismiss();
                }
            }
        });
        return dialog;
    }
}
