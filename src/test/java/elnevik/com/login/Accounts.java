package elnevik.com.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.UUID;

import elnevik.com.Phone;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.response.user.UserData;
import elnevik.com.model.response.user.UserResponse;
import elnevik.com.network.ApiClient;
import retrofit2.Response;

/** What a user does before the job under test, and what the tests read back. */
final class Accounts {

    /** Signs up by email from the login screen, picks the first five interests and reaches home; returns the new email. */
    static String signUp(Phone phone, String password) throws Exception {
        String email = UUID.randomUUID() + "@mail.example";
        phone.click("relativeLayoutSignUp", 0);
        phone.type("inputUserName", "Mona");
        phone.type("inputEmail", email);
        phone.type("inputPassword", password);
        phone.type("inputPasswordAgain", password);
        phone.click("signUpButton", 0);
        for (int i = 0; i < 5; i++) phone.click("add_interest", 0); // save takes five
        phone.click("saveButton", 0);
        return email;
    }

    /** Signs out from the settings, back to the login screen. */
    static void signOut(Phone phone) throws Exception {
        phone.menu("action_settings");
        phone.click("log_out", 0);
    }

    /** The user as the server holds it, asked with the app's token; null when the server does not know it. */
    static UserData onServer(String uid) throws IOException {
        Response<UserResponse> r = ApiClient.getInstance().getApiInterface()
                .getUserInfoByUid("Bearer " + RealmHelper.getInstance().getToken().getToken(), uid).execute();
        return r.code() == 200 ? r.body().getData() : null;
    }

    /** The message of the dialog on screen, or null. */
    static String dialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing() ? String.valueOf(shadowOf(d).getMessage()) : null;
    }
}
