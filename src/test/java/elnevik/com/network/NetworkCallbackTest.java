package elnevik.com.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import elnevik.com.Phone;
import elnevik.com.R;
import elnevik.com.activity.CardPageActivity;
import elnevik.com.activity.InterestsActivity;

/** A card page whose request fails: a card the server doesn't have, a token it no longer knows, no server at all. */
@RunWith(RobolectricTestRunner.class)
public class NetworkCallbackTest {

    @Test
    public void eachFailureReachesItsBranch() throws Exception {
        Phone phone = new Phone().launch();
        phone.click("facebookLoginButton", 0);
        Intent page = new Intent(RuntimeEnvironment.getApplication(), CardPageActivity.class).putExtra("card_id", "-Kno-such-card");

        // 404: onNotFound tells so and closes the page
        phone.launch(page);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.this_article_not_found), ShadowToast.getTextOfLatestToast());
        assertEquals(InterestsActivity.class, phone.activity().getClass());

        // the server restarts and no longer knows the app's token (401): onError, the page stays
        new Phone();
        phone.launch(page);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.someThingError), ShadowToast.getTextOfLatestToast());
        assertEquals(CardPageActivity.class, phone.activity().getClass());
        assertTrue(phone.screen(), !phone.screen().contains(RuntimeEnvironment.getApplication().getString(R.string.loading_utils_no_connection)));

        // no server: onNetworkFailure shows the no-connection state
        Phone.server.stop();
        phone.launch(page);
        assertTrue(phone.screen(), phone.screen().contains(RuntimeEnvironment.getApplication().getString(R.string.loading_utils_no_connection)));
    }
}
