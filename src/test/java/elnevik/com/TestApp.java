package elnevik.com;

import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import elnevik.com.activity.Mawdoo3App;
import elnevik.com.data.RealmHelper;
import elnevik.com.network.UserAuthManager;
import elnevik.com.util.AnalyticsManager;
import elnevik.com.util.AnalyticsTracker;
import elnevik.com.util.AppHelper;
import elnevik.com.util.ImageHelper;
import elnevik.com.util.LinkClickMethod;
import elnevik.com.util.RemoteRequestManager;
import elnevik.com.util.audio.AudioPlayer;
import io.realm.Realm;

/**
 * The app as each test starts it (robolectric.properties): the tests share one JVM, so the static
 * state that a new process would not have (singletons, the stored objects, the signed-in user)
 * is cleared before Mawdoo3App starts.
 */
public class TestApp extends Mawdoo3App {

    /** The JVM's own proxy selector: http goes to the stand-in server, as http.proxyHost says. */
    private static ProxySelector jvm;

    @Override
    public void onCreate() {
        if (jvm == null) {
            // Of the https hosts, the phone reaches only the one that the stand-in serves (its https.proxyHost);
            // the others stay unreachable, as before. The phone trusts the stand-in's certificate. Both are set
            // before the app builds its HTTP client.
            System.setProperty("javax.net.ssl.trustStore", "stubs/stub/server/tls.p12");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            jvm = ProxySelector.getDefault();
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    if (!"https".equals(uri.getScheme())) return jvm.select(uri);
                    if (!"tts.example".equals(uri.getHost())) return Collections.singletonList(Proxy.NO_PROXY);
                    return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(
                            System.getProperty("https.proxyHost"), Integer.parseInt(System.getProperty("https.proxyPort")))));
                }

                @Override
                public void connectFailed(URI uri, SocketAddress address, IOException e) {
                    jvm.connectFailed(uri, address, e);
                }
            });
        }
        for (Class<?> c : new Class<?>[]{AnalyticsManager.class, AnalyticsTracker.class, AppHelper.class, ImageHelper.class,
                LinkClickMethod.class, RealmHelper.class, RemoteRequestManager.class, UserAuthManager.class})
            ReflectionHelpers.setStaticField(c, "instance", null);
        defaultFilter = "all";
        dailyTopic = "daily";
        interestsChanged = true;
        shouldVerify = true;
        interestCardsCount = 0;
        AudioPlayer.player = null;
        try {
            ReflectionHelpers.<Map<?, ?>>getStaticField(Class.forName("io.realm.RealmStore"), "STORES").clear();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ReflectionHelpers.<ThreadLocal<Map<?, ?>>>getStaticField(Realm.class, "OPEN").get().clear();
        FirebaseAuth.getInstance().signOut();
        beforeStart();
        super.onCreate();
    }

    /** What the phone already holds when the app starts (an earlier run's database); a test's own app class adds it. */
    protected void beforeStart() {
    }
}
