/*
 * Shows short toasts from a string resource or from plain text; showTip behaves the same as
 * showToast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, int resId) {
        // Resolves the resource to text before delegating.
        showToast(context, context.getString(resId));
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showTip(Context context, int resId) {
        showToast(context, resId);
    }
}
