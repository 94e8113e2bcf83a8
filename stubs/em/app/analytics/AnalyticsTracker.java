// Stand-in for the em.app analytics SDK's screen tracker: a screen view becomes an impression URL that the SDK sends.
package em.app.analytics;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import em.app.network.NetworkChangeReceiver;
import em.app.sdk.AdSdk;

public class AnalyticsTracker {
    private final Context context;
    private final String impressionUrl;

    private AnalyticsTracker(Context context, String impressionUrl) {
        this.context = context;
        this.impressionUrl = impressionUrl;
    }

    /** topDomain is a host name; the last flag (false at every call) is not used. */
    public static AnalyticsTracker create(Context context, String topDomain, String appName, String screenName,
                                          String productKey, boolean unused) {
        String url = new Uri.Builder().scheme("http").authority(topDomain).path("impression")
                .appendQueryParameter("app", appName)
                .appendQueryParameter("screen", screenName)
                .appendQueryParameter("key", productKey)
                .build().toString();
        return new AnalyticsTracker(context.getApplicationContext(), url);
    }

    /** Queues the screen view; the SDK's receiver sends the queue now if there is a connection. */
    public void track() {
        AdSdk.getInstance().getImpressionUrls().add(impressionUrl);
        new NetworkChangeReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
