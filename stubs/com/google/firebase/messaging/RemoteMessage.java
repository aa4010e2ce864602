/*
 * Stand-in for Firebase Cloud Messaging, which is not rebuilt here: it delivers messages and tokens
 * to the app's service the way the real library does, from an intent.
 */
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

/**
 * A message read from the delivered intent's extras: "google.message_id", "message_type", "from",
 * "google.to", and for a notification part "gcm.notification.title", ".body" and ".image".
 */
public class RemoteMessage {
    private static final String NOTIFICATION = "gcm.notification.";
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getMessageId() {
        return bundle.getString("google.message_id");
    }

    public String getMessageType() {
        return bundle.getString("message_type");
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public String getTo() {
        return bundle.getString("google.to");
    }

    public Notification getNotification() {
        boolean present = bundle.containsKey(NOTIFICATION + "title") || bundle.containsKey(NOTIFICATION + "body");
        return present ? new Notification(bundle) : null;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String image;

        Notification(Bundle bundle) {
            title = bundle.getString(NOTIFICATION + "title");
            body = bundle.getString(NOTIFICATION + "body");
            image = bundle.getString(NOTIFICATION + "image");
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return image == null ? null : Uri.parse(image);
        }
    }
}
