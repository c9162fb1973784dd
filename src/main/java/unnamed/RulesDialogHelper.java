/*
 * Builds the face access rules dialog with one of two button label pairs: agree and disagree for
 * first acceptance, or ok and close for a later reading. Both variants share one listener that
 * routes the positive button to the callback's onConfirm and every other button to onCancel. The
 * dialogs are only created, so the caller decides when to show them.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.tuya.smart.face.service.callback.IDataChooseCallback;

/**
 * The face access rules, as dialogs that the caller shows: one to accept them, one to read them again.
 */
public class RulesDialogHelper {

    public static Dialog createRulesDialog(Context context, IDataChooseCallback callback) {
        return create(context, callback, R.string.ty_community_face_rules_agree, R.string.ty_community_face_rules_disagree);
    }

    public static Dialog createConfirmDialog(Context context, IDataChooseCallback callback) {
        return create(context, callback, R.string.ty_community_face_rules_ok, R.string.ty_community_face_rules_close);
    }

    private static Dialog create(Context context, final IDataChooseCallback callback, int confirm, int cancel) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button confirms; the negative button, or any other value of
                // which, cancels.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    callback.onConfirm();
                } else {
                    callback.onCancel();
                }
            }
        };
        return new AlertDialog.Builder(context).setTitle(R.string.ty_community_face_sefvice_rules_title)
                .setMessage(R.string.ty_community_face_service_rules_content)
                .setPositiveButton(confirm, listener).setNegativeButton(cancel, listener).create();
    }
}
