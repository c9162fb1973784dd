// Stand-in for the maker's UI kit: a dialog with a title, a message or custom view, and confirm and
// cancel buttons in the given colours. Either button closes it; the flags are not used.
package com.tuya.smart.uispecs.component.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

public class FamilyDialogUtils {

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
}
