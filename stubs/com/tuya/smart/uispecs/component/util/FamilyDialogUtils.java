// Stand-in for the maker's UI kit: confirm dialogs, as platform AlertDialogs that close on either
// button.
package com.tuya.smart.uispecs.component.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

public class FamilyDialogUtils {

    public static AlertDialog showConfirmAndCancelDialog(Context context, String title, String message, String confirmText,
                                                         String cancelText, final BooleanConfirmAndCancelListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm(null);
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel(null);
                    }
                }).show();
    }
}
