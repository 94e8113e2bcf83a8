package elnevik.com;

import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.util.ReflectionHelpers;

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

    @Override
    public void onCreate() {
        for (Class<?> c : new Class<?>[]{AnalyticsManager.class, AnalyticsTracker.class, AppHelper.class, ImageHelper.class,
                LinkClickMethod.class, RealmHelper.class, RemoteRequestManager.class, UserAuthManager.class})
            ReflectionHelpers.setStaticField(c, "instance", null);
        defaultFilter = "all";
        dailyTopic = "daily";
        adsEnabled = true;
        firstLaunch = true;
        launchCount = 0;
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
