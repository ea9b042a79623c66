/*
 * Reports whether the active network is connected; with no active network at all it returns false.
 */
package unnamed;

import android.content.Context;
import android.net.*;

public class NetworkUtils {
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
