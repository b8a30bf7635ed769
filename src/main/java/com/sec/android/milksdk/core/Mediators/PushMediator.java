package com.sec.android.milksdk.core.Mediators;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.sec.android.milksdk.core.platform.EventBusHolder;

import java.util.Map;

import res.AppResources;
import res.NotificationDefaults;

/**
 * Shows the chat SDK's pushes: a notification with the message's title and body that opens the
 * app.
 */
public class PushMediator {

    /** The notification id of chat pushes (the core SDK's own pushes use 1). */
    static final int CHAT_NOTIFICATION_ID = 2;

    private static final PushMediator INSTANCE = new PushMediator();

    public static PushMediator getInstance() {
        return INSTANCE;
    }

    /** Gives the SDK, whose context the pushes are shown with, the app's context when it has none. */
    public static void init(Context context) {
        EventBusHolder.initialize(context);
    }

    public void handleQuaviTroPushNotification(Map<String, String> data) {
        Context context = EventBusHolder.getInstance().getContext();
        if (context == null || data == null) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            launch = new Intent().setPackage(context.getPackageName());
        }
        launch.putExtra("route", data.get("route"));
        PendingIntent open = PendingIntent.getActivity(context, CHAT_NOTIFICATION_ID, launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(AppResources.NOTIFICATION_CHANNEL_ID))
                .setSmallIcon(NotificationDefaults.SMALL_ICON)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("body"))
                .setContentIntent(open)
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(CHAT_NOTIFICATION_ID, builder.build());
    }
}
