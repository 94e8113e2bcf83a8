package elnevik.com.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

import elnevik.com.Phone;
import elnevik.com.R;
import elnevik.com.activity.EmailLoginActivity;
import elnevik.com.activity.MainActivity;
import elnevik.com.data.RealmHelper;

/** Email login: the form's checks, the error dialogs, and the way on through the login screen. */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginTest {

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void emailLoginReachesHomeThroughTheLoginScreen() throws Exception {
        Phone phone = new Phone().launch();
        String email = Accounts.signUp(phone, "abc123");
        Accounts.signOut(phone);
        phone.click("relativeLayoutEmail", 0);

        phone.click("loginButton", 0);
        assertEquals(text(R.string.checkYourEmailImput), String.valueOf(((EditText) phone.find("emailInput", 0)).getError()));

        phone.type("emailInput", email);
        phone.type("passwordInput", "abc999");
        phone.click("loginButton", 0);
        assertEquals(text(R.string.FirebaseAuthInvalidCredentialsException), Accounts.dialog());
        phone.back();

        phone.type("passwordInput", "abc123");
        phone.click("loginButton", 0);
        assertEquals(MainActivity.class, phone.activity().getClass());
        // the sign-in is tagged "email"; the stored provider is the server's, "LOCAL" from the sign-up
        assertEquals("LOCAL", RealmHelper.getInstance().getUser().getProvider());
    }

    /** An unknown address gets its dialog; an account that the server does not know is not created there by a login. */
    @Test
    public void emailLoginNeedsAnAccountOnBothSides() throws Exception {
        Phone phone = new Phone().launch();
        phone.click("relativeLayoutEmail", 0);
        phone.type("emailInput", "nobody@mail.example");
        phone.type("passwordInput", "abc123");
        phone.click("loginButton", 0);
        assertEquals(text(R.string.FirebaseAuthInvalidUserException), Accounts.dialog());
        phone.back();

        // an account that exists only in Firebase (its server user was never made)
        String email = UUID.randomUUID() + "@mail.example";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "abc123");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirebaseAuth.getInstance().signOut();
        phone.type("emailInput", email);
        phone.click("loginButton", 0);
        assertEquals(EmailLoginActivity.class, phone.activity().getClass());
        assertEquals(text(R.string.something_went_wrong), ((TextView) phone.find("snackbar_text", 0)).getText().toString());
        assertNull(Accounts.onServer(uid));
    }
}
