/*
 * Walks through the email sign-up form. Some field checks must stop before any account is made. A
 * good sign-up must create the Firebase account, the Realm user and the server user, then open
 * interests. Some failures must be handled after an account exists. fill types all four fields and
 * presses sign up, so each check retypes the whole form, and error reads a field's inline error as
 * a string or null. The last test compares each web page address with the app's string resources.
 */
package elnevik.com.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import elnevik.com.Phone;
import elnevik.com.R;
import elnevik.com.activity.InterestsActivity;
import elnevik.com.activity.RegistrationActivity;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.response.user.UserData;

/** Registration: the form's checks, the account, the token, the server user, then interests; the two links. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String error(Phone phone, String field) {
        CharSequence e = ((EditText) phone.find(field, 0)).getError();
        // getError returns a CharSequence. Turning it into a String while keeping null as null
        // lets assertEquals compare it with resource strings.
        return e == null ? null : e.toString();
    }

    private static void fill(Phone phone, String name, String email, String password, String again) throws Exception {
        phone.type("inputUserName", name);
        phone.type("inputEmail", email);
        phone.type("inputPassword", password);
        phone.type("inputPasswordAgain", again);
        phone.click("signUpButton", 0);
    }

    @Test
    public void signUpCreatesTheAccountAndTheServerUserThenInterests() throws Exception {
        Phone phone = new Phone().launch();
        phone.click("relativeLayoutSignUp", 0);
        String email = UUID.randomUUID() + "@mail.example";
        // Five characters is one short of six and trips the length rule, and no Firebase user is
        // created.
        fill(phone, "Mona", email, "abc12", "abc12");
        assertEquals(text(R.string.atLeast6Char), error(phone, "inputPassword"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        fill(phone, "Mona", email, "abc123", "abc123");
        assertEquals(InterestsActivity.class, phone.activity().getClass());
        // The Firebase uid must match the Realm user, which ties the local record to the account
        // just made.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals(uid, RealmHelper.getInstance().getUser().getUid());
        UserData onServer = Accounts.onServer(uid);
        assertEquals("LOCAL", onServer.getProvider());
        assertEquals("Mona", onServer.getName());
        assertEquals(email, onServer.getEmail());
    }

    @Test
    public void signUpRefusesAnUnfitForm() throws Exception {
        Phone phone = new Phone().launch();
        String taken = Accounts.signUp(phone, "abc123");
        Accounts.signOut(phone);
        phone.click("relativeLayoutSignUp", 0);

        // A single space is treated as no name.
        fill(phone, " ", "mona@mail.example", "abc123", "abc123");
        assertEquals(text(R.string.checkYourNameInput), error(phone, "inputUserName"));
        // An address whose domain has no dotted ending is refused.
        fill(phone, "Mona", "mona@mail", "abc123", "abc123");
        assertEquals(text(R.string.checkYourEmailImput), error(phone, "inputEmail"));
        // Passwords that differ only in the last character must flag the repeat field.
        fill(phone, "Mona", "mona@mail.example", "abc123", "abc124");
        assertEquals(text(R.string.mismatchPassword), error(phone, "inputPasswordAgain"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // The address registered by the earlier sign-up gets the collision dialog, and the app
        // stays on the form.
        fill(phone, "Mona", taken, "abc123", "abc123");
        assertEquals(text(R.string.FirebaseAuthUserCollisionException), Accounts.dialog());
        assertEquals(RegistrationActivity.class, phone.activity().getClass());

        Phone.server.stop(); // the account is made, but the server can't be reached for its token
        fill(phone, "Mona", UUID.randomUUID() + "@mail.example", "abc123", "abc123");
        assertEquals(text(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(RegistrationActivity.class, phone.activity().getClass());
        // After the token failure the button must be enabled again so that the user can retry.
        assertTrue(phone.find("signUpButton", 0).isEnabled());
    }

    @Test
    public void privacyAndTermsOpenTheirWebPages() throws Exception {
        Phone phone = new Phone().launch();
        phone.click("relativeLayoutSignUp", 0);
        phone.click("privacyPolicyTV", 0);
        assertEquals(text(R.string.privacy_policy), shadowOf((WebView) phone.find("webView", 0)).getLastLoadedUrl());
        phone.back();
        phone.click("termsTV", 0);
        assertEquals(text(R.string.terms_of_use), shadowOf((WebView) phone.find("webView", 0)).getLastLoadedUrl());
    }
}
