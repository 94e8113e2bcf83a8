/*
 * Exercises each way in from the login screen against the test server: close as a guest and the
 * Facebook, Google and Twitter sign-ins. Each test checks where the app lands, what the server
 * holds and what Realm keeps. The Facebook test is a full round trip: the first sign-in creates
 * the server user, a vote and a bookmark are added, and sign-out clears the local copy. A second
 * sign-in must then restore everything from the server. The last two tests cover a cancelled
 * Google result, an unreachable server and no network, and each must leave the login screen
 * usable.
 */
package elnevik.com.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import elnevik.com.Phone;
import elnevik.com.R;
import elnevik.com.activity.InterestsActivity;
import elnevik.com.activity.LoginActivity;
import elnevik.com.activity.MainActivity;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.realm.VoteModel;
import io.realm.Realm;

/** The login screen: the close button, and the Facebook, Google and Twitter sign-ins with the server sync. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void closeSignsInAnonymouslyAndGoesHome() throws Exception {
        Phone phone = new Phone().launch();
        phone.click("close", 0);
        assertEquals(MainActivity.class, phone.activity().getClass());
        assertTrue(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
        assertEquals("anonymous", RealmHelper.getInstance().getUser().getProvider());
        assertNotNull(RealmHelper.getInstance().getToken());
    }

    /** The first sign-in creates the user on the server; the next reads its interests, votes and bookmarks back. */
    @Test
    public void facebookSignInSyncsTheUserWithTheServer() throws Exception {
        Phone phone = new Phone().launch();
        phone.click("facebookLoginButton", 0);
        // A first social sign-in lands on the interests screen rather than home, because the new
        // user has no interests yet.
        assertEquals(InterestsActivity.class, phone.activity().getClass());
        String uid = RealmHelper.getInstance().getUser().getUid();
        assertEquals("FACEBOOK", Accounts.onServer(uid).getProvider());
        String name = Accounts.onServer(uid).getName();
        // Passing name as the assertion message makes a failure print the value that was actually
        // returned.
        assertTrue(name, name.startsWith("facebook.com "));

        for (int i = 0; i < 5; i++) phone.click("add_interest", 0); // save takes five
        phone.click("saveButton", 0);
        phone.click("voteUpButton", 0);
        phone.click("bookMarkButton", 0);
        // The card id comes from the first vote in the default Realm, so the check after sign-out
        // and the check after the second sign-in look up the same card.
        String cid = Realm.getDefaultInstance().where(VoteModel.class).findFirst().getCid();
        Accounts.signOut(phone);
        // Sign-out must clear local votes. Otherwise the later checks could pass on leftover local
        // data instead of data restored from the server.
        assertNull(RealmHelper.getInstance().getVote(cid));

        phone.click("facebookLoginButton", 0);
        // The returning user already has interests on the server, so this sign-in goes straight
        // home instead of to the interests screen.
        assertEquals(MainActivity.class, phone.activity().getClass());
        assertEquals(uid, RealmHelper.getInstance().getUser().getUid());
        assertEquals(name, RealmHelper.getInstance().getUser().getName());
        assertEquals(5, RealmHelper.getInstance().getUser().getInterestIdsList().size());
        assertEquals(1, RealmHelper.getInstance().getVote(cid).getVoteStatus());
        assertNotNull(RealmHelper.getInstance().getBookmark(cid));
    }

    @Test
    public void googleSignInGoesOnWithTheSignInScreensAnswer() throws Exception {
        Phone phone = new Phone().launch();
        phone.click("googleLoginButton", 0);
        assertEquals(InterestsActivity.class, phone.activity().getClass());
        assertEquals("GOOGLE", Accounts.onServer(RealmHelper.getInstance().getUser().getUid()).getProvider());
    }

    @Test
    public void twitterSignInCreatesTheUserOnTheServer() throws Exception {
        Phone phone = new Phone().launch();
        phone.click("twitterLoginButton", 0);
        assertEquals(InterestsActivity.class, phone.activity().getClass());
        assertEquals("TWITTER", Accounts.onServer(RealmHelper.getInstance().getUser().getUid()).getProvider());
    }

    /** A Google sign-in that comes back without an account, and a guest sign-in whose token the server can't give, hand the screen back. */
    @Test
    public void failedSignInsHandTheScreenBack() throws Exception {
        Phone phone = new Phone().launch();
        phone.outsideResult = null;
        phone.click("googleLoginButton", 0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_didnt_complete),
                ((TextView) phone.find("snackbar_text", 0)).getText().toString());
        // The loading view must be gone as well, or the failed screen would stay blocked.
        assertFalse(phone.screen().contains("loading_utils"));

        Phone.server.stop(); // the server can't be reached, though the phone is online
        phone.click("close", 0);
        assertEquals(LoginActivity.class, phone.activity().getClass());
        String screen = phone.screen();
        // The screen text is the assertion message for diagnosis. The close button must be listed
        // and not marked disabled, and no progress bar may remain, which means the screen was
        // handed back usable.
        assertTrue(screen, screen.contains("close ") && !screen.contains("close AppCompatImageView [disabled]") && !screen.contains("progress_bar"));
    }

    @Test
    public void offlineNoButtonSignsIn() throws Exception {
        Phone phone = new Phone().launch();
        // With the phone offline, every sign-in button is tried in turn. None may start a sign-in,
        // so no Firebase user exists and the snackbar asks for a connection.
        phone.online(false);
        for (String button : new String[]{"close", "facebookLoginButton", "googleLoginButton", "twitterLoginButton"})
            phone.click(button, 0);
        assertEquals(LoginActivity.class, phone.activity().getClass());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.connect_to_internet),
                ((TextView) phone.find("snackbar_text", 0)).getText().toString());
    }
}
