/*
 * Robolectric tests that drive the settings screen through the Phone helper, opening it from the
 * main menu and clicking views by their id names. Server state is set and read back through
 * SignIn.api, so each assertion checks what the server stored as well as what the screen shows.
 * FirebaseMessaging's topic set shows whether the daily tips topic is subscribed. Local results
 * are checked through the current activity, toasts, the latest popup window and RealmHelper's
 * search history.
 */
package elnevik.com.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Set;

import elnevik.com.Phone;
import elnevik.com.R;
import elnevik.com.SignIn;
import elnevik.com.activity.AboutActivity;
import elnevik.com.activity.CompleteProfileActivity;
import elnevik.com.activity.InterestsActivity;
import elnevik.com.activity.LoginActivity;
import elnevik.com.activity.MainActivity;
import elnevik.com.data.RealmHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The switches show the server's settings and save each change there; the daily one also follows its topic.
     *  A change that the server refuses is taken back once, with one message. */
    @Test
    public void notificationSettingsLoadAndSaveOnTheServer() throws Exception {
        // Reflection returns the instance's own set, so clearing it here empties the real
        // subscriptions, and later contains checks see each subscribe and unsubscribe that
        // follows.
        Set<String> topics = ReflectionHelpers.getField(FirebaseMessaging.getInstance(), "topics");
        topics.clear(); // a new install has none
        Phone phone = SignIn.newUser();
        String uid = RealmHelper.getInstance().getUser().getUid();
        // Turning comments off on the server before the screen opens means the unchecked switch
        // checked later can only come from loading the server's value.
        SignIn.api(SignIn.me(), "PATCH", "users/" + uid, "{\"optCommentNotification\":false}");
        // Sign-up alone has subscribed the daily topic, because the PATCH changed only the comment
        // flag.
        assertTrue(topics.contains("android_daily_tips"));

        phone.menu("action_settings");
        phone.click("notificationButton", 0);
        assertFalse(((Checkable) phone.find("commentSwitch", 0)).isChecked());
        assertTrue(((Checkable) phone.find("dailySwitch", 0)).isChecked());

        phone.click("commentSwitch", 0);
        phone.click("dailySwitch", 0);
        // The values are read back from the server, so they prove that each click was saved there:
        // comment went from false to true and daily from true to false.
        JsonObject user = SignIn.api(SignIn.me(), "GET", "users/" + uid, null).getAsJsonObject("data");
        assertTrue(user.get("optCommentNotification").getAsBoolean());
        assertFalse(user.get("optDailyNotification").getAsBoolean());
        assertFalse(topics.contains("android_daily_tips"));

        // Turning daily back on must save true and subscribe the topic again.
        phone.click("dailySwitch", 0);
        assertTrue(SignIn.api(SignIn.me(), "GET", "users/" + uid, null).getAsJsonObject("data").get("optDailyNotification").getAsBoolean());
        assertTrue(topics.contains("android_daily_tips"));

        // From here the test expects every change to fail on the server.
        SignIn.refuse();
        for (String id : new String[]{"commentSwitch", "dailySwitch"}) {
            // The count is taken before each click, so the check below counts exactly one message
            // per refused change.
            int toasts = ShadowToast.shownToastCount();
            phone.click(id, 0);
            // Both switches were on before this click (comment since the first click, daily since
            // the second), so still being on means the refused change was taken back.
            assertTrue(id, ((Checkable) phone.find(id, 0)).isChecked());
            assertEquals(id, toasts + 1, ShadowToast.shownToastCount());
        }
    }

    /** Each settings row opens its page; clearing the search history asks first, then empties it. */
    @Test
    public void theSettingsRowsOpenTheirPagesAndClearTheSearchHistory() throws Exception {
        Phone phone = SignIn.newUser();
        phone.click("searchEditText", 0);
        phone.type("searchEditText", "القهوة");
        phone.enter("searchEditText");
        phone.back();
        // Searching and leaving the results stores exactly one history entry, which the clearing
        // steps below rely on.
        assertEquals(1, RealmHelper.getInstance().getSearchHistory().size());

        phone.menu("action_settings");
        for (Object[] row : new Object[][]{{"my_profile", CompleteProfileActivity.class}, {"myInterestsButton", InterestsActivity.class},
                {"about_app", AboutActivity.class}}) {
            phone.click((String) row[0], 0);
            assertEquals(row[1], phone.activity().getClass());
            phone.back();
            // Back from each page lands in MainActivity, so the settings screen is shown inside
            // the main activity.
            assertEquals(MainActivity.class, phone.activity().getClass());
        }
        for (Object[] row : new Object[][]{{"privacyPolicyButton", "سياسة الخصوصية", R.string.privacy_policy},
                {"licenseAgreemntButton", "شروط الاستخدام", R.string.terms_of_use}}) {
            phone.click((String) row[0], 0);
            // These two rows open a popup rather than an activity, so the page is taken from the
            // application's latest popup window.
            PopupWindow page = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertEquals(row[1], ((TextView) page.getContentView().findViewById(R.id.title)).getText().toString());
            // The WebView must load the URL held in the row's string resource.
            assertEquals(RuntimeEnvironment.getApplication().getString((Integer) row[2]),
                    shadowOf((WebView) page.getContentView().findViewById(R.id.webView)).getLastLoadedUrl());
            phone.back();
            assertFalse(page.isShowing());
        }

        phone.click("delete_search_history", 0);
        // The first click only asks for confirmation, so the history is still there.
        assertEquals(1, RealmHelper.getInstance().getSearchHistory().size());
        // button1 is the dialog's positive button, and only confirming empties the history.
        phone.click("button1", 0);
        assertEquals(0, RealmHelper.getInstance().getSearchHistory().size());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.seach_history_cleared_successfully_toast), ShadowToast.getTextOfLatestToast());
    }

    /** A guest sees "log in" in place of "log out", and the rows that need an account send the guest to the login screen. */
    @Test
    public void aGuestIsSentToLoginFromTheAccountRows() throws Exception {
        Phone phone = new Phone().launch();
        // Closing the first screen without signing in leaves the app as a guest.
        phone.click("close", 0);
        phone.menu("action_settings");
        assertEquals("تسجيل الدخول", ((TextView) phone.find("log_out_textView", 0)).getText().toString());
        for (String row : new String[]{"notificationButton", "my_profile", "myInterestsButton"}) {
            phone.click(row, 0);
            // The row id is the assertion message, so a failure names the row that did not send
            // the guest to login.
            assertEquals(row, LoginActivity.class, phone.activity().getClass());
            phone.back();
        }
        phone.click("log_out", 0);
        assertEquals(LoginActivity.class, phone.activity().getClass());
    }
}
