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

    public interface ConfirmAndCancelListener {
        void onConfirmClick();

        void onCancelClick();
    }

    public interface SingleChooseListener {
        void onChoose(int which);

        void onCancelClick();
    }

    public static void showCustomDialog(Context context, String title, View content, final ConfirmAndCancelListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setView(content)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirmClick();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancelClick();
                    }
                }).show();
    }

    public static void showBottomChooseDialog(Context context, String title, String subTitle, String[] items, final SingleChooseListener listener) {
        new AlertDialog.Builder(context).setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onChoose(which);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancelClick();
                    }
                }).show();
    }

    public static void showBottomCustomDialog(Context context, String title, String subTitle, View content, BooleanConfirmAndCancelListener listener) {
        show(new AlertDialog.Builder(context).setTitle(title).setMessage(TextUtils.isEmpty(subTitle) ? null : subTitle)
                .setView(content), context.getString(android.R.string.ok), context.getString(android.R.string.cancel), listener);
    }

    /** An empty cancel text leaves the cancel button out. */
    public static void showConfirmAndCancelDialogWithCancleAble(Context context, String title, String message, String confirmText,
                                                                String cancelText, boolean cancelable, boolean canceledOnTouchOutside,
                                                                BooleanConfirmAndCancelListener listener) {
        AlertDialog dialog = show(new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable),
                confirmText, cancelText, listener);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public static void showConfirmAndCancelDialog(Context context, String title, String message, final ConfirmListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirmClick();
                    }
                }).show();
    }

    /** Confirm closes the dialog only when the listener returns true; cancel always closes it. */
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
