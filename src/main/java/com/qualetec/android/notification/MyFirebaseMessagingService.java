/*
 * Turns each incoming Firebase message that carries a notification payload into a system
 * notification whose tap opens an offer screen. onMessageReceived reads the title and body, then
 * picks DetailsActivity with an int offerId when the data map has a non-blank OfferKey, and
 * OfferScreenActivity otherwise. It wraps that intent in a PendingIntent, makes sure the channel
 * exists on Android O and later, then builds and posts the notification.
 */
package com.qualetec.android.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.qualetec.android.R;
import com.qualetec.android.activity.DetailsActivity;
import com.qualetec.android.activity.OfferScreenActivity;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;

/**
 * Posts a notification only when remoteMessage.getNotification() is non-null. Messages without
 * it are logged and dropped.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Logs the notification title under a "From" label, or null when the message has no
        // notification payload.
        Log.e("notify", "From: " + (remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : null));

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // Seconds since the epoch, reduced modulo Integer.MAX_VALUE so the cast to int cannot
            // go negative; e.g. 5,999 ms gives 5. Two messages in the same second share an id, so
            // the later one replaces the earlier.
            int notificationId = (int) (new Date().getTime() / 1000 % Integer.MAX_VALUE);

            String title = remoteMessage.getNotification().getTitle();
            String body = remoteMessage.getNotification().getBody();

            // The app name doubles as the channel id, so the channel created below and the builder
            // refer to the same channel.
            String CHANNEL_ID = getApplication().getString(R.string.app_name);

            String offerKey = remoteMessage.getData().get("OfferKey");
            String offerId = offerKey != null ? offerKey.trim() : null;

            Intent offerIntent = null;

            // A present but non-numeric OfferKey makes Integer.parseInt throw
            // NumberFormatException, so no notification is posted.
            if (offerId != null && !TextUtils.isEmpty(offerId)) {
                Bundle mBundle = new Bundle();
                offerIntent = new Intent(this, DetailsActivity.class);
                mBundle.putInt("offerId", Integer.parseInt(offerId));
                offerIntent.putExtras(mBundle);
            } else {
                offerIntent = new Intent(this, OfferScreenActivity.class);

            }
            // If the target activity is already on top, it gets the intent in onNewIntent instead
            // of a new instance; any activities above it are cleared.
            offerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // FLAG_ONE_SHOT lets this PendingIntent fire only once. The notification id as request
            // code and FLAG_UPDATE_CURRENT keep each notification's own offer.
            PendingIntent pendingIntent = PendingIntent.getActivity(this.getApplicationContext(), notificationId, offerIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);


            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
            // InboxStyle with a single line shows the body again in the expanded view.
            style.addLine(body);

            // Channels exist only from API 26; re-creating one with an existing id keeps any
            // importance the user has changed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = getString(R.string.app_name);
                String description = "Notification";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
                channel.setDescription(description);
                channel.enableVibration(true);
                channel.setLightColor(Color.BLUE);
                channel.setShowBadge(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(channel);

                }
            }

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
            // Vibration pattern, priority and lights take effect below API 26; from API 26 the
            // channel's settings govern them.
            mBuilder.setVibrate(new long[]{0, 100});
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setLights(Color.BLUE, 3000, 3000);
            mBuilder.setAutoCancel(false);
            mBuilder.setContentTitle(title);
            mBuilder.setContentText(body);
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setSmallIcon(R.drawable.logo_rp);
            mBuilder.setStyle(style);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo_rp));

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBuilder.setChannelId(CHANNEL_ID);
            }


            Notification notification = mBuilder.build();
            // Calling notify with an id already showing updates that notification in place.
            notificationManager.notify(notificationId, notification);
        }
    }
}
