// Stand-in for the maker's UI kit: confirm dialogs as plain AlertDialogs. An empty cancel text
// leaves the cancel button out; a listener that returns true closes the dialog.
package com.tuya.smart.uispecs.component.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

public class FamilyDialogUtils {

    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message, String confirmText,
                                                    String cancelText, final BooleanConfirmAndCancelListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(confirmText, null);
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, null);
        }
        final AlertDialog dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener.onConfirm(null)) {
                    dialog.dismiss();
                }
            }
        });
        if (!TextUtils.isEmpty(cancelText)) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener.onCancel(null)) {
                        dialog.dismiss();
                    }
                }
            });
        }
        return dialog;
    }
}
