/*
 * Handles a tap on a notification built by EcommFirebaseMessagingService. It opens the
 * notification's deep link and, for data-only pushes, records an FCM_NOTIFICATION_OPEN analytics
 * event. The broadcast intent is cloned into an ACTION_VIEW intent, so every extra also reaches
 * the activity that handles the link. Any exception is logged and swallowed.
 */
package com.sec.android.milksdk.core.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.sec.android.milksdk.core.platform.EventBusHolder;

import logging.Logger2;

import res.AppResources;

import analytics.Analytics;

public class EcommFirebaseMessagingReceiver extends BroadcastReceiver {
    public static final String TAG = EcommFirebaseMessagingReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.d(TAG, "onReceive");

        try {
            if (!EventBusHolder.isInitialized()) {
                EventBusHolder.initialize(context.getApplicationContext());
            }

            // Permits dynamic deep links originating via a PN
            String deepLinkUri = intent.getStringExtra("deepLinkUri");
            Logger2.d(TAG, "Deep link: " + deepLinkUri);

            // Copying the broadcast intent keeps its extras, such as type, id and click_action,
            // for the activity that opens the link.
            Intent intentNew = new Intent(intent);
            intentNew.setAction(android.content.Intent.ACTION_VIEW);
            intentNew.setData(Uri.parse(deepLinkUri));
            // The copied intent still names this receiver as its component. Clearing it makes the
            // system resolve the intent by action and URI rather than delivering it back here.
            intentNew.setComponent(null);
            // Starting an activity from a receiver's context needs NEW_TASK. setFlags also
            // replaces any flags copied from the broadcast.
            intentNew.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentNew);

            // is_notification is true when the push carried a notification payload. Only data-only
            // pushes, which the service already tracked as received, get an open event here.
            // Importance stays -1 below Android O.
            if (!intent.getBooleanExtra("is_notification", false)) {
                // Push notification has been opened by user
                int importance = -1;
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
                Analytics.getInstance().trackNotificationEvent("FCM_NOTIFICATION_OPEN", type, messageId, id, messageTime, importance);
            }
        }
        catch (Exception ex) {
            Logger2.error(TAG, "Error dispatching deep link via notification", ex);
        }
    }
}
