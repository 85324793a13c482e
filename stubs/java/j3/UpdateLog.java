// Stand-in for the app-update library's log (com.azhon appupdate, not served here), under the name
// the code writes (j3.UpdateLog): errors go to the Android log while enabled is set.
package j3;

import android.util.Log;

public final class UpdateLog {
    public static boolean enabled;

    private UpdateLog() {
    }

    public static void error(String tag, String message) {
        if (enabled) {
            Log.e(tag, message);
        }
    }
}
