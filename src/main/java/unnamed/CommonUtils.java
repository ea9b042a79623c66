/*
 * Holds one static progress dialog: showProgress replaces it and hideProgress closes it, so one
 * screen can close a dialog another screen opened. The class also has a null check that throws
 * with a message and two loggers tagged "Ads".
 */
package unnamed;

import android.app.*;
import android.util.Log;

/**
 * One progress dialog shared by the screens, a null check and logging.
 */
public class CommonUtils {
    public static ProgressDialog progressDialog;
    public static void showProgress(Activity activity) {
        // Only one dialog is kept, so an earlier one is closed first.
        hideProgress();
        // Indeterminate and not cancelable, so only hideProgress closes it.
        progressDialog = ProgressDialog.show(activity, null, "Please Wait...", true, false);
    }
    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when no dialog is showing, so calling hide twice is harmless.
        progressDialog = null;
    }
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
    public static void logWarning(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
    public static void logError(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
