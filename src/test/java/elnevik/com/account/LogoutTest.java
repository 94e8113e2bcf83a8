/*
 * Checks what ends a session: one test logs a new user out from the settings menu and checks the
 * server and each local store, and the other deletes the stored token, then the stored user, and
 * relaunches each time.
 */
package elnevik.com.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import elnevik.com.Phone;
import elnevik.com.SignIn;
import elnevik.com.activity.LoginActivity;
import elnevik.com.activity.MainActivity;
import elnevik.com.activity.Mawdoo3App;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.realm.Token;
import elnevik.com.model.realm.Users;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /** Logging out removes the device's push token from the server, clears the user's data here and shows the login screen. */
    @Test
    public void logoutRemovesThePushTokenClearsTheUserAndShowsLogin() throws Exception {
        Phone phone = SignIn.newUser();
        String me = SignIn.me();
        // The push token id kept in preferences; it names the server entry to look up after logout
        // and must be empty afterwards.
        String tokenId = Mawdoo3App.getInstance().getPreferences().getString("tokenId");
        assertFalse(tokenId.isEmpty());

        phone.menu("action_settings");
        phone.click("log_out", 0);
        assertEquals(LoginActivity.class, phone.activity().getClass());
        // Deleting that push token again with the old bearer answers 404, which shows the logout
        // already removed it from the server.
        assertEquals(404, SignIn.api(me, "DELETE", "fcm/" + tokenId, null).getAsJsonObject("meta").get("code").getAsInt());
        assertNull(RealmHelper.getInstance().getUser());
        assertNull(RealmHelper.getInstance().getToken());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("", Mawdoo3App.getInstance().getPreferences().getString("tokenId"));
    }

    /** With the stored user or its token gone, the app goes to the login screen instead of the feed. */
    @Test
    public void aSessionWithoutTheStoredUserOrTokenGoesToLogin() throws Exception {
        Phone phone = SignIn.newUser();
        Realm.getDefaultInstance().executeTransaction(r -> r.delete(Token.class));
        // The relaunch runs offline with only the token deleted; the user is still stored.
        phone.online(false);
        phone.launch();
        assertEquals(LoginActivity.class, phone.activity().getClass());

        phone.online(true);
        phone.click("facebookLoginButton", 0);
        assertEquals(MainActivity.class, phone.activity().getClass());
        Realm.getDefaultInstance().executeTransaction(r -> r.delete(Users.class));
        // Opening MainActivity directly rather than through the launcher still ends on login once
        // the user is gone.
        phone.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertEquals(LoginActivity.class, phone.activity().getClass());
    }
}
