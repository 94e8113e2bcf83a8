/*
 * Robolectric tests of the topic page, FollowUnfollowActivity, which is reached either by tapping
 * a card's category or by launching it with an interestId extra. Each test signs up through
 * InterestsTest with the five interests 1 to 5. Follow state is checked by the follow icon's
 * drawable resource and by the interest lists InterestsTest reads from the server and from local
 * storage. SignIn and Phone.server make the server refuse, accept or stop, to check how the page
 * reacts.
 */
package elnevik.com.interests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import elnevik.com.Phone;
import elnevik.com.SignIn;
import elnevik.com.R;
import elnevik.com.activity.CardPageActivity;
import elnevik.com.activity.FollowUnfollowActivity;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.response.user.UserActionsSynced;
import elnevik.com.network.ApiClient;

/** The topic page of one interest: its cards with paging, follow and unfollow, and the card actions. */
@RunWith(RobolectricTestRunner.class)
public class FollowUnfollowTest {

    /**
     * The logged-in user's token, in the header form the API interface takes.
     */
    private static String bearer() {
        return "Bearer " + RealmHelper.getInstance().getToken().getToken();
    }

    /**
     * The resource id the follow icon's drawable was created from, read through the Robolectric
     * shadow: ic_add when not followed, ic_nike when followed.
     */
    private static int icon(Phone phone) {
        return shadowOf(((ImageView) phone.find("followIcon", 0)).getDrawable()).getCreatedFromResId();
    }

    /** The topic page of a followed interest, as the "read more" button of its feed opens it. */
    private static Phone topicPage(Phone phone, int interest) throws Exception {
        // Launching with the extra reaches the page directly, without going through the feed.
        return phone.launch(new Intent(RuntimeEnvironment.getApplication(), FollowUnfollowActivity.class)
                .putExtra("interestId", String.valueOf(interest)));
    }

    /**
     * One test covers the whole page for interest 17, sports, which the user does not follow:
     * paging, follow, unfollow, a refused follow and a reopen without the server.
     */
    @Test
    public void theCategoryOfACardOpensItsTopicPageWhichPagesAndFollowsAndUnfollows() throws Exception {
        Phone phone = InterestsTest.signUpWithFiveInterests();
        // Another user asks 72 questions on the sports interest (17) through the server's own endpoint.
        for (int i = 1; i <= 72; i++) {
            Map<String, String> form = new HashMap<>();
            form.put("query", "كأس العالم سؤال رقم " + i);
            form.put("type", "question");
            form.put("uid", "seed-user-2");
            ApiClient.getInstance().getApiInterface().createNewArticleQuestionCard(bearer(), form).execute();
        }
        // The first row's category label opens that card's topic page.
        phone.click("rowItem", 0);
        phone.click("questionCategoryTextView", 0);

        assertEquals("رياضة", ((TextView) phone.find("interestTitle", 0)).getText().toString());
        assertEquals(R.drawable.ic_add, icon(phone));
        // The screen text reports the row count; scrolling to the end must load the next page,
        // raising it from 71 to 76.
        assertTrue(phone.screen().contains("rows=71"));
        phone.scroll("singleInterestRecyclerView");
        assertTrue(phone.screen().contains("rows=76"));

        // Following appends 17 after 1 to 5, both on the server and locally.
        phone.click("followButton", 0);
        assertEquals(R.drawable.ic_nike, icon(phone));
        assertEquals(List.of(1, 2, 3, 4, 5, 17), InterestsTest.serverInterests());
        assertEquals(List.of(1, 2, 3, 4, 5, 17), InterestsTest.storedInterests());

        // With six interests held, the second tap unfollows.
        phone.click("followButton", 0);
        assertEquals(R.drawable.ic_add, icon(phone));
        assertEquals(List.of(1, 2, 3, 4, 5), InterestsTest.serverInterests());
        assertEquals(List.of(1, 2, 3, 4, 5), InterestsTest.storedInterests());

        // A follow that the server refuses is taken back: the next tap follows again.
        SignIn.refuse();
        // The refused tap leaves the icon at ic_add, so the tap after accept follows again.
        phone.click("followButton", 0);
        assertEquals(R.drawable.ic_add, icon(phone));
        SignIn.accept();
        phone.click("followButton", 0);
        assertEquals(R.drawable.ic_nike, icon(phone));
        assertEquals(List.of(1, 2, 3, 4, 5, 17), InterestsTest.serverInterests());

        // Opened again while the server can't be reached, the page shows the cards it has loaded, with one ad.
        phone.back();
        // Reopened with the server stopped, the page must still list 75 rows, one fewer than after
        // paging.
        Phone.server.stop(); // the server can't be reached, though the phone is online
        phone.click("questionCategoryTextView", 0);
        String screen = phone.screen();
        assertTrue(screen, screen.contains("rows=75"));
    }

    /**
     * With exactly five interests, unfollowing one is refused with a toast whose custom view holds
     * the message as its first child; the icon and the server list stay as they were.
     */
    @Test
    public void unfollowIsRefusedWithFiveInterests() throws Exception {
        Phone phone = topicPage(InterestsTest.signUpWithFiveInterests(), 1);
        assertEquals(R.drawable.ic_nike, icon(phone));

        phone.click("followButton", 0);

        assertEquals("لا يمكن إلغاء متابعة هذا الاهتمام",
                ((TextView) ((android.view.ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0)).getText().toString());
        assertEquals(R.drawable.ic_nike, icon(phone));
        assertEquals(List.of(1, 2, 3, 4, 5), InterestsTest.serverInterests());
    }

    @Test
    public void cardActionsOnTheTopicPageWorkAsInTheFeed() throws Exception {
        Phone phone = topicPage(InterestsTest.signUpWithFiveInterests(), 1);
        // The first card the server returns for interest 1, expected to be the page's first row
        // that the taps below act on.
        String cid = ApiClient.getInstance().getApiInterface().getInterestCards(bearer(), "interest", 1, "basic", 1, null, null, "none")
                .execute().body().getData().get(0).getCid();
        String votes = ((TextView) phone.find("voteUpCounter", 0)).getText().toString();

        phone.click("voteUpButton", 0);
        phone.click("bookMarkButton", 0);

        assertEquals(String.valueOf(Integer.parseInt(votes) + 1), ((TextView) phone.find("voteUpCounter", 0)).getText().toString());
        UserActionsSynced actions = ApiClient.getInstance().getApiInterface()
                .getUserActions(bearer(), RealmHelper.getInstance().getUser().getUid()).execute().body().data;
        // The first entries of the user's server-side votes and bookmarks must both be that card.
        assertEquals(cid, actions.votes.data.get(0).id);
        assertEquals(cid, actions.bookmarks.data.get(0).id);
        // Tapping the row opens the card page.
        phone.click("rowItem", 0);
        assertEquals(CardPageActivity.class, phone.activity().getClass());
    }
}
