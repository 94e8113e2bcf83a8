/*
 * Tests push messages by delivering data maps through Phone.push and inspecting the notifications
 * held by Robolectric's notification manager in tray. push gives each message a unique title built
 * from the tray's current size. It then finds the posted notification by that title, checks its
 * channel, and returns, via opened, the intent its tap would start. The first test relies on
 * notifications piling up: hot is computed before the hot-topic push so that its notification can
 * be found again after a later card push, and five are in the tray before clear_notifications
 * empties it.
 */
package elnevik.com.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import elnevik.com.Phone;
import elnevik.com.SignIn;
import elnevik.com.activity.CardPageActivity;
import elnevik.com.activity.CommentReplyActivity;
import elnevik.com.activity.FollowUnfollowActivity;
import elnevik.com.activity.MainActivity;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.response.comment.CommentData;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Shadow of the app's notification manager; every posting and clearing in these tests is
     * checked against it.
     */
    private final ShadowNotificationManager tray = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.NOTIFICATION_SERVICE));

    /** The device's token is registered at start with its topics; each kind of push posts its notification, and a reply updates the badge.
     *  An older notification still opens its own target after a newer one of the same kind. */
    @Test
    public void eachPushPostsItsNotificationThatOpensItsTarget() throws Exception {
        // The topics field is read by reflection from the FirebaseMessaging instance, so the test
        // can see which topics the app subscribes to.
        Set<String> topics = ReflectionHelpers.getField(FirebaseMessaging.getInstance(), "topics");
        topics.clear(); // a new install has none
        Phone phone = SignIn.newUser();
        String uid = RealmHelper.getInstance().getUser().getUid();
        // The token the server holds under fcm must equal the device's instance token.
        assertEquals(FirebaseInstanceId.getInstance().getToken(),
                SignIn.api(SignIn.me(), "GET", "users/" + uid, null).getAsJsonObject("data").get("fcm").getAsString());
        assertTrue(topics.contains("android_all") && topics.contains("android_daily_tips"));

        String cid = SignIn.api(SignIn.me(), "GET", "cards", null).getAsJsonArray("data").get(0).getAsJsonObject().get("cid").getAsString();
        String other = SignIn.api(SignIn.me(), "GET", "cards", null).getAsJsonArray("data").get(1).getAsJsonObject().get("cid").getAsString();
        String mine = SignIn.api(SignIn.me(), "POST", "cards/" + cid + "/comments", "{\"comment\":\"سؤالي\"}").get("ccid").getAsString();
        String reply = SignIn.api(SignIn.as("seed-user-2"), "POST", "cards/" + cid + "/comments",
                "{\"comment\":\"جوابي\",\"parentId\":\"" + mine + "\"}").get("ccid").getAsString();
        // A reply push opens the thread with the user's comment as parent and the reply as
        // comment, and it raises the badge to 1.
        Intent target = push(phone, "REPLY_CHANNEL_ID", "type", "reply", "cid", cid, "ccid", reply, "parent_ccid", mine);
        assertEquals(CommentReplyActivity.class.getName(), target.getComponent().getClassName());
        CommentData thread = (CommentData) target.getSerializableExtra("CommentData");
        assertEquals(mine, thread.getParentId());
        assertEquals(reply, thread.getCommentId());
        assertEquals("1", ((TextView) phone.find("tvNotificationCount", 0)).getText().toString());

        // Computed before the push, this equals the title push gives the hot-topic notification,
        // because push builds its title from the same tray size.
        String hot = "push " + tray.size();
        target = push(phone, "CARD_CHANNEL_ID", "type", "hot_topic", "cid", cid);
        assertEquals(CardPageActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(cid, target.getStringExtra("card_id"));
        target = push(phone, "CARD_CHANNEL_ID", "type", "daily_tips", "daily_tips_type", "card", "id", other);
        assertEquals(other, target.getStringExtra("card_id"));
        // After a newer card push, the older hot-topic notification must still open its own card,
        // so two notifications of one kind keep separate intents.
        assertEquals(cid, opened(hot).getStringExtra("card_id"));
        target = push(phone, "INTEREST_CHANNEL_ID", "type", "daily_tips", "daily_tips_type", "interest", "id", "7");
        assertEquals(FollowUnfollowActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("7", target.getStringExtra("interestId"));
        target = push(phone, "POKE_CHANNEL_ID", "type", "poke");
        assertEquals(MainActivity.class.getName(), target.getComponent().getClassName());

        // Five notifications: reply, hot topic, card tip, interest tip and poke.
        assertEquals(5, tray.size());
        // clear_notifications goes through phone.push directly instead of the helper, since it
        // posts no notification to look up.
        phone.push(Map.of("type", "clear_notifications"));
        assertEquals(0, tray.size());
    }

    /** A reply push while no one is signed in, and a daily tip of no type, post nothing. */
    @Test
    public void aReplyPushWithoutAUserAndATipWithoutItsTypePostNothing() throws Exception {
        Phone phone = new Phone().launch();
        // The phone is launched but nobody signs in, so the reply has no user to go to.
        phone.push(Map.of("type", "reply", "cid", "c", "ccid", "r", "parent_ccid", "p",
                "gcm.notification.title", "t", "gcm.notification.body", "b"));
        // Unlike the tips above, this daily tip carries no daily_tips_type.
        phone.push(Map.of("type", "daily_tips", "id", "c", "gcm.notification.title", "t", "gcm.notification.body", "b"));
        assertEquals(0, tray.size());
    }

    /** Delivers a push with a title of its own; its notification is on that channel and opens the returned intent. */
    private Intent push(Phone phone, String channel, String... pairs) throws Exception {
        Map<String, String> data = new HashMap<>();
        // pairs must alternate key and value; with an odd count, reading the last key's value
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pairs.length; i += 2) data.put(pairs[i], pairs[i + 1]);
        // The title is unique per call because the tray grows by one with each push; for example,
        // with 2 notifications already posted the title is push 2.
        String title = "push " + tray.size();
        data.put("gcm.notification.title", title);
        data.put("gcm.notification.body", "body");
        phone.push(data);
        // Every notification carrying this title must be on the expected channel.
        for (Notification n : tray.getAllNotifications())
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) assertEquals(channel, n.getChannelId());
        Intent target = opened(title);
        // Every intent a notification opens must carry OPEN_BY_NOTIFICATION set to true.
        assertTrue(target.getBooleanExtra("OPEN_BY_NOTIFICATION", false));
        return target;
    }

    /** What a tap on the notification with that title opens. */
    private Intent opened(String title) {
        for (Notification n : tray.getAllNotifications())
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) return shadowOf(n.contentIntent).getSavedIntent();
        // Reached only when no notification carries the title, which fails the test.
        throw new AssertionError("no notification " + title);
    }
}
