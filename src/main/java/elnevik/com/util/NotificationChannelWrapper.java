/*
 * Registers the app's four notification channels with the system when constructed, and exposes the
 * NotificationManager it caches for posting to them. Each channel gets lights, vibration and a
 * green light color. The first two channels use maximum importance and the last two use high
 * importance. NotificationChannel needs API level 26, so this class can only be constructed on
 * such devices.
 */
package elnevik.com.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;

public class NotificationChannelWrapper extends ContextWrapper {

    private NotificationManager notificationManager;

    public NotificationChannelWrapper(Context context) {
        super(context);

        // Runs on every construction. createNotificationChannel with an existing id updates that
        // channel instead of adding a duplicate, so repeated construction keeps one channel per
        // id.
        createNotificationChannels();
    }

    public void createNotificationChannels() {

        NotificationChannel notificationChannel = new NotificationChannel("CARD_CHANNEL_ID",
                "مقالات جديدة",
                NotificationManager.IMPORTANCE_MAX);
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        notificationChannel.setLightColor(Color.GREEN);
        // The first constructor argument is the fixed id that notifications pass to land in this
        // channel; the second is the name the user sees.
        getNotificationManager().createNotificationChannel(notificationChannel);

        notificationChannel = new NotificationChannel("INTEREST_CHANNEL_ID",
                "اهتمامات",
                NotificationManager.IMPORTANCE_MAX);
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        notificationChannel.setLightColor(Color.GREEN);
        getNotificationManager().createNotificationChannel(notificationChannel);

        notificationChannel = new NotificationChannel("POKE_CHANNEL_ID",
                "تذكير",
                NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        notificationChannel.setLightColor(Color.GREEN);
        getNotificationManager().createNotificationChannel(notificationChannel);

        notificationChannel = new NotificationChannel("REPLY_CHANNEL_ID",
                "رد على التعليقات",
                NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        notificationChannel.setLightColor(Color.GREEN);
        getNotificationManager().createNotificationChannel(notificationChannel);
    }

    public NotificationManager getNotificationManager() {
        // Fetched on first use and reused after that; the first call comes from the constructor.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }
}
