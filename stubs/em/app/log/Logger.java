// Stand-in for the em.app SDK's logger, over android.util.Log.
package em.app.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "em.app";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
