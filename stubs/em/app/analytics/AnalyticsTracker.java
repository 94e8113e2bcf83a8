// Stand-in for the em.app analytics SDK's screen tracker: a screen view becomes an impression URL that the SDK sends.
package em.app.analytics;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

import em.app.http.Requests;
import em.app.log.Logger;
import em.app.network.Utility;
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

    /** Sends the screen view now if there is a connection; otherwise queues it for the SDK's receiver, which sends the queue when the connection returns. */
    public void track() {
        if (Utility.getConnectivityStatus(context) == 0) {
            AdSdk.getInstance().getImpressionUrls().add(impressionUrl);
            return;
        }
        new Thread(() -> {
            try {
                new Requests().send(impressionUrl);
            } catch (IOException e) {
                Logger.error("Impression not sent: " + impressionUrl);
            }
        }).start();
    }
}
