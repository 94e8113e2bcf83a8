/*
 * Drives the app on a simulated phone to check the interest-picking screen, both right after
 * sign-up and when reopened from the settings with the saved choices already marked. The static
 * helpers build on each other: signUp launches and registers, and signUpWithFiveInterests adds
 * five picks and saves. They are public or package-visible so other tests can start from the same
 * point. Each test checks the outcome twice, once on the server through the API client and once in
 * the local Realm store, using the token and uid that sign-up left in Realm.
 */
package elnevik.com.interests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import elnevik.com.Phone;
import elnevik.com.SignIn;
import elnevik.com.activity.InterestsActivity;
import elnevik.com.activity.MainActivity;
import elnevik.com.data.RealmHelper;
import elnevik.com.network.ApiClient;

/** Interest selection: after sign-up, and from the settings with the user's own interests preselected. */
@RunWith(RobolectricTestRunner.class)
public class InterestsTest {

    /** A new user signs up from the login screen: the interest selection opens. */
    public static Phone signUp() throws Exception {
        Phone phone = new Phone().launch();
        SignIn.signUp(phone);
        return phone;
    }

    /** A new user signs up and saves the first five interests: the home screen. */
    public static Phone signUpWithFiveInterests() throws Exception {
        Phone phone = signUp();
        // Five add taps are the fewest that the save button accepts, since four leave it disabled
        // in the test below. With fewer taps this helper would be stuck on the interests screen.
        for (int i = 0; i < 5; i++) phone.click("add_interest", 0);
        phone.click("saveButton", 0);
        return phone;
    }

    public static List<Integer> serverInterests() throws Exception {
        // This blocks on execute() and needs a user already signed in, so that Realm holds both
        // the bearer token and the uid used in the request.
        return ApiClient.getInstance().getApiInterface().getUserInterest("Bearer " + RealmHelper.getInstance().getToken().getToken(),
                RealmHelper.getInstance().getUser().getUid()).execute().body().getData();
    }

    static List<Integer> storedInterests() {
        // Copies the stored ids into a plain ArrayList, separate from the Realm list they came
        // from.
        return new ArrayList<>(RealmHelper.getInstance().getUser().getInterestIdsList());
    }

    @Test
    public void newUserSavesFiveInterestsAndGoesHome() throws Exception {
        Phone phone = signUp();
        assertEquals(InterestsActivity.class, phone.activity().getClass());
        // Four picks must keep save disabled and the fifth must enable it, so the threshold is
        // exactly five.
        for (int i = 0; i < 4; i++) phone.click("add_interest", 0);
        assertFalse(phone.find("saveButton", 0).isEnabled());
        phone.click("add_interest", 0);
        assertTrue(phone.find("saveButton", 0).isEnabled());

        phone.click("saveButton", 0);

        assertEquals(MainActivity.class, phone.activity().getClass());
        // The server and the local store must hold the same five ids in the same order.
        assertEquals(List.of(1, 2, 3, 4, 5), serverInterests());
        assertEquals(List.of(1, 2, 3, 4, 5), storedInterests());
    }

    @Test
    public void fromSettingsSelectAllAsksBeforeBackAndSavesAllTwentyTwo() throws Exception {
        Phone phone = signUpWithFiveInterests();
        phone.menu("action_settings");
        phone.click("myInterestsButton", 0);
        assertTrue(phone.find("remove_interest", 4).isShown());
        assertTrue(phone.find("saveButton", 0).isEnabled());

        // Select all marks every interest, and the full list is the 22 checked at the end.
        phone.click("selectAllLayout", 0);
        assertTrue(((CheckBox) phone.find("selectAllCheckBox", 0)).isChecked());
        // The first back, with unsaved changes, must raise a confirmation dialog whose positive
        // button1 shows on screen. The second back closes that dialog so that save can still be
        // pressed.
        phone.back();
        assertTrue(phone.screen().contains("button1"));
        phone.back();
        phone.click("saveButton", 0);

        assertEquals(MainActivity.class, phone.activity().getClass());
        assertTrue(phone.screen().contains("myInterestsButton"));
        assertEquals(22, serverInterests().size());
        assertEquals(22, storedInterests().size());
    }

    @Test
    public void leavingAfterConfirmingKeepsTheSavedInterests() throws Exception {
        Phone phone = signUpWithFiveInterests();
        phone.menu("action_settings");
        phone.click("myInterestsButton", 0);
        // Removing one of the five drops the count below the minimum, so save turns disabled.
        phone.click("remove_interest", 0);
        assertFalse(phone.find("saveButton", 0).isEnabled());

        phone.back();
        // Confirming the leave dialog must throw away the unsaved removal, so both stores still
        // hold the original five ids.
        phone.click("button1", 0);

        assertEquals(MainActivity.class, phone.activity().getClass());
        assertEquals(List.of(1, 2, 3, 4, 5), serverInterests());
        assertEquals(List.of(1, 2, 3, 4, 5), storedInterests());
    }
}
