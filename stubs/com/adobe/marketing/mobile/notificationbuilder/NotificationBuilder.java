// Stand-in for the marketing SDK's push notification builder: a notification from the adb_*
// keys of a push payload (title, body, channel, small icon, priority, visibility, sticky, count,
// ticker, sound, and the link it opens). Images are not fetched.
package com.adobe.marketing.mobile.notificationbuilder;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.util.DataReader;
import com.adobe.marketing.mobile.util.StringUtils;

import java.util.Map;

public final class NotificationBuilder {
    static final String DEFAULT_CHANNEL = "AEPSDK Default Channel";

    private NotificationBuilder() {
    }

    public static NotificationCompat.Builder constructNotificationBuilder(Map<String, Object> data)
            throws NotificationConstructionFailedException {
        Application context = MobileCore.getApplication();
        if (context == null) {
            throw new NotificationConstructionFailedException("The application is not set, no notification can be built.");
        }
        String channelId = DataReader.optString(data, "adb_channel_id", null);
        if (StringUtils.isNullOrEmpty(channelId)) {
            channelId = DEFAULT_CHANNEL;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Only these basic fields are set here; the real builder also reads a template type from
        // the payload to choose a layout, and adds images and action buttons.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(DataReader.optString(data, "adb_title", null))
                .setContentText(DataReader.optString(data, "adb_body", null))
                .setTicker(DataReader.optString(data, "adb_ticker", null))
                .setSmallIcon(smallIcon(context, DataReader.optString(data, "adb_small_icon", null)))
                .setPriority(NotificationPriority.fromString(DataReader.optString(data, "adb_n_priority", null)).value)
                .setVisibility(NotificationVisibility.fromString(DataReader.optString(data, "adb_n_visibility", null)).value)
                .setAutoCancel(!"true".equals(DataReader.optString(data, "adb_sticky", null)));
        String count = DataReader.optString(data, "adb_n_count", null);
        if (count != null && count.matches("\\d+")) {
            builder.setNumber(Integer.parseInt(count));
        }
        String sound = DataReader.optString(data, "adb_sound", null);
        if (!StringUtils.isNullOrEmpty(sound)) {
            int soundId = context.getResources().getIdentifier(sound, "raw", context.getPackageName());
            builder.setSound(soundId != 0 ? Uri.parse("android.resource://" + context.getPackageName() + "/" + soundId)
                    : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }
        String uri = DataReader.optString(data, "adb_uri", null);
        Intent open = !StringUtils.isNullOrEmpty(uri) ? new Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (open != null) {
            open.setPackage(context.getPackageName());
            builder.setContentIntent(PendingIntent.getActivity(context, 0, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return builder;
    }

    private static int smallIcon(Application context, String name) {
        int icon = StringUtils.isNullOrEmpty(name) ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (icon == 0) {
            icon = context.getApplicationInfo().icon;
        }
        return icon != 0 ? icon : android.R.drawable.sym_def_app_icon;
    }
}
