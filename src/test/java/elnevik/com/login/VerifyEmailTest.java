/*
 * Tests email verification from home. A new user sees the verify banner. Each send stores, per
 * uid, the earliest time the next send is allowed, in the app preferences map that sendTimes
 * reads. Once the account is verified, the banner goes away. The second test edits that map
 * directly to get past the one-day wait without waiting.
 */
package elnevik.com.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import elnevik.com.Phone;
import elnevik.com.R;
import elnevik.com.activity.Mawdoo3App;
import elnevik.com.activity.MainActivity;
import elnevik.com.data.RealmHelper;

/** Verify email: the home banner, the verification sent at most once a day, the banner gone once verified. */
@RunWith(RobolectricTestRunner.class)
public class VerifyEmailTest {

    /**
     * One day in milliseconds is 24 × 60 × 60 × 1000 = 86,400,000, and the L suffix makes the last
     * multiplication long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static HashMap<String, Long> sendTimes() {
        return Mawdoo3App.getInstance().getPreferences().getObject("ACTIVATION_TIME_MAP");
    }

    @Test
    public void verificationIsSentAndTheBannerGoesOnceVerified() throws Exception {
        Phone phone = new Phone().launch();
        String email = Accounts.signUp(phone, "abc123");
        assertTrue(phone.screen().contains("verifyEmailButton"));

        phone.click("verifyEmailButton", 0);
        long before = System.currentTimeMillis();
        phone.click("loginAgainButton", 0);
        assertEquals(text(R.string.mustVerfiyEmail), Accounts.dialog());
        // The stored value is the next allowed send, so it must be at least a day after the moment
        // taken just before this send.
        assertTrue(sendTimes().get(RealmHelper.getInstance().getUser().getUid()) >= before + DAY);

        FirebaseAuth.getInstance().verifyEmail(email);  // the link in the mail, which the stand-in does not send
        phone.click("button1", 0);
        assertEquals(MainActivity.class, phone.activity().getClass());
        assertFalse(phone.screen().contains("verifyEmailButton"));
        assertTrue(RealmHelper.getInstance().getUser().isVerifyEmail());
    }

    @Test
    public void anotherVerificationOnlyAfterADay() throws Exception {
        Phone phone = new Phone().launch();
        Accounts.signUp(phone, "abc123");
        String uid = RealmHelper.getInstance().getUser().getUid();
        phone.click("verifyEmailButton", 0);
        phone.click("loginAgainButton", 0);
        phone.click("button1", 0);
        // next is the time recorded by the first send, and the refused second try must leave it
        // unchanged.
        long next = sendTimes().get(uid);

        phone.click("verifyEmailButton", 0);
        phone.click("loginAgainButton", 0);
        assertEquals(text(R.string.cant_send_activation_email), Accounts.dialog());
        assertEquals(next, (long) sendTimes().get(uid));
        phone.back();
        phone.back();

        HashMap<String, Long> times = sendTimes();
        // One millisecond before now is already in the past, so the next try is allowed at once.
        times.put(uid, System.currentTimeMillis() - 1);  // the day has passed
        Mawdoo3App.getInstance().getPreferences().putObject("ACTIVATION_TIME_MAP", times);
        phone.click("verifyEmailButton", 0);
        phone.click("loginAgainButton", 0);
        assertEquals(text(R.string.mustVerfiyEmail), Accounts.dialog());
        // The new send writes a later time, which proves a second verification went out.
        assertTrue(sendTimes().get(uid) > next);
    }
}
