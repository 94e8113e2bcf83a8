/*
 * Turns incoming FCM messages into system notifications, picking the screen to open from the data
 * field "type". onMessageReceived sends reply, hot_topic, daily_tips and poke messages to a
 * builder for that type. Each builder fills an Intent with the extras its activity reads and hands
 * it to showNotification with a channel ID, which wraps it in a PendingIntent and posts the
 * notification. A clear_notifications message instead cancels the app's shown notifications, and a
 * message with no type or an unknown type shows nothing.
 */
package elnevik.com.FCM;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.realm.Realm;

import java.util.Map;
import java.util.Random;

import elnevik.com.R;
import elnevik.com.data.RealmHelper;
import elnevik.com.activity.CardPageActivity;
import elnevik.com.activity.CommentReplyActivity;
import elnevik.com.activity.FollowUnfollowActivity;
import elnevik.com.activity.MainActivity;
import elnevik.com.model.Notification;
import elnevik.com.model.response.comment.CommentData;
import elnevik.com.util.NotificationChannelWrapper;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Set only on Android O and later; it stays null on older versions.
     */
    private NotificationChannelWrapper notificationHelper;

    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public void onCreate() {
        // Notification channels exist only from API 26 (O), so the wrapper is built only there;
        // @TargetApi above covers this guarded code for lint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationHelper = new NotificationChannelWrapper(this);
        }
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("onMessageReceived","Firebase onMessageReceived has been invoked");

        Map<String, String> data = remoteMessage.getData();
        String type = data.get("type");

        // A missing or empty type leaves the message without a notification, and so does any type
        // not matched below.
        if (type != null && !type.equals("")) {
            if (type.equals("reply")) {
                // The builders read title and body from the notification payload, so each of these
                // types expects one alongside the data map.
                showReplyNotification(remoteMessage.getNotification(), remoteMessage.getData());
            } else if (type.equals("hot_topic")) {
                showCardNotification(remoteMessage.getNotification(), remoteMessage.getData(), type);
            } else if (type.equals("daily_tips")) {
                String dailyTipsType = data.get("daily_tips_type");
                // Only "card" and "interest" daily tips are shown; any other value, or none, is
                // ignored.
                if (dailyTipsType != null && !dailyTipsType.isEmpty() && dailyTipsType.equals("card"))
                    showCardNotification(remoteMessage.getNotification(), remoteMessage.getData(), type);
                else if (dailyTipsType != null && !dailyTipsType.isEmpty() && dailyTipsType.equals("interest"))
                    showInterestNotification(remoteMessage.getNotification(), remoteMessage.getData());
            } else if (type.equals("poke")) {
                showPokeNotification(remoteMessage.getNotification());
            } else if (type.equals("clear_notifications")) {
                // Cancels every notification this app has posted, from all channels.
                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
            }
        }
    }

    /**
     * Shows a reply only when Realm holds a user, that is when someone is logged in; the data keys
     * parent_ccid, cid and ccid and the notification body fill the CommentData passed to the
     * activity.
     */
    private void showReplyNotification(RemoteMessage.Notification notification, Map<String, String> data) {
        RealmHelper realmHelper = RealmHelper.getInstance();
        boolean isLoggedIn = realmHelper.hasUsers(Realm.getDefaultInstance());

        if (isLoggedIn) {
            CommentData commentData = new CommentData();
            commentData.setParentId(data.get("parent_ccid"));
            commentData.setCardId(data.get("cid"));
            commentData.setCommentId(data.get("ccid"));
            commentData.setBody(notification.getBody());

            Intent intent = new Intent(this, CommentReplyActivity.class);
            intent.putExtra("from", "notification");
            intent.putExtra("CommentData", commentData);
            // CLEAR_TOP with SINGLE_TOP reuses a CommentReplyActivity already on top of the task,
            // which receives the intent through onNewIntent instead of a second copy being
            // started.
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            showNotification(intent, notification.getBody(), notification.getTitle(), "REPLY_CHANNEL_ID");
            // Subscribers to this event type get it each time a reply notification is shown;
            // nothing is posted when no one is logged in.
            EventBus.getDefault().post(new Notification());
        }
    }

    private void showCardNotification(RemoteMessage.Notification notification, Map<String, String> data, String type) {
        Intent intent = new Intent(this, CardPageActivity.class);
        // hot_topic messages carry the card ID under cid, while card daily tips carry it under id;
        // both open CardPageActivity with daily_type "card".
        if (type.equals("hot_topic"))
            intent.putExtra("card_id", data.get("cid"));
        else
            intent.putExtra("card_id", data.get("id"));
        intent.putExtra("daily_type", "card");
        showNotification(intent, notification.getBody(), notification.getTitle(), "CARD_CHANNEL_ID");

    }

    /**
     * Interest daily tips open FollowUnfollowActivity with the interest ID from the data key id
     * and daily_type "interest".
     */
    private void showInterestNotification(RemoteMessage.Notification notification, Map<String, String> data) {
        Intent intent = new Intent(this, FollowUnfollowActivity.class);
        intent.putExtra("interestId", data.get("id"));
        intent.putExtra("daily_type", "interest");
        showNotification(intent, notification.getBody(), notification.getTitle(), "INTEREST_CHANNEL_ID");


    }

    /**
     * Poke messages use only the notification title and body; tapping opens MainActivity with the
     * flags below set on the intent.
     */
    private void showPokeNotification(RemoteMessage.Notification notification) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        showNotification(intent, notification.getBody(), notification.getTitle(), "POKE_CHANNEL_ID");
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     */
    private void showNotification(Intent intent, String body,
                                  String title, String channel) {
        // Set for every type, so each target activity can tell a notification tap from other
        // launches.
        intent.putExtra("OPEN_BY_NOTIFICATION", true);
        // Intents for the same activity match regardless of extras, so each notification takes a
        // request code of its own, and a new one leaves the extras of earlier ones still shown.
        PendingIntent resultIntent = PendingIntent.getActivity(this, new Random().nextInt(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Below O this sound plays with the notification; from O on, the channel's own sound
        // setting is used instead.
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // From Lollipop (API 21) on, small icons are drawn from their alpha channel only, so a
        // different drawable is used there.
        int iconDrawable = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.logo_elnevik_toolbar : R.drawable.ic_logo;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Below O the channel is ignored and PRIORITY_HIGH sets how prominently the notification
        // shows; from O on, the channel's importance decides.
        NotificationCompat.Builder builder = new
                NotificationCompat.Builder(this, channel)
                .setChannelId(channel)
                .setSmallIcon(iconDrawable)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(sound)
                .setContentIntent(resultIntent);
        // The tag is the channel ID and the notification ID is random, so each message gets a
        // notification of its own instead of replacing an earlier one of the same type; only a
        // random match with a tag and ID already shown would replace that one.
        notificationManager.notify(channel,new Random().nextInt(), builder.build());

    }
}
