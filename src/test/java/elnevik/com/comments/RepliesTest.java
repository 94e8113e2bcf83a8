/*
 * Opens a comment's reply thread on a simulated Phone, using the comment helpers for sign-up, API
 * calls and tokens. It checks the screen against the server's children list, which replies()
 * reads. Each test opens the first card's comments and takes a comment id from the server, either
 * from the card's seeded comment or from one the user just posted. The notification test posts a
 * reply as another user and hands the phone a push map. It then opens the thread through the
 * intent that the resulting notification carries.
 */
package elnevik.com.comments;

import static elnevik.com.comments.CommentsTest.api;
import static elnevik.com.comments.CommentsTest.me;
import static elnevik.com.comments.CommentsTest.otherUser;
import static elnevik.com.comments.CommentsTest.signedUp;
import static elnevik.com.comments.CommentsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;

import elnevik.com.Phone;
import elnevik.com.activity.CommentActivity;
import elnevik.com.activity.CommentReplyActivity;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.response.card.CardData;

/** A comment's reply thread: the parent, its replies paged, replying, editing and deleting one's own reply; opened from a notification. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as the start measures it: the header must leave the list its room
public class RepliesTest {

    /**
     * The children of comment ccid on card cid, up to 50, newest first, as the tests read element
     * 0.
     */
    static JsonArray replies(String cid, String ccid) throws Exception {
        return api("GET", "v1/cards/" + cid + "/comments/" + ccid + "/children?count=50", null, me()).getAsJsonArray("data");
    }

    @Test
    public void aUserRepliesToACommentThenEditsAndDeletesTheReply() throws Exception {
        Phone phone = signedUp();
        phone.click("commentButton", 0);
        String cid = phone.activity().getIntent().<CardData>getParcelableExtra("card").getCid();
        // Before the user posts, the top comment on the server is the seeded one, the same row
        // whose showReplies button is clicked next.
        String ccid = CommentsTest.comments(cid).get(0).getAsJsonObject().get("ccid").getAsString();
        phone.click("showReplies", 0);
        assertEquals(CommentReplyActivity.class, phone.activity().getClass());
        // The thread's header shows the parent comment's text.
        assertEquals("معلومات جميلة عن تاريخ البطولة.", text(phone, "parentCommentText", 0));

        phone.type("commentEditText", "ردّي على التعليق");
        phone.click("sendButton", 0);
        // The reply is row 0 of the thread list and the newest child on the server.
        assertEquals("ردّي على التعليق", text(phone, "commentTextView", 0));
        assertEquals("ردّي على التعليق", replies(cid, ccid).get(0).getAsJsonObject().get("body").getAsString());

        phone.longClick("rowView", 0);
        // As in the comment list, menu item 0 edits and item 1 deletes.
        phone.pick(0);
        phone.type("commentEditText1", "ردّي بعد التعديل");
        phone.click("updateButton", 0);
        assertEquals("ردّي بعد التعديل", text(phone, "commentTextView", 0));
        assertEquals("ردّي بعد التعديل", replies(cid, ccid).get(0).getAsJsonObject().get("body").getAsString());

        phone.longClick("rowView", 0);
        phone.pick(1);
        phone.click("button1", 0);
        assertFalse(phone.screen().contains("ردّي"));
        // The seeded comment had no replies, so deleting this one leaves 0.
        assertEquals(0, replies(cid, ccid).size());

        // The thread was opened on top of the comment list, so back returns there.
        phone.back();
        assertEquals(CommentActivity.class, phone.activity().getClass());
    }

    @Test
    public void aReplyNotificationOpensTheThreadAndIsMarkedSeen() throws Exception {
        Phone phone = signedUp();
        phone.click("commentButton", 0);
        String cid = phone.activity().getIntent().<CardData>getParcelableExtra("card").getCid();
        phone.type("commentEditText", "هل من مصدر لهذه المعلومة؟");
        phone.click("sendButton", 0);
        // The comment just posted is now the server's first, and it becomes the parent of the
        // reply.
        String ccid = CommentsTest.comments(cid).get(0).getAsJsonObject().get("ccid").getAsString();
        // Posted by another user with parentId, which makes it a reply and gives this user a
        // notification; its ccid goes into the push below.
        JsonObject reply = api("POST", "v1/cards/" + cid + "/comments",
                "{\"comment\":\"نعم، الموسوعة\",\"parentId\":\"" + ccid + "\"}", otherUser());
        String notes = "v1/users/" + RealmHelper.getInstance().getUser().getUid() + "/notifications";
        // The newest notification is for the reply and is not yet seen: 0.
        assertEquals(0, api("GET", notes, null, me()).getAsJsonArray("data").get(0).getAsJsonObject().get("seen").getAsInt());

        // The push names the card, the reply and its parent, and the gcm.notification keys carry
        // the title and body the notification shows.
        Map<String, String> push = new HashMap<>();
        push.put("type", "reply");
        push.put("cid", cid);
        push.put("ccid", reply.get("ccid").getAsString());
        push.put("parent_ccid", ccid);
        push.put("gcm.notification.title", "خالد محمود ردّ على تعليقك");
        push.put("gcm.notification.body", "نعم، الموسوعة");
        phone.push(push);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // Launches the intent saved in the notification's PendingIntent, as a tap would.
        phone.launch(shadowOf(n.contentIntent).getSavedIntent());

        assertEquals(CommentReplyActivity.class, phone.activity().getClass());
        assertEquals("هل من مصدر لهذه المعلومة؟", text(phone, "parentCommentText", 0));
        // The thread opens with the parent in the header and the reply as row 0.
        assertEquals("نعم، الموسوعة", text(phone, "commentTextView", 0));
        // Opening the thread from the notification marked it seen: 1.
        assertEquals(1, api("GET", notes, null, me()).getAsJsonArray("data").get(0).getAsJsonObject().get("seen").getAsInt());
    }

    /** The replies page at their end; a reply typed and not sent yet is still there when the user comes back. */
    @Test
    public void theRepliesPageAtTheirEnd() throws Exception {
        Phone phone = signedUp();
        phone.click("commentButton", 0);
        String cid = phone.activity().getIntent().<CardData>getParcelableExtra("card").getCid();
        // The seeded comment's id, the parent of all 12 replies below.
        String ccid = CommentsTest.comments(cid).get(0).getAsJsonObject().get("ccid").getAsString();
        String other = otherUser();
        // 12 replies by another user make one page of 10 and a second of 2.
        for (int i = 1; i <= 12; i++)
            api("POST", "v1/cards/" + cid + "/comments", "{\"comment\":\"ردّ " + i + "\",\"parentId\":\"" + ccid + "\"}", other);

        phone.click("showReplies", 0);
        RecyclerView list = (RecyclerView) phone.find("commentRecyclerView", 0);
        assertEquals(10, list.getAdapter().getItemCount());
        phone.scroll("commentRecyclerView");
        // Scrolling to the end loads the remaining 2: 10 plus 2 is 12.
        assertEquals(12, list.getAdapter().getItemCount());

        phone.type("commentEditText", "ردّ لم يُرسل بعد"); // the user leaves and comes back before sending
        // The unsent text must survive the screen going to the background and coming back.
        phone.home();
        assertEquals("ردّ لم يُرسل بعد", text(phone, "commentEditText", 0));
    }
}
