package elnevik.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import elnevik.com.activity.LoginActivity;
import elnevik.com.data.RealmHelper;

/** A first launch with no user: the app sets its font, the splash checks the app info and the login screen opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchReachesTheLoginScreen() throws Exception {
        Phone phone = new Phone().launch();
        assertEquals(LoginActivity.class, phone.activity().getClass());
        assertTrue(ShadowLog.getLogsForTag("FontHelper").isEmpty()); // the app's font asset loaded
        assertEquals(22, RealmHelper.getInstance().getInterests().size());
        assertTrue(RealmHelper.getInstance().hasCountries());
        String screen = phone.screen();
        for (String button : new String[]{"close", "relativeLayoutEmail", "facebookLoginButton", "twitterLoginButton",
                "googleLoginButton", "relativeLayoutSignUp"})
            assertTrue(button, screen.contains(button));
    }
}
