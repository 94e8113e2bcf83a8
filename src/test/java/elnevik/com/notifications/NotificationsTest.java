/*
 * Checks the notifications tab against the server. Sixteen replies to the user's comment are
 * posted through the API, and then the tab is opened, paged and tapped. The server's counter, read
 * through count, is 16 before the tab opens and 0 once it has opened, so opening the tab is what
 * resets it. Paging is checked by row counts: a first page of 15, no change while SignIn.refuse is
 * in effect, and the sixteenth row once SignIn.accept is back. The tapped row is matched to its
 * server record by body text; that record must then be marked seen and lead to the reply thread.
 */
package elnevik.com.notifications;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elnevik.com.Phone;
import elnevik.com.SignIn;
import elnevik.com.activity.CommentReplyActivity;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.response.comment.CommentData;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /** Another user answers the user's comment sixteen times: the tab pages the notifications (also after a page the server
     *  refused), resets the count, and a tap opens the thread. */
    @Test
    public void theTabPagesResetsTheCountAndATapOpensTheReplyThread() throws Exception {
        Phone phone = SignIn.newUser();
        String uid = RealmHelper.getInstance().getUser().getUid();
        // Sixteen is one more than the first page of 15, so exactly one row is left for the second
        // page.
        String ccid = replies(16);
        assertEquals(16, count(uid));

        phone.menu("action_notifications");
        RecyclerView list = (RecyclerView) phone.find("notificationRecyclerView", 0);
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals(0, count(uid));
        SignIn.refuse();
        phone.scroll("notificationRecyclerView");
        assertEquals(15, list.getAdapter().getItemCount());
        SignIn.accept();
        phone.scroll("notificationRecyclerView");
        assertEquals(16, list.getAdapter().getItemCount());

        // Quote marks are stripped from the shown body before it is compared with the server's
        // body text below.
        String shown = ((TextView) phone.find("notificationBody", 0)).getText().toString().replace("\"", "");
        phone.click("rowItem", 0);
        JsonObject tapped = null;
        // The row is searched for by body text among up to 50 notifications; if no body matches,
        // tapped stays null and the next line fails.
        for (JsonElement note : notes(uid)) if (note.getAsJsonObject().get("body").getAsString().equals(shown)) tapped = note.getAsJsonObject();
        assertEquals(1, tapped.get("seen").getAsInt());
        assertEquals(CommentReplyActivity.class, phone.activity().getClass());
        CommentData thread = (CommentData) phone.activity().getIntent().getSerializableExtra("CommentData");
        // The thread that opens has the user's own comment as its parent and the tapped reply as
        // its comment.
        assertEquals(ccid, thread.getParentId());
        assertEquals(tapped.get("ccid").getAsString(), thread.getCommentId());
    }

    /**
     * Reads the server's unread count for uid, as data.count, using the signed-in user's token.
     */
    private static int count(String uid) throws Exception {
        return SignIn.api(SignIn.me(), "GET", "users/" + uid + "/notifications/count", null).getAsJsonObject("data").get("count").getAsInt();
    }

    private static JsonArray notes(String uid) throws Exception {
        return SignIn.api(SignIn.me(), "GET", "users/" + uid + "/notifications?count=50", null).getAsJsonArray("data");
    }

    /** The user comments on a card and another user answers it n times; the comment's id. */
    private static String replies(int n) throws Exception {
        String cid = SignIn.api(SignIn.me(), "GET", "cards", null).getAsJsonArray("data").get(0).getAsJsonObject().get("cid").getAsString();
        // The comment is posted as the signed-in user; seed-user-2 then replies with parentId set
        // to its ccid, numbering the replies 1 to n so that each body differs.
        String ccid = SignIn.api(SignIn.me(), "POST", "cards/" + cid + "/comments", "{\"comment\":\"سؤالي\"}").get("ccid").getAsString();
        String other = SignIn.as("seed-user-2");
        for (int i = 1; i <= n; i++)
            SignIn.api(other, "POST", "cards/" + cid + "/comments", "{\"comment\":\"رد " + i + "\",\"parentId\":\"" + ccid + "\"}");
        return ccid;
    }
}
