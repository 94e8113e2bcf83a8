/*
 * Checks the bookmarks tab against the server's list: bookmarks are made through the API and by
 * one tap in the feed, then the tab opens one, un-bookmarks it and pages with the server refusing,
 * then accepting.
 */
package elnevik.com.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elnevik.com.Phone;
import elnevik.com.SignIn;
import elnevik.com.activity.CardPageActivity;
import elnevik.com.data.RealmHelper;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    private static int rows(Phone phone) {
        // Counts the rows the adapter holds, loaded pages included, not only those on screen.
        return ((RecyclerView) phone.find("bookmarkRecyclerView", 0)).getAdapter().getItemCount();
    }

    private static JsonArray bookmarks() throws Exception {
        String uid = RealmHelper.getInstance().getUser().getUid();
        return SignIn.api(SignIn.me(), "GET", "users/" + uid + "/bookmarks?count=50", null).getAsJsonArray("data");
    }

    /** Ten bookmarks from another device and one from the feed: the tab opens one, un-bookmarks it, and pages the rest.
     *  A page that the server refuses shows the first page kept before, and the next scroll pages again. */
    @Test
    public void theTabOpensOneUnbookmarksItAndPagesTheRest() throws Exception {
        Phone phone = SignIn.newUser();
        JsonArray trending = SignIn.api(SignIn.me(), "GET", "cards", null).getAsJsonArray("data");
        // Bookmarks trending cards 10 down to 1 through the API; with the feed tap below, the
        // server holds 11 bookmarks.
        for (int i = 10; i >= 1; i--)
            SignIn.api(SignIn.me(), "POST", "cards/" + trending.get(i).getAsJsonObject().get("cid").getAsString() + "/bookmarks", "{}");
        phone.click("bookMarkButton", 0);
        String newest = bookmarks().get(0).getAsJsonObject().get("cid").getAsString();

        phone.menu("action_bookmarks");
        // The tab's first page shows 10 of the 11.
        assertEquals(10, rows(phone));
        phone.click("rowItem", 0);
        assertEquals(CardPageActivity.class, phone.activity().getClass());
        assertEquals(newest, phone.activity().getIntent().getStringExtra("card_id"));
        phone.back();

        phone.click("bookMarkButton", 0);
        // Un-bookmarking the open row removes it here, leaving 9 rows, and on the server, leaving
        // 10 with another card at their head.
        assertEquals(9, rows(phone));
        assertEquals(10, bookmarks().size());
        assertNotEquals(newest, bookmarks().get(0).getAsJsonObject().get("cid").getAsString());
        SignIn.refuse();
        phone.scroll("bookmarkRecyclerView");
        // The refused page falls back to the 10 rows kept from the first page; paging again with
        // the token back gives 11.
        assertEquals(10, rows(phone));
        SignIn.accept();
        phone.scroll("bookmarkRecyclerView");
        assertEquals(11, rows(phone));
    }
}
