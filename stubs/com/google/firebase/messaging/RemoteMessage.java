// Stand-in for Firebase Messaging's RemoteMessage: a push as its key/value pairs.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    /**
     * Takes the pairs as they arrive: the "gcm.notification.title" and "gcm.notification.body"
     * keys make the notification part, every key outside "gcm." and "google." is data.
     */
    public RemoteMessage(Map<String, String> pairs) {
        for (Map.Entry<String, String> pair : pairs.entrySet()) {
            if (!pair.getKey().startsWith("gcm.") && !pair.getKey().startsWith("google.")) {
                data.put(pair.getKey(), pair.getValue());
            }
        }
        boolean hasNotification = pairs.containsKey("gcm.notification.title") || pairs.containsKey("gcm.notification.body");
        notification = hasNotification ? new Notification(pairs.get("gcm.notification.title"), pairs.get("gcm.notification.body")) : null;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
