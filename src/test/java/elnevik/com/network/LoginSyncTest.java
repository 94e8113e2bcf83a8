/*
 * Drives a first login, some activity and a log-out, then logs in again and checks that the user's
 * data comes back from the server into the local database. The first login must land on the
 * interests screen and leave a user and token in RealmHelper, which the test then uses to query
 * the server directly with a Bearer header. Interests, a bookmark and an up-vote are captured
 * before log-out, because the local user is gone afterwards. The second login is compared against
 * those captured values.
 */
package elnevik.com.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import elnevik.com.Phone;
import elnevik.com.activity.InterestsActivity;
import elnevik.com.activity.LoginActivity;
import elnevik.com.activity.MainActivity;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.realm.BookmarkModel;
import io.realm.Realm;

/**
 * Logging in: the Firebase token is exchanged for the backend's token, an unknown user is created on the server,
 * and a returning user's interests, bookmarks and votes are read back into the local database.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSyncTest {

    @Test
    public void aNewUserIsCreatedAndAReturningUserIsReadBack() throws Exception {
        Phone phone = new Phone().launch();
        phone.click("facebookLoginButton", 0);
        RealmHelper db = RealmHelper.getInstance();
        String uid = db.getUser().getUid();
        String token = db.getToken().getToken();
        assertEquals(InterestsActivity.class, phone.activity().getClass());
        // A 200 from the server for this uid with the app's token shows the user exists there
        // right after the first login.
        assertEquals(200, ApiClient.getInstance().getApiInterface().getUserInfoByUid("Bearer " + token, uid).execute().code());

        for (int i = 0; i < 5; i++) phone.click("add_interest", 0); // save takes five
        phone.click("saveButton", 0);
        // Copied before log-out, because the local user is null after it (asserted below), so the
        // later comparison needs its own list.
        List<Integer> interests = new ArrayList<>(db.getUser().getInterestIdsList());
        phone.click("bookMarkButton", 0);
        phone.click("voteUpButton", 0);
        // The card id is taken from the bookmark stored locally, so that the checks after the
        // second login look up this same card's bookmark and vote.
        String card = Realm.getDefaultInstance().where(BookmarkModel.class).findFirst().getCid();
        phone.menu("action_settings");
        phone.click("log_out", 0);
        assertEquals(LoginActivity.class, phone.activity().getClass());
        assertNull(db.getUser());

        phone.click("facebookLoginButton", 0);
        // Unlike the first login, a returning user skips the interests screen and lands on the
        // home screen.
        assertEquals(MainActivity.class, phone.activity().getClass());
        assertEquals(uid, db.getUser().getUid());
        assertEquals(5, interests.size());
        assertEquals(interests, db.getUser().getInterestIdsList());
        assertEquals(card, db.getBookmark(card).getCid());
        // Status 1 is what the up-vote given before log-out must read back as.
        assertEquals(1, db.getVote(card).getVoteStatus());
    }
}
