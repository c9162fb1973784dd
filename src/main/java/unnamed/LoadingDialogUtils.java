/*
 * Keeps at most one non-cancelable progress dialog in a static field and forwards toast requests
 * to ToastUtils. show, hideLoading and dismiss are other names for showLoading and dismissLoading.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One modal progress dialog at a time, and the toasts that follow a finished action.
 */
public class LoadingDialogUtils {
    private static ProgressDialog dialog;

    public static void showLoading(Context context) {
        showLoading(context, null);
    }

    public static void showLoading(Context context, String message) {
        // Dismissing first means a second call replaces the dialog rather than stacking another on
        // top.
        dismissLoading();
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.show();
    }

    public static void show(Context context) {
        showLoading(context);
    }

    public static void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was no longer showing, so the next call starts from
        // nothing.
        dialog = null;
    }

    public static void hideLoading() {
        dismissLoading();
    }

    public static void dismiss() {
        dismissLoading();
    }

    public static void showToast(Context context, int resId) {
        ToastUtils.showToast(context, resId);
    }

    public static void showSuccessToast(Context context, int resId) {
        ToastUtils.showToast(context, resId);
    }
}
