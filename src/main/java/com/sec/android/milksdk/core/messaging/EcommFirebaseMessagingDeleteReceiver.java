/*
 * Handles the broadcast sent when a user dismisses a data-only push notification built by
 * EcommFirebaseMessagingService, and records it as an FCM_NOTIFICATION_DISMISS analytics event. It
 * sets up the event bus if needed, reads the notification channel importance, and then passes on
 * the type, id, message id and send time extras that the service put into the delete intent. Any
 * exception is logged and swallowed, so the broadcast never ends in a crash.
 */
package com.sec.android.milksdk.core.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.sec.android.milksdk.core.platform.EventBusHolder;

import logging.Logger2;

import res.AppResources;

import analytics.Analytics;

public class EcommFirebaseMessagingDeleteReceiver extends BroadcastReceiver {
    public static final String TAG = EcommFirebaseMessagingDeleteReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.d(TAG, "onReceive");

        try {
            // The receiver can run before anything else has set up the event bus, so the bus is
            // initialized here before Analytics is used.
            if (!EventBusHolder.isInitialized()) {
                EventBusHolder.initialize(context.getApplicationContext());
            }

            // Push notification has been deleted by user
            int importance = -1;
            // Notification channels exist only from Android O (API 26); on older releases the
            // importance stays -1 and is sent as -1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                NotificationChannel notificationChannel = notificationManager.getNotificationChannel(
                        context.getString(AppResources.NOTIFICATION_CHANNEL_ID));
                importance = notificationChannel.getImportance();
            }
            String type = intent.getStringExtra("type");
            String id = intent.getStringExtra("id");
            String messageId = intent.getStringExtra("message_id");
            String messageTime = intent.getStringExtra("message_time");
            Analytics.getInstance().trackNotificationEvent("FCM_NOTIFICATION_DISMISS", type, messageId, id, messageTime, importance);
        }
        catch (Exception ex) {
            Logger2.error(TAG, "Error dispatching deep link via notification", ex);
        }
    }
}
