/*
 * Drives the app on a simulated Phone and checks each result twice, on screen and through the
 * server's API. signedUp brings a new user to the home feed. api sends one raw HTTP request with
 * an Authorization header; me() takes that header's token from the one stored at sign-up, and
 * otherUser() gets one for a second seeded account. comments() reads a card's list back from the
 * server. Each test opens the first card's comments and reads the card id from the opened screen's
 * intent, so it follows whichever card the feed shows first.
 */
package elnevik.com.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import elnevik.com.Phone;
import elnevik.com.SignIn;
import elnevik.com.R;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.response.card.CardData;
import elnevik.com.activity.CommentActivity;

/** The comments of a card: the server's list with paging, posting, and editing and deleting one's own comment. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    /** A new user signs up with every interest and reaches the home feed. */
    static Phone signedUp() throws Exception {
        Phone phone = new Phone().launch();
        SignIn.signUp(phone);
        phone.click("selectAllCheckBox", 0);
        phone.click("saveButton", 0);
        return phone;
    }

    /** A call to the server's API with a token: the signed-in user's, or another user's from otherUser(). */
    static JsonObject api(String method, String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/mawdoo3app/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", token);
        // GET calls pass null, so no output stream is opened and the request carries no body.
        if (json != null) {
            c.setDoOutput(true);
            // A body starting with a brace goes as JSON and anything else as a form: the comment
            // posts are JSON, while otherUser's uid and token pair is form-encoded.
            c.setRequestProperty("Content-Type", json.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // On an HTTP error status getInputStream throws IOException, so a refused call fails the
        // test instead of returning an error object.
        try (InputStreamReader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    static String me() {
        // Reads the token from the local database, so it has something to read only after sign-up
        // has stored one.
        return "Bearer " + RealmHelper.getInstance().getToken().getToken();
    }

    /** The token of a seeded user, as that user's own phone would get it. */
    static String otherUser() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The Basic credentials are the app's own LOGIN and PASSWORD string resources, joined with
        // a colon and Base64-encoded.
        String basic = "Basic " + Base64.getEncoder().encodeToString((app.getString(R.string.LOGIN) + ":" + app.getString(R.string.PASSWORD)).getBytes());
        // The server answers with the new token as a string under data, and it gets the same
        // Bearer prefix that me() uses.
        return "Bearer " + api("POST", "auth2", "uid=seed-user-2&token=t", basic).get("data").getAsString();
    }

    static JsonArray comments(String cid) throws Exception {
        // count=50 is above the 13 comments any test here makes, so one call returns the whole
        // list; the tests read element 0 as the newest comment.
        return api("GET", "v1/cards/" + cid + "/comments?count=50", null, me()).getAsJsonArray("data");
    }

    static String text(Phone phone, String id, int n) {
        // n picks among several views with the same id, such as the rows of a list, and the view
        // found must be a TextView.
        return ((TextView) phone.find(id, n)).getText().toString();
    }

    @Test
    public void aUserPostsEditsAndDeletesTheirOwnComment() throws Exception {
        Phone phone = signedUp();
        phone.click("commentButton", 0);
        assertEquals(CommentActivity.class, phone.activity().getClass());
        // The card id comes from the card extra of the comment screen's intent, so the server
        // checks below look at the same card the screen shows.
        String cid = phone.activity().getIntent().<CardData>getParcelableExtra("card").getCid();
        // Before anything is posted, row 0 is the card's seeded comment.
        assertEquals("معلومات جميلة عن تاريخ البطولة.", text(phone, "commentTextView", 0));

        phone.type("commentEditText", "تعليقي الأول");
        phone.click("sendButton", 0);
        assertEquals("تعليقي الأول", text(phone, "commentTextView", 0));
        // The new comment is row 0 both on screen and on the server, newest first.
        assertEquals("تعليقي الأول", comments(cid).get(0).getAsJsonObject().get("body").getAsString());

        // A long press on one's own row opens a menu whose item 0 edits and whose item 1 deletes.
        phone.longClick("rowView", 0);
        phone.pick(0);
        phone.type("commentEditText1", "تعليقي بعد التعديل");
        phone.click("updateButton", 0);
        assertEquals("تعليقي بعد التعديل", text(phone, "commentTextView", 0));
        assertEquals("تعليقي بعد التعديل", comments(cid).get(0).getAsJsonObject().get("body").getAsString());

        phone.longClick("rowView", 0);
        phone.pick(1);
        // button1 is the positive button of the confirmation dialog.
        phone.click("button1", 0);
        assertFalse(phone.screen().contains("تعليقي"));
        // Only the seeded comment is left on the server.
        assertEquals(1, comments(cid).size());
    }

    @Test
    public void anEmptyCommentIsNotSentAndAnotherUsersCommentOffersNoMenu() throws Exception {
        Phone phone = signedUp();
        phone.click("commentButton", 0);
        String cid = phone.activity().getIntent().<CardData>getParcelableExtra("card").getCid();

        // Spaces alone count as empty: a toast asks for text, and the server still holds just the
        // seeded comment.
        phone.type("commentEditText", "   ");
        phone.click("sendButton", 0);
        assertEquals("يرجى كتابة تعليق", ShadowToast.getTextOfLatestToast());
        assertEquals(1, comments(cid).size());

        // Row 0 is the seeded comment of another user, so its long press opens no menu and pick
        // has no item 0 to choose.
        phone.longClick("rowView", 0);
        assertThrows(IllegalArgumentException.class, () -> phone.pick(0));
    }

    /** The list pages at its end, also after a page the server refused and after the user edited a comment. */
    @Test
    public void theListPagesAtItsEnd() throws Exception {
        Phone phone = signedUp();
        phone.click("commentButton", 0);
        String cid = phone.activity().getIntent().<CardData>getParcelableExtra("card").getCid();
        // Going back lets the later click open the list anew, after the server holds the new
        // comments.
        phone.back();
        String other = otherUser();
        // 11 comments by the other user, plus one by this user and the seeded one, make 13 on the
        // server.
        for (int i = 1; i <= 11; i++)
            api("POST", "v1/cards/" + cid + "/comments", "{\"comment\":\"تعليق " + i + "\"}", other);
        api("POST", "v1/cards/" + cid + "/comments", "{\"comment\":\"تعليقي\"}", me());

        phone.click("commentButton", 0);
        // The first page holds 10 of the 13.
        assertEquals(10, ((RecyclerView) phone.find("commentRecyclerView", 0)).getAdapter().getItemCount());
        // Row 0 is this user's comment, the newest, so the edit menu is offered; the edit comes
        // before paging so the next page is loaded after a changed row.
        phone.longClick("rowView", 0);
        phone.pick(0);
        phone.type("commentEditText1", "تعليقي بعد التعديل");
        phone.click("updateButton", 0);
        SignIn.refuse();
        // With the server refusing, scrolling to the end asks for the next page, gets an error and
        // shows the generic toast.
        phone.scroll("commentRecyclerView");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        SignIn.accept();
        // Accepted again, the same scroll loads the 3 remaining rows: 10 plus 3 is 13, with the
        // edited row neither lost nor repeated.
        phone.scroll("commentRecyclerView");
        assertEquals(13, ((RecyclerView) phone.find("commentRecyclerView", 0)).getAdapter().getItemCount());
    }
}
