/*
 * Switches the simulated Phone's network off and on. It checks the offline cover that leads to the
 * cached articles, and it compares the ad SDK's impression queue with what the test server
 * Phone.server recorded. splashImpressions counts the recorded impressions whose URL names the
 * splash screen, so each check compares against a count taken earlier.
 */
package elnevik.com.connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import elnevik.com.Phone;
import elnevik.com.SignIn;
import elnevik.com.activity.ContainerActivity;
import elnevik.com.activity.LoginActivity;
import elnevik.com.activity.MainActivity;
import em.app.sdk.AdSdk;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {

    /** Offline, screens show the way to the cached articles and impressions wait; back online the screen returns and they are sent,
     *  once, though the phone tells of the connection twice at once. */
    @Test
    public void offlineShowsTheWayToCachedArticlesAndOnlineSendsThePendingImpressions() throws Exception {
        Phone phone = SignIn.newUser();
        phone.online(false);
        assertTrue(phone.screen().contains("navigate_to_cached_article"));
        phone.click("navigate_to_cached_article", 0);
        assertEquals(ContainerActivity.class, phone.activity().getClass());
        assertTrue(phone.screen().contains("cached_articles_recyclerView"));
        assertFalse(phone.screen().contains("navigate_to_cached_article"));

        // Taken while offline; relaunching passes the splash screen, whose impression is queued in
        // the SDK but must not reach the server yet.
        int sent = splashImpressions();
        phone.launch();
        assertEquals(MainActivity.class, phone.activity().getClass());
        assertTrue(phone.screen().contains("navigate_to_cached_article"));
        assertTrue(AdSdk.getInstance().getImpressionUrls().toString().contains("screen=SplashActivity"));
        assertEquals(sent, splashImpressions());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // delivered with online's
        phone.online(true);
        assertFalse(phone.screen().contains("navigate_to_cached_article"));
        // Polls up to 50 times at 100 ms each, 5 seconds at most, until the SDK's queue is empty.
        for (int i = 0; i < 50 && !AdSdk.getInstance().getImpressionUrls().isEmpty(); i++) Thread.sleep(100);
        // A further wait gives a second, duplicate send time to arrive before counting, so exactly
        // one more shows it was sent once.
        Thread.sleep(500);
        assertEquals(sent + 1, splashImpressions());
    }

    private static int splashImpressions() {
        return (int) Phone.server.impressions.stream().filter(i -> i.contains("screen=SplashActivity")).count();
    }

    /** The login screen never gets the offline cover. */
    @Test
    public void theLoginScreenStaysUncoveredOffline() throws Exception {
        // Without sign-in, the launch stops at the login screen.
        Phone phone = new Phone().launch();
        phone.online(false);
        assertEquals(LoginActivity.class, phone.activity().getClass());
        assertFalse(phone.screen().contains("navigate_to_cached_article"));
    }
}
