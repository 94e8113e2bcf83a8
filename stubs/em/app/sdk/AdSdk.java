// Stand-in for the em.app ad SDK's core: it keeps the impression URLs that wait to be sent.
package em.app.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdSdk {
    private static AdSdk instance;

    // NetworkChangeReceiver walks this list on its own thread while screens add to it.
    private final List<String> impressionUrls = new CopyOnWriteArrayList<>();

    public static synchronized AdSdk getInstance() {
        if (instance == null) instance = new AdSdk();
        return instance;
    }

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }
}
