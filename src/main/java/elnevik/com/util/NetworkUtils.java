/*
 * Every check reads the active network from ConnectivityManager and reports false when there is
 * none or it is not connected. The receiver recomputes that check on each broadcast and passes it
 * to the single static listener.
 */
package elnevik.com.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import elnevik.com.activity.Mawdoo3App;

/**
 * Connectivity checks read from the ConnectivityManager's active network, and the receiver of
 * CONNECTIVITY_CHANGE that tells the one listener of each change.
 */
public class NetworkUtils extends BroadcastReceiver {
    /**
     * Public and static, so setting it replaces any earlier listener; while it is null, changes
     * are ignored.
     */
    public static ConnectivityListener connectivityListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityListener != null) {
            connectivityListener.onConnectionChanged(isConnected(context));
        }
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null without a network, which the line below turns into
        // false.
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Uses the application instance as context, so it can be called without an Activity.
     */
    public static boolean isConnected() {
        return isConnected(Mawdoo3App.getInstance());
    }

    /**
     * This and the two methods below give the same answer as isConnected.
     */
    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isNetworkAvailable() {
        return isConnected();
    }

    public static boolean isOnline() {
        return isConnected();
    }

    public interface ConnectivityListener {
        void onConnectionChanged(boolean isConnected);
    }
}
