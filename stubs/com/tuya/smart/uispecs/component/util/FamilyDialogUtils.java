// Stand-in for the maker's UI kit: confirm dialogs, as platform AlertDialogs.
package com.tuya.smart.uispecs.component.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

public class FamilyDialogUtils {

    public static AlertDialog showConfirmAndCancelDialog(Context context, String title, String message, String confirmText,
                                                         String cancelText, final BooleanConfirmAndCancelListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(confirmText, null).setNegativeButton(cancelText, null).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener.onConfirm(null)) {
                    dialog.dismiss();
                }
            }
        });
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener.onCancel(null)) {
                    dialog.dismiss();
                }
            }
        });
        return dialog;
    }
}
