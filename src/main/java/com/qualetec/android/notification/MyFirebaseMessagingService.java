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

import f.h.b.l_2;
import f.h.b.m_2;
import f.h.b.q;

import g.d.b.a0.t;

import java.util.Date;

/**
 * Posts a notification only when remoteMessage.x() is non-null. Messages without it are logged and
 * dropped.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void e(t remoteMessage) {
        Log.e("notify", "From: " + (remoteMessage.x() != null ? remoteMessage.x().a : null));

        // Check if message contains a notification payload.
        if (remoteMessage.x() != null) {
            // Notification id is the current epoch time in seconds, which is never negative. For
            // example, 1,700,000,000,000 ms becomes 1,700,000,000, which is below
            // Integer.MAX_VALUE and so unchanged. Two messages in the same second share an id, so
            // the later one replaces the earlier.
            int random_int = (int) (new Date().getTime() / 1000 % Integer.MAX_VALUE);

            String title = remoteMessage.x().a;
            String body = remoteMessage.x().b;

            // The app name string is used as both the channel id and the channel name.
            String CHANNEL_ID = getApplication().getString(R.string.app_name);

            // Build the data map from the message bundle, skipping reserved keys.
            if (remoteMessage.g_4 == null) {
                // The map is built once and cached in g_4 at the end of this block. Only String
                // values are kept; values of other types are dropped.
                Bundle bundle = remoteMessage.a_4;
                f.e.a<String, String> dataMap = new f.e.a<>();
                for (String key : bundle.keySet()) {
                    Object obj = bundle.get(key);
                    if (obj instanceof String) {
                        String value = (String) obj;
                        if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                            dataMap.put(key, value);
                        }
                    }
                }
                remoteMessage.g_4 = dataMap;
            }

            String offerKey = remoteMessage.g_4.get("OfferKey");
            // Surrounding whitespace is trimmed, so " 42 " opens details for offer 42. A value
            // that is not a decimal int makes Integer.parseInt throw NumberFormatException.
            String offerId = offerKey != null ? offerKey.trim() : null;

            Intent offerIntent = null;

            if (offerId != null && !TextUtils.isEmpty(offerId)) {
                Bundle mBundle = new Bundle();
                offerIntent = new Intent(this, DetailsActivity.class);
                mBundle.putInt("offerId", Integer.parseInt(offerId));
                offerIntent.putExtras(mBundle);
            } else {
                offerIntent = new Intent(this, OfferScreenActivity.class);

            }
            // If the target activity is already in the task, the activities above it are cleared.
            // The existing instance then receives the intent instead of a new one being created.
            offerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // FLAG_ONE_SHOT lets this PendingIntent fire only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 121, offerIntent, PendingIntent.FLAG_ONE_SHOT);


            q notificationManager = new q(this);
            m_2 style = new m_2();
            style.b.add(l_2.b(body));

            // Channels exist only from API 26. Recreating a channel with an existing id only
            // updates its name and description. Vibration, light and badge settings keep their
            // first values.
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
                    notificationManager.b.createNotificationChannel(channel);

                }
            }

            l_2 mBuilder = new l_2(this, CHANNEL_ID);
            // Vibration pattern: no delay, then vibrate for 100 ms.
            mBuilder.r.vibrate = new long[]{0, 100};
            mBuilder.i = 2;
            mBuilder.g(Color.BLUE, 3000, 3000);
            mBuilder.c(false);
            mBuilder.e(title);
            mBuilder.d(body);
            mBuilder.f = pendingIntent;
            mBuilder.r.icon = R.drawable.logo_rp;
            mBuilder.h(style);
            mBuilder.f(BitmapFactory.decodeResource(getResources(), R.drawable.logo_rp));

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBuilder.p = CHANNEL_ID;
            }


            Notification notification = mBuilder.a();
            Bundle extras = notification.extras;
            // Notifications flagged for the side channel are queued there instead of being posted directly.
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                // Queued under the same id used for direct posting.
                q.a sideChannelTask = new q.a(notificationManager.a_4.getPackageName(), random_int, null, notification);
                // The lock ensures only one q.c is ever created, even when messages arrive on
                // several threads.
                synchronized (q.f_4) {
                    if (q.g_4 == null) {
                        q.g_4 = new q.c(notificationManager.a_4.getApplicationContext());
                    }
                    q.g_4.c.obtainMessage(0, sideChannelTask).sendToTarget();
                }
                // Removes any notification already posted with this id, so it is not shown twice.
                notificationManager.b.cancel(null, random_int);
            } else {
                notificationManager.b.notify(null, random_int, notification);
            }
        }
    }
}
