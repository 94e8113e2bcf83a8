package em.app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import em.app.http.Requests;
import em.app.log.Logger;
import em.app.sdk.AdSdk;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        int status = Utility.getConnectivityStatus(context);
        String action = intent.getAction();
        // Boot-completed broadcasts are ignored whatever the connection state; only other actions
        // can trigger sending.
        if (!Intent.ACTION_BOOT_COMPLETED.equals(action))
            // a status of 0 means there is no connection
            if (status == 0)
                Logger.error("Network not connected");
            else
               new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.debug("Network connected");
                        // This runs on a separate thread because onReceive is called on the main
                        // thread, where network I/O is not allowed.
                        Requests requests = new Requests();
                        // One thread sends at a time, so two broadcasts close together don't send
                        // the same URLs twice; it sends what is queued now.
                        synchronized (NetworkChangeReceiver.class) {
                            List<String> urls = new ArrayList<>(AdSdk.getInstance().getImpressionUrls());
                            if (urls.size()>0) {
                                for (String url : urls) {
                                    // A failing URL is only logged, and the loop moves on to the
                                    // rest.
                                    try {
                                        Logger.debug("Send impression to Acme" + url);
                                        requests.send(url);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // the impressions sent are dropped once sending was attempted; those
                            // queued meanwhile wait for the next broadcast
                            AdSdk.getInstance().getImpressionUrls().removeAll(urls);
                        }
                    }
                }).start();
    }
}
