package elnevik.com.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import elnevik.com.Phone;
import elnevik.com.activity.CardPageActivity;
import elnevik.com.activity.CommentReplyActivity;
import elnevik.com.activity.FollowUnfollowActivity;
import elnevik.com.activity.InterestsActivity;
import elnevik.com.activity.LoginActivity;
import elnevik.com.activity.MainActivity;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.realm.Users;

/** Where the splash sends a returning user, a tapped push and a share link. */
@RunWith(RobolectricTestRunner.class)
public class RoutingTest {

    /** The seed's first card, with a comment (the seed's second) and its reply (the third). */
    private static final String BREAD = "-KSTUB00000000000001";
    /** The seed's third card (interest 2, an article) and fourth (interest 2, a question). */
    private static final String PETRA = "-KSTUB00000000000003", LARGEST = "-KSTUB00000000000004";

    /** Signs up by email from the login screen; the new account has no interests yet. */
    public static void signUp(Phone phone, String email) throws Exception {
        phone.click("relativeLayoutSignUp", 0);
        phone.type("inputUserName", "سارة علي");
        phone.type("inputEmail", email);
        phone.type("inputPassword", "secret123");
        phone.type("inputPasswordAgain", "secret123");
        phone.click("signUpButton", 0);
    }

    /** The launcher intent with the extras that a push tapped in the tray adds. */
    public static Intent tappedPush(String... keysAndValues) {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("elnevik.com")
                .putExtra("google.message_id", "0:1");
        for (int i = 0; i < keysAndValues.length; i += 2) intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        return intent;
    }

    @Test
    public void aReturningUserReachesTheInterestsUntilSomeArePickedThenHome() throws Exception {
        Phone phone = new Phone().launch();
        signUp(phone, "route1@mail.example");
        phone.launch();
        assertEquals(InterestsActivity.class, phone.activity().getClass());
        for (int i = 0; i < 5; i++) phone.click("add_interest", 0); // save takes five
        phone.click("saveButton", 0);
        phone.launch();
        assertEquals(MainActivity.class, phone.activity().getClass());
    }

    @Test
    public void tappedPushesAndShareLinksOpenTheirScreens() throws Exception {
        Phone phone = new Phone().launch();
        signUp(phone, "route2@mail.example");
        for (int i = 0; i < 5; i++) phone.click("add_interest", 0); // save takes five
        phone.click("saveButton", 0);

        phone.launch(tappedPush("type", "hot_topic", "cid", PETRA));
        assertEquals(CardPageActivity.class, phone.activity().getClass());
        assertTrue(phone.screen().contains("\"مدينة البتراء\""));

        phone.launch(tappedPush("type", "daily_tips", "daily_tips_type", "card", "id", LARGEST));
        assertTrue(phone.screen().contains("\"ما هي أكبر دولة عربية مساحة؟\""));

        phone.launch(tappedPush("type", "daily_tips", "daily_tips_type", "interest", "id", "2"));
        assertEquals(FollowUnfollowActivity.class, phone.activity().getClass());
        assertTrue(phone.screen().contains("\"حول العالم\""));

        phone.launch(tappedPush("type", "reply", "cid", BREAD, "parent_ccid", "-LCMT000000000000052", "ccid", "-LCMT000000000000053"));
        assertEquals(CommentReplyActivity.class, phone.activity().getClass());
        assertTrue(phone.screen().contains("parentCommentText AppCompatTextView \"هل يمكن استخدام طحين القمح الكامل؟\""));

        phone.launch(tappedPush("type", "poke"));
        assertEquals(MainActivity.class, phone.activity().getClass());

        phone.open("http://cards.example/share/2/" + LARGEST);
        assertEquals(CardPageActivity.class, phone.activity().getClass());
        assertTrue(phone.screen().contains("\"ما هي أكبر دولة عربية مساحة؟\""));

        // A tip of no known type, and a link whose second part is not a card number, open the home.
        phone.launch(tappedPush("type", "daily_tips", "id", LARGEST));
        assertEquals(MainActivity.class, phone.activity().getClass());
        phone.open("http://cards.example/share/news/" + LARGEST);
        assertEquals(MainActivity.class, phone.activity().getClass());
    }

    @Test
    public void aStoredUserWithoutATokenSignsInAndThenSeesThePushTarget() throws Exception {
        Phone phone = new Phone();
        Users stored = new Users();
        stored.setUid("seed-user-1");
        RealmHelper.getInstance().saveUser(stored);
        phone.launch(tappedPush("type", "hot_topic", "cid", PETRA));
        assertEquals(LoginActivity.class, phone.activity().getClass());

        signUp(phone, "route3@mail.example");
        for (int i = 0; i < 5; i++) phone.click("add_interest", 0); // save takes five
        phone.click("saveButton", 0);
        assertEquals(CardPageActivity.class, phone.activity().getClass());
        assertTrue(phone.screen().contains("\"مدينة البتراء\""));
    }
}
