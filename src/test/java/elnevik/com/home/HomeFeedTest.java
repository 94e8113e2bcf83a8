/*
 * Robolectric tests of the home list check its rows against the trending cards the server returns,
 * and its ad slots by position and view type. They also check its banners and search bar by the
 * screens these open, and its refresh and offline behaviour by having the server refuse or the
 * network go off. Rows are laid out on demand through Steps.row, because a RecyclerView creates
 * views only for positions near the one shown.
 */
package elnevik.com.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elnevik.com.Phone;
import elnevik.com.R;
import elnevik.com.SignIn;
import elnevik.com.activity.CompleteProfileActivity;
import elnevik.com.activity.MainActivity;
import elnevik.com.activity.SearchingActivity;
import elnevik.com.activity.VerifyEmailActivity;
import okhttp3.FormBody;

/** The home feed. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * Lays out the home list so that a view holder exists at this position.
     */
    private static View row(Phone phone, int position) {
        return Steps.row((RecyclerView) phone.find("contentRecyclerView", 0), position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The trending cards in the server's order with ad slots after the first card and at every tenth place; pull to refresh. */
    @Test
    public void guestSeesTheTrendingCardsWithAdSlotsAndPullsToRefresh() throws Exception {
        Phone phone = Steps.guest();
        assertEquals(MainActivity.class, phone.activity().getClass());
        JsonArray trending = Steps.get("mawdoo3app/v1/cards").getAsJsonArray("data");
        RecyclerView list = (RecyclerView) phone.find("contentRecyclerView", 0);
        // The three extra items are the ad slots; the offline test's 23 items therefore stand for
        // 20 cards.
        assertEquals(trending.size() + 3, list.getAdapter().getItemCount());
        // i walks adapter positions and card walks the server array, advancing only on card rows:
        // position 2 shows card 1, position 11 card 9, position 21 card 18.
        for (int i = 0, card = 0; i < list.getAdapter().getItemCount(); i++) {
            if (i == 1 || i == 10 || i == 20) {
                // View type 40 marks an ad slot.
                assertEquals("an ad slot at " + i, 40, list.getAdapter().getItemViewType(i));
                continue;
            }
            JsonObject c = trending.get(card++).getAsJsonObject();
            View row = row(phone, i);
            assertEquals(c.get("title").getAsString(), text(row, R.id.questionTextView));
            // The date is relative: a number of hours or days before now.
            assertTrue(text(row, R.id.dateTextView), text(row, R.id.dateTextView).matches("قبل \\d+ (ساعة|يوم)"));
            // A thumb URL containing nopic means the picture view is hidden.
            boolean noPicture = c.get("thumb_image").getAsString().contains("nopic");
            assertEquals(noPicture ? View.GONE : View.VISIBLE, row.findViewById(R.id.questionImageView).getVisibility());
        }
        // screen() includes view id names, so the absence of these ids means a guest gets neither
        // banner.
        String screen = phone.screen();
        assertFalse(screen.contains("completeProfileButton"));
        assertFalse(screen.contains("verifyEmailButton"));

        // Another user votes the first card up; pulling the list shows the new count.
        String first = trending.get(0).getAsJsonObject().get("cid").getAsString();
        int up = trending.get(0).getAsJsonObject().get("count_vote_up").getAsInt();
        // The vote is posted with another user's token, so the app can learn of it only by
        // reloading.
        Steps.post(Steps.otherUser("seed-user-2"), "mawdoo3app/v1/cards/" + first + "/votes",
                new FormBody.Builder().add("value", "1").build());
        phone.refresh("home_swipe_to_refresh");
        assertEquals(String.valueOf(up + 1), text(row(phone, 0), R.id.voteUpCounter));

        // A refresh that the server refuses ends: the spinners stop and the list stays.
        SignIn.refuse();
        // With the server refusing, the refresh must still end: the swipe spinner stops, the
        // fragment's progress view is not visible, and the list keeps its items.
        phone.refresh("home_swipe_to_refresh");
        assertFalse(((SwipeRefreshLayout) phone.find("home_swipe_to_refresh", 0)).isRefreshing());
        View progress = ((MainActivity) phone.activity()).getSupportFragmentManager().findFragmentByTag("homeFragment")
                .getView().findViewById(R.id.progress);
        assertNotEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(trending.size() + 3, list.getAdapter().getItemCount());
    }

    /** A new email user sees the complete-profile and verify-email banners; each opens its screen, and the search bar opens search. */
    @Test
    public void newEmailUserSeesBothBannersAndTheSearchBarOpensSearch() throws Exception {
        Phone phone = Steps.signUp();
        phone.click("completeProfileButton", 0);
        assertEquals(CompleteProfileActivity.class, phone.activity().getClass());
        phone.back();
        phone.click("verifyEmailButton", 0);
        assertEquals(VerifyEmailActivity.class, phone.activity().getClass());
        phone.back();
        phone.click("searchEditText", 0);
        assertEquals(SearchingActivity.class, phone.activity().getClass());
    }

    /** Opened with no connection, the home shows the no-internet picture and the trending list it cached last. */
    @Test
    public void offlineTheHomeShowsTheNoInternetPictureAndTheLastTrendingList() throws Exception {
        Phone phone = Steps.signUp();
        // Title of the first row while online, compared later with the cached list.
        String first = text(row(phone, 0), R.id.questionTextView);
        phone.online(false);
        // Relaunched without network, the home must fall back to the list it stored.
        phone.launch();
        assertEquals(MainActivity.class, phone.activity().getClass());
        assertTrue(phone.screen().contains("no_internet_connection"));
        assertEquals(23, ((RecyclerView) phone.find("contentRecyclerView", 0)).getAdapter().getItemCount());
        assertEquals(first, text(row(phone, 0), R.id.questionTextView));
    }
}
