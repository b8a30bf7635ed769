/*
 * Resolves Android notification channels for marketing messages, builds the click and delete
 * intents sent to SmpReceiver, collects link bundles, logs bundle contents, decodes local images,
 * and picks a concrete display manager from a type string. Channel ids are cached per marketing
 * type through PrefManager. getNotificationChannelId reads that cache, creates a default channel
 * when nothing is stored, and then checks that the system really holds the channel. Type 1 maps to
 * a vibrating notice channel and type 2 to a silent marketing channel. Any other type reuses or
 * creates the marketing channel. Subclasses supply display and clear.
 */
package com.samsung.android.sdk.smp.display;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.SmpReceiver;
import com.samsung.android.sdk.smp.common.exception.InternalException$IllegalPushChannelException;
import com.samsung.android.sdk.smp.common.exception.InternalException$ImageDecodingException;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.ecomm.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public abstract class DisplayManager {

    @TargetApi(26)
    public static String createDefaultNotificationChannelByType(int marketingType, Context context) throws InternalException$IllegalPushChannelException {
        if (marketingType == 1) {
            createDefaultNotificationChannel(context, "ppmt_notice_cid", marketingType,
                    R.string.chan_ntc, true);
            return "ppmt_notice_cid";
        } else if (marketingType == 2) {
            createDefaultNotificationChannel(context, "ppmt_marketing_cid", marketingType,
                    R.string.chan_mkt, false);
            return "ppmt_marketing_cid";
        }

        // other types fall back to the marketing channel
        String marketingChannelId = PrefManager.getInstance(context).getNotiChannelId(2);
        // The recursion stops after one step because the type 2 branch returns without recursing.
        return TextUtils.isEmpty(marketingChannelId) ? createDefaultNotificationChannelByType(2, context)
                : marketingChannelId;
    }

    @TargetApi(26)
    public static void createDefaultNotificationChannel(Context context, String channelId, int marketingType,
                                                        int channelNameResId, boolean vibrate) throws InternalException$IllegalPushChannelException {
        NotificationManager notiManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A missing notification manager is reported as a channel exception, so callers get no id
        // and show nothing.
        if (notiManager == null) {
            SmpLog.e(TAG, "create default channel error. notification manager null");
            throw new InternalException$IllegalPushChannelException();
        }

        SmpLog.d(TAG, "create default channel - " + channelId);

        // The user-visible channel name comes from the given string resource, and the channel id
        // is the fixed string the caller passes.
        NotificationChannel channel = new NotificationChannel(channelId, context.getResources().getString(channelNameResId),
                NotificationManager.IMPORTANCE_HIGH);

        // Passing a null sound and null attributes makes the channel silent; lights are off and
        // only vibration follows the flag.
        channel.setSound(null, null);
        channel.enableVibration(vibrate);
        channel.enableLights(false);
        notiManager.createNotificationChannel(channel);

        // The id is cached only after createNotificationChannel returns, so later lookups for this
        // type skip creation.
        PrefManager.getInstance(context).setNotiChannelId(marketingType, channelId);
    }

    protected static final String TAG = "DisplayManager";

    @TargetApi(26)
    public static String getNotificationChannelId(int marketingType, Context context) throws InternalException$IllegalPushChannelException {
        PrefManager prefManager = PrefManager.getInstance(context);

        NotificationManager notiManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // This check runs before any channel is created, so a missing manager fails without
        // touching the cache.
        if (notiManager == null) {
            SmpLog.e(TAG, "cannot show noti : notification manager null");
            throw new InternalException$IllegalPushChannelException();
        }

        String channelId = prefManager.getNotiChannelId(marketingType);
        if (TextUtils.isEmpty(channelId)) {
            channelId = createDefaultNotificationChannelByType(marketingType, context);
        }

        // A cached id counts only while the system still returns its channel. If the channel was
        // removed after caching, this throws instead of recreating it.
        NotificationChannel channel = notiManager.getNotificationChannel(channelId);
        if (channel == null) {
            SmpLog.e(TAG, "cannot show noti : channel is not created");
            throw new InternalException$IllegalPushChannelException();
        }

        return channelId;
    }

    public abstract boolean clear(int marketingType, Context context);
    public abstract void display(Context context, Bundle data, DisplayResultHandler resultHandler);


    /**
     * Links are stored in list order under click_link0, click_link1 and so on, and p_link carries
     * isMaterial. linkList must not be null.
     */
    public static Intent getClickIntent(Context context, String mid, boolean isMaterial,
                                        ArrayList<Bundle> linkList) {
        Intent intent = new Intent(context, SmpReceiver.class);
        intent.setAction("com.samsung.android.sdk.smp.MARKETING_CLICK");
        intent.putExtra("mid", mid);
        intent.putExtra("p_link", isMaterial);

        for (int cnt = 0; cnt < linkList.size(); cnt++) {
            intent.putExtra("click_link" + cnt, linkList.get(cnt));
        }

        return intent;
    }

    /**
     * display_id carries clearTag, and the marketing type travels as a String extra, unlike the
     * int used for channels.
     */
    public static Intent getDeleteIntent(Context context, String mid, String marketingType, int clearTag) {
        Intent intent = new Intent(context, SmpReceiver.class);
        intent.setAction("com.samsung.android.sdk.smp.MARKETING_CLEAR");
        intent.putExtra("mid", mid);
        intent.putExtra("display_id", clearTag);
        intent.putExtra("marketingType", marketingType);
        return intent;
    }


    /**
     * Reads at most five bundles, linkTag0 to linkTag4, and stops at the first missing index. For
     * example, if indexes 0, 1 and 3 exist, only 0 and 1 are returned.
     */
    public static ArrayList<Bundle> getLinkList(Bundle data, String linkTag) {
        ArrayList<Bundle> linkList = new ArrayList<Bundle>();

        for (int cnt = 0; cnt < 5; cnt++) {
            Bundle linkBundle = data.getBundle(linkTag + cnt);
            if (linkBundle == null) {
                break;
            }
            linkList.add(linkBundle);
        }

        return linkList;
    }

    /**
     * Logs nothing for null data. Otherwise the log line looks like "[a:1,b:x,]", keeping the
     * trailing comma.
     */
    public static void printBundle(Bundle data) {
        if (data != null) {
            Set<String> keySet = data.keySet();
            StringBuilder logBuilder = new StringBuilder();

            Iterator<String> keyIterator = keySet.iterator();
            String key;
            logBuilder.append("[");
            while (keyIterator.hasNext()) {
                key = keyIterator.next();
                logBuilder.append(key);
                logBuilder.append(":");
                logBuilder.append(data.get(key));
                logBuilder.append(",");
            }
            logBuilder.append("]");

            SmpLog.i(TAG, "data:" + logBuilder.toString());
        }
    }

    public static Bitmap decodeFile(String imageUrl) throws InternalException$ImageDecodingException {
        if (imageUrl == null) {
            throw new InternalException$ImageDecodingException("empty image url");
        }

        Uri uri = Uri.parse(imageUrl);
        Bitmap image = BitmapFactory.decodeFile(uri.getPath());

        // A null bitmap, meaning the file is missing or not a decodable image, becomes an
        // exception that names the URL.
        if (image == null) {
            throw new InternalException$ImageDecodingException(imageUrl + " can't be decoded");
        }
        return image;
    }

    /**
     * Returns null for any type other than "1" or "2", so callers must check the result before
     * calling display or clear.
     */
    public static DisplayManager getDisplayManager(String displayType) {
        DisplayManager displayManager = null;
        if ("1".equals(displayType)) {
            displayManager = new NotificationDisplayManager();
        } else if ("2".equals(displayType)) {
            displayManager = new PopupDisplayManager();
        }
        return displayManager;
    }
}
