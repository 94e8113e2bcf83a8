/*
 * Tests offline reading of cards: saving a card from the feed into the local store, listing and
 * opening it with no connection, and deleting it. It also covers carrying a card through an
 * Intent's Parcel, and the login detour taken by a signed-out user. The first test checks each
 * step on two sides, on the screen and in RealmHelper's offline cards. The parcel test needs no
 * screen at all: it writes an Intent to a Parcel and reads it back, as the platform does when
 * extras pass between components.
 */
package elnevik.com.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import elnevik.com.Phone;
import elnevik.com.SignIn;
import elnevik.com.activity.CardPageActivity;
import elnevik.com.activity.ContainerActivity;
import elnevik.com.activity.LoginActivity;
import elnevik.com.activity.OfflineCardPageActivity;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.response.card.CardData;
import elnevik.com.util.GsonUtils;

@RunWith(RobolectricTestRunner.class)
public class OfflineArticlesTest {

    /** A card saved from the feed is listed in the cached tab, reads without a connection, and can be deleted. */
    @Test
    public void aSavedArticleIsListedReadOfflineAndDeleted() throws Exception {
        Phone phone = SignIn.newUser();
        // The first card's title is kept so that the same card can be found in the cached list and
        // on the offline page.
        String title = ((TextView) phone.find("questionTextView", 0)).getText().toString();
        phone.click("download_article_linearLayout", 0);
        // Notification id 0 is where the finished-download notification is looked up; its title
        // and text must be the completed-download wording.
        Notification done = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("تحميل المقال", done.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("تم تحميل المقال", done.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(1, RealmHelper.getInstance().getOfflineCards().size());
        // Once the card is stored, the button's label switches to the delete wording, and the same
        // button deletes the card later on.
        assertEquals("حذف المقال", ((TextView) phone.find("download_article_textView", 0)).getText().toString());

        phone.menu("action_cached");
        assertEquals(1, ((RecyclerView) phone.find("cached_articles_recyclerView", 0)).getAdapter().getItemCount());
        assertTrue(phone.screen().contains(title));

        // From here the phone reports no connection, so the page below must be built from the
        // stored card alone.
        phone.online(false);
        phone.click("navigate_to_cached_article", 0);
        assertEquals(ContainerActivity.class, phone.activity().getClass());
        phone.click("rowItem", 0);
        assertEquals(OfflineCardPageActivity.class, phone.activity().getClass());
        assertEquals(title, ((TextView) phone.find("article_title_textView", 0)).getText().toString());
        String body = ((TextView) phone.find("article_body_TextView", 0)).getText().toString();
        // The stored body still holds the page markup (it contains mw-content-text), while the
        // shown body must lack the two headings checked next, so they are removed before display.
        assertTrue(RealmHelper.getInstance().getOfflineCards().get(0).getCardData().getBody().contains("mw-content-text"));
        assertFalse(body, body.contains("المحتويات") || body.contains("المراجع"));

        // Back returns to the cached-articles screen, where the download button deletes the stored
        // card; the list then empties and shows its no-cached view.
        phone.back();
        phone.click("download_article_linearLayout", 0);
        assertEquals(0, RealmHelper.getInstance().getOfflineCards().size());
        assertEquals(0, ((RecyclerView) phone.find("cached_articles_recyclerView", 0)).getAdapter().getItemCount());
        assertTrue(phone.screen().contains("noCachedArticals"));
    }

    /** A card whose JSON has no vote counts goes to another screen (or the download service) with the counts at 0. */
    @Test
    public void aCardWithoutVoteCountsIsHandedOnWithZeros() {
        // The JSON carries only cid and title, so both vote-count fields are absent from the
        // start.
        CardData card = GsonUtils.createGson().fromJson("{\"cid\":\"-KSTUB00000000000001\",\"title\":\"t\"}", CardData.class);
        Parcel parcel = Parcel.obtain();
        // Writing the whole Intent to a Parcel, and rewinding with setDataPosition(0) before
        // reading, sends the card through its own Parcelable write and read; without the rewind,
        // reading would start past the written data.
        new Intent().putExtra("card", card).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CardData copy = Intent.CREATOR.createFromParcel(parcel).getParcelableExtra("card");
        assertEquals(0, (int) copy.getCountVoteUp());
        assertEquals(0, (int) copy.getCountVoteDown());
    }

    /** Opened with no signed-in user, the offline page sends the user to log in, and after login the card's page opens. */
    @Test
    public void withoutAUserTheOfflinePageLeadsThroughLoginToTheCard() throws Exception {
        Phone phone = new Phone().launch();
        // The card is fetched from the server as seed-user-1, because the phone itself has no
        // signed-in user to fetch it with.
        CardData card = GsonUtils.createGson().fromJson(SignIn.api(SignIn.as("seed-user-1"), "GET", "cards", null)
                .getAsJsonArray("data").get(0), CardData.class);
        phone.launch(new Intent(RuntimeEnvironment.getApplication(), OfflineCardPageActivity.class).putExtra("card", card));
        assertEquals(LoginActivity.class, phone.activity().getClass());
        // The card's id travels in the login Intent as card_id, and the same id must reach the
        // card page after sign-up.
        assertEquals(card.getCid(), phone.activity().getIntent().getStringExtra("card_id"));

        phone.click("facebookLoginButton", 0);
        for (int i = 0; i < 5; i++) phone.click("add_interest", 0); // save takes five
        phone.click("saveButton", 0);
        // After a new user saves interests, the flow goes straight to the online card page instead
        // of home.
        assertEquals(CardPageActivity.class, phone.activity().getClass());
        assertEquals(card.getCid(), phone.activity().getIntent().getStringExtra("card_id"));
    }
}
