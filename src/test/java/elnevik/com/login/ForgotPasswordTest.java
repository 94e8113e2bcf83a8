/*
 * Checks the password-reset form reached from the email login screen. A known address gets the
 * success dialog. An empty field gets an inline error and no dialog. An unknown address gets the
 * failure dialog. Every message is compared against the app's string resources through text.
 */
package elnevik.com.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import elnevik.com.Phone;
import elnevik.com.R;

/** Forgot password, from the email login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void forgotPasswordSendsTheResetAndSaysSo() throws Exception {
        Phone phone = new Phone().launch();
        String email = Accounts.signUp(phone, "abc123");
        // The account is made and then signed out so that the login screen, with its email option,
        // is shown again.
        Accounts.signOut(phone);
        phone.click("relativeLayoutEmail", 0);
        phone.click("forgetPasswordButton", 0);
        phone.type("emailInput", email);
        phone.click("sendPasswordEmailButton", 0);
        assertEquals(text(R.string.restart_password_message), Accounts.dialog());
    }

    @Test
    public void forgotPasswordRefusesAnEmptyOrUnknownAddress() throws Exception {
        Phone phone = new Phone().launch();
        phone.click("relativeLayoutEmail", 0);
        phone.click("forgetPasswordButton", 0);
        phone.click("sendPasswordEmailButton", 0);
        assertEquals(text(R.string.checkYourEmailImput), String.valueOf(((EditText) phone.find("emailInput", 0)).getError()));
        // No dialog shows that the empty address was stopped on the form before any send was
        // tried.
        assertNull(Accounts.dialog());

        phone.type("emailInput", "nobody@mail.example");
        phone.click("sendPasswordEmailButton", 0);
        assertEquals(text(R.string.restart_password_message_error), Accounts.dialog());
    }
}
