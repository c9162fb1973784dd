// Stand-in for the maker's UI kit: its dialogs, built as plain android.app.AlertDialogs.
package com.tuya.smart.uispecs.component.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

public class FamilyDialogUtils {

    public interface ConfirmListener {
        void onConfirmClick();
    }

    public interface ConfirmAndCancelListener extends ConfirmListener {
        void onCancelClick();
    }

    public interface SingleChooseListener {
        void onChoose(int which);

        void onCancelClick();
    }

    public static void showCustomDialog(Context context, String title, View content, ConfirmAndCancelListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setView(content).setPositiveButton(android.R.string.ok, click(listener))
                .setNegativeButton(android.R.string.cancel, click(listener)).show();
    }

    public static void showConfirmAndCancelDialog(Context context, String title, String message, ConfirmListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, click(listener)).show();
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

    private static AlertDialog show(AlertDialog.Builder builder, String confirmText, String cancelText,
                                    final BooleanConfirmAndCancelListener listener) {
        builder.setPositiveButton(confirmText, null);
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onCancel(dialog);
                }
            });
        }
        final AlertDialog dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener.onConfirm(dialog)) {
                    dialog.dismiss();
                }
            }
        });
        return dialog;
    }
}
