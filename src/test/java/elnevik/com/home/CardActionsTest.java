/*
 * Robolectric tests drive the app through a Phone helper and check each action on the first
 * trending card in up to three places: the counters and toasts on screen, the card as the server
 * returns it through Steps.get, and the records RealmHelper keeps locally. Each test starts from
 * Steps.signUp, a new email user, or from Steps.guest. Taps use index 0, so they hit the first
 * matching view of the list, which is the card firstTrending reads from the server.
 */
package elnevik.com.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import elnevik.com.Phone;
import elnevik.com.R;
import elnevik.com.activity.CommentActivity;
import elnevik.com.activity.LoginActivity;
import elnevik.com.activity.MainActivity;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.realm.VoteModel;
import elnevik.com.model.response.card.CardData;

/** The actions of a card in a list (here the first trending card). */
@RunWith(RobolectricTestRunner.class)
public class CardActionsTest {

    /**
     * Element 0 of the trending endpoint's data array; the tests rely on it being the card in the
     * list's first row.
     */
    private static JsonObject firstTrending() throws Exception {
        return Steps.get("mawdoo3app/v1/cards").getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /**
     * Reads the card fresh from the server on each call, so its counts reflect every tap made so
     * far.
     */
    private static JsonObject serverCard(String cid) throws Exception {
        return Steps.get("mawdoo3app/v1/cards/" + cid + "?return_data=basic").getAsJsonObject("data");
    }

    /**
     * Index 0 takes the first view with this id name, which belongs to the first card of the list.
     */
    private static String text(Phone phone, String id) {
        return ((TextView) phone.find(id, 0)).getText().toString();
    }

    /**
     * Checks the same numbers three ways: the screen counters as text, the server's count_vote_up
     * and count_vote_down, and the local VoteModel. The tests pass its status as 1 for up, 0 for
     * none and -1 for down.
     */
    private static void assertVotes(Phone phone, String cid, int up, int down, int status) throws Exception {
        assertEquals(String.valueOf(up), text(phone, "voteUpCounter"));
        assertEquals(String.valueOf(down), text(phone, "voteDownCounter"));
        JsonObject card = serverCard(cid);
        assertEquals(up, card.get("count_vote_up").getAsInt());
        assertEquals(down, card.get("count_vote_down").getAsInt());
        VoteModel vote = RealmHelper.getInstance().getVote(cid);
        assertEquals(status, vote.getVoteStatus());
        assertEquals(up, vote.getVoteUp());
        assertEquals(down, vote.getVoteDown());
    }

    /**
     * Compares the JsonElements of an earlier snapshot with a fresh read, so any vote that reached
     * the server makes it fail.
     */
    private static void assertUnchanged(JsonObject card) throws Exception {
        JsonObject now = serverCard(card.get("cid").getAsString());
        assertEquals(card.get("count_vote_up"), now.get("count_vote_up"));
        assertEquals(card.get("count_vote_down"), now.get("count_vote_down"));
    }

    /** Vote up, take it back, vote down, switch to up: the counts follow the server's and are kept locally. */
    @Test
    public void votesFollowTheServerAndAreKeptLocally() throws Exception {
        Phone phone = Steps.signUp();
        JsonObject card = firstTrending();
        String cid = card.get("cid").getAsString();
        // Baseline read before any tap. With up 5 and down 2, the expected pairs below are 6/2,
        // 5/2, 5/3 and then 6/2, since switching from down to up also removes the down vote.
        int up = card.get("count_vote_up").getAsInt(), down = card.get("count_vote_down").getAsInt();
        phone.click("voteUpButton", 0);
        assertVotes(phone, cid, up + 1, down, 1);
        // A second tap on the same button takes the vote back rather than adding another.
        phone.click("voteUpButton", 0);
        assertVotes(phone, cid, up, down, 0);
        phone.click("voteDownButton", 0);
        assertVotes(phone, cid, up, down + 1, -1);
        phone.click("voteUpButton", 0);
        assertVotes(phone, cid, up + 1, down, 1);
        // Reloading the list from the server must keep the same counts and status.
        phone.refresh("home_swipe_to_refresh");
        assertVotes(phone, cid, up + 1, down, 1);
    }

    /** Bookmark, then un-bookmark: on the server and locally, with a toast each time. */
    @Test
    public void bookmarkAndUnbookmark() throws Exception {
        Phone phone = Steps.signUp();
        String cid = firstTrending().get("cid").getAsString();
        // Built from the uid of the locally stored user, so it names the account just signed up.
        String bookmarks = "mawdoo3app/v1/users/" + RealmHelper.getInstance().getUser().getUid() + "/bookmarks";
        phone.click("bookMarkButton", 0);
        assertNotNull(RealmHelper.getInstance().getBookmark(cid));
        // Searches the JSON text of the whole array for the cid rather than matching one field.
        assertTrue(Steps.get(bookmarks).getAsJsonArray("data").toString().contains(cid));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.addedSussful), ShadowToast.getTextOfLatestToast());
        phone.click("bookMarkButton", 0);
        assertNull(RealmHelper.getInstance().getBookmark(cid));
        // Zero holds only because the user is new and has bookmarked nothing else.
        assertEquals(0, Steps.get(bookmarks).getAsJsonArray("data").size());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.removeSussful), ShadowToast.getTextOfLatestToast());
    }

    /** Share: the server counts it, and the share sheet opens with the card's link. */
    @Test
    public void shareIsCountedAndOpensTheShareSheetWithTheCardsLink() throws Exception {
        // A guest suffices, since sharing does not ask for login.
        Phone phone = Steps.guest();
        JsonObject card = firstTrending();
        String cid = card.get("cid").getAsString();
        phone.click("shareQuestionButton", 0);
        // The last recorded outgoing intent must be the chooser, wrapping an ACTION_SEND intent.
        Intent sheet = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        Intent send = sheet.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the start is fixed: the link built from card_interest and cid, then a newline;
        // whatever follows is not checked.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(
                "https://cards.example/share/" + card.get("card_interest").getAsInt() + "/" + cid + "\n"));
        // The server's share count rises by exactly one for the single tap.
        assertEquals(card.get("count_share").getAsInt() + 1, serverCard(cid).get("count_share").getAsInt());
    }

    /** The comments of the card open; the card is saved for offline reading, and the same button removes it. */
    @Test
    public void commentsOpenAndTheCardIsSavedForOfflineReading() throws Exception {
        Phone phone = Steps.signUp();
        String cid = firstTrending().get("cid").getAsString();
        phone.click("commentButton", 0);
        assertEquals(CommentActivity.class, phone.activity().getClass());
        // The card reaches the comment screen as the Parcelable extra "card", and its cid must
        // match the tapped one.
        assertEquals(cid, phone.activity().getIntent().<CardData>getParcelableExtra("card").getCid());
        // Back on the list, the first card's save button is tapped twice. Its label switches to
        // the delete text and then back to the download text, while the offline copy appears and
        // then goes.
        phone.back();
        phone.click("download_article_linearLayout", 0);
        assertNotNull(RealmHelper.getInstance().getOfflineCard(cid));
        assertEquals("حذف المقال", text(phone, "download_article_textView"));
        phone.click("download_article_linearLayout", 0);
        assertNull(RealmHelper.getInstance().getOfflineCard(cid));
        assertEquals("تحميل المقال", text(phone, "download_article_textView"));
    }

    /** A guest who votes, bookmarks, comments or saves a card is sent to login, and nothing changes. */
    @Test
    public void aGuestIsSentToLogin() throws Exception {
        Phone phone = Steps.guest();
        JsonObject card = firstTrending();
        // Each button is tapped from the home list; the button name is the assertion message, so a
        // failure names it.
        for (String button : new String[]{"voteUpButton", "voteDownButton", "bookMarkButton", "commentButton",
                "download_article_linearLayout"}) {
            phone.click(button, 0);
            assertEquals(button, LoginActivity.class, phone.activity().getClass());
            // Back must return to MainActivity, so the next button is tapped on the same card.
            phone.back();
            assertEquals(MainActivity.class, phone.activity().getClass());
        }
        assertUnchanged(card);
        assertNull(RealmHelper.getInstance().getOfflineCard(card.get("cid").getAsString()));
    }

    /** Past five visits with the email still unverified, a vote, bookmark, comment or search gets the verify-email dialog instead. */
    @Test
    public void anUnverifiedEmailUserPastTheAllowedVisitsGetsTheVerifyEmailDialog() throws Exception {
        Phone phone = Steps.signUp();
        // Sign-up counts as the first visit; five more launches make six, one past the allowed
        // five.
        for (int visit = 2; visit <= 6; visit++) phone.launch();
        assertEquals(6, RealmHelper.getInstance().getUser().getVisitsCount());
        JsonObject card = firstTrending();
        String ask = RuntimeEnvironment.getApplication().getString(R.string.pleaseVreifyEmail);
        // The search field is included too, and each tap must leave MainActivity on show with the
        // dialog's text on screen.
        for (String button : new String[]{"voteUpButton", "bookMarkButton", "commentButton", "searchEditText"}) {
            phone.click(button, 0);
            assertEquals(button, MainActivity.class, phone.activity().getClass());
            assertTrue(button, phone.screen().contains(ask));
            // Back dismisses the dialog before the next button is tapped.
            phone.back();
        }
        assertUnchanged(card);
        assertNull(RealmHelper.getInstance().getBookmark(card.get("cid").getAsString()));
    }
}
