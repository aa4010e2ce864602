/*
 * Receives Firebase Cloud Messaging pushes and turns each notification payload into a system
 * notification that opens MainActivity. It also renews the general topic subscription when a new
 * token arrives. onMessageReceived hands the payload to sendNotification, which builds the
 * notification, fetches the optional image through getBitmapFromURI, makes sure the channel exists
 * and posts the notification. onNewToken calls subscribeTopicsForNotifications, which checks the
 * date stored through Constant so the topic request is skipped once it has succeeded on the
 * current day.
 */
package com.app.celebritieswallpapershd.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.app.celebritieswallpapershd.MainActivity;
import com.app.celebritieswallpapershd.R;
import com.app.celebritieswallpapershd.utility.Constant;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseNotificationService extends FirebaseMessagingService {
    private static final String TAG = "FIREBASE_NOTIFICATION";
    /**
     * Used both by the builder and by the channel created on Android O and later. The two must
     * match, or the notification is not shown on those versions.
     */
    private static final String CHANNEL_ID = "bollywood_wallpaper_channel_01";
    private static final String CHANNEL_NAME = "Bollywood Wallpaper Channel";

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Log.d(TAG, "RECIEVD");
        Log.d(TAG,remoteMessage.getMessageId()+" "+remoteMessage.getMessageType()+" "+remoteMessage.getFrom()+" "+remoteMessage.getTo()+" "+(remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : null));

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // Only messages that carry a notification payload produce a notification. Data-only
            // messages are logged above and otherwise ignored.
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            sendNotification(remoteMessage.getNotification());
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        // Subscribing on each new token keeps the device on the topic. The daily check inside
        // skips the request if it already succeeded today.
        subscribeTopicsForNotifications();
        Log.d(TAG, token);
    }

    private void sendNotification(RemoteMessage.Notification notification) {
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID);
            // PRIORITY_HIGH governs heads-up display only before Android O. From O onward the
            // channel's IMPORTANCE_HIGH decides it.
            notificationBuilder.setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setAutoCancel(true)
                .setSound(defaultSoundUri).setPriority(NotificationCompat.PRIORITY_HIGH);
        if (notification.getImageUrl() != null){
            // This blocks until Glide downloads the image. getBitmapFromURI returns null when the
            // load fails, which leaves the notification without a large icon.
            notificationBuilder.setLargeIcon(getBitmapFromURI(notification.getImageUrl()));
        }


        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("title",notification.getTitle());
        // If MainActivity is already in the task, the activities above it are closed, so tapping
        // the notification returns to that instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists only from API 23, so older versions use FLAG_ONE_SHOT, which lets
        // the intent fire once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE);
        }
        else{
            pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT);
        }
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Creating a channel that already exists keeps the user's settings for it, so repeating
        // this for each notification does not reset them.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(channel);
        }

        // Because the id is fixed at 0, each new push replaces the notification already shown
        // instead of adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Loads the image synchronously: get() waits on the calling thread, which for
     * onMessageReceived is a background thread rather than the main thread. Any failure is printed
     * and yields null.
     */
    private Bitmap getBitmapFromURI(Uri uri){
        try {
            return Glide.with(this)
                    .asBitmap()
                    .load(uri)
                    .submit()
                    .get();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    private void subscribeTopicsForNotifications(){
        try {
            // subscribedDate is written only when the subscription succeeds, so a failed attempt
            // is tried again on the next token event.
            if (!Constant.isSubscribedForDay(getApplicationContext())) {
                FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.general_topic))
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Constant.subscribedForDay(getApplicationContext());
                                    Log.i("notification_log","Successfully Topic Subscribe");
                                }else{
                                    Log.e("notification_log","Subscribing to Topic is failed");
                                }
                            }
                        });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
