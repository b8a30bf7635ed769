/*
 * Builds and posts Android status-bar notifications for marketing messages described by a Bundle,
 * and cancels them by display id. display reads the display id and calls getNotification, which
 * assembles a Notification.Builder from the feed and effect types, buttons, banner or flipper
 * RemoteViews, and click and delete PendingIntents. display then applies setNotificationConfigs,
 * posts the result and maps each thrown internal exception to a feedback event for the
 * DisplayResultHandler. The static mIsClickIntentLaunchable flag is written while the click
 * PendingIntent is built and read by display right after, so those two steps must run in that
 * order within one call. Group, color, vibration and sound settings are read from the shared
 * PrefManager while holding its lock.
 */
package com.samsung.android.sdk.smp.display;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.samsung.android.sdk.smp.common.util.SmpBroadcastHelper;

import com.samsung.android.sdk.smp.SmpException$IllegalStateException;
import com.samsung.android.sdk.smp.SmpReceiver;
import com.samsung.android.sdk.smp.common.constants.FeedbackEvent;
import com.samsung.android.sdk.smp.common.exception.InternalException$AppIconNotfoundException;
import com.samsung.android.sdk.smp.common.exception.InternalException$IllegalPushChannelException;
import com.samsung.android.sdk.smp.common.exception.InternalException$ImageDecodingException;
import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidArgumentException;
import com.samsung.android.sdk.smp.common.exception.InternalException$NotSupportedTypeException;
import com.samsung.android.sdk.smp.common.exception.InternalException$WrongMarketingDataException;
import com.samsung.android.sdk.smp.common.interfaces.SharedDataManager;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.ApiValidationCheckUtil;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.PackageManagerUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.marketing.LandingIntentGenerator;
import com.samsung.android.sdk.smp.marketing.MarketingLink;
import com.samsung.ecomm.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * DisplayManager implementation for the notification bar; every builder helper is static and only
 * clear and display are instance methods.
 */
public final class NotificationDisplayManager extends DisplayManager {

    private static final String TAG = "NotificationDisplayManager";

    /**
     * Set while a click PendingIntent is built: true for a direct landing or delete intent, false
     * when only the fallback landing intent was produced. display reads it to report
     * landing_page_may_not_launchable. Because it is static, it holds the result of the most
     * recent build across all callers.
     */
    public static boolean mIsClickIntentLaunchable;

    /**
     * Assembles the notification for one message, or returns null when the types or required
     * fields are invalid. The feed type (1 to 3) decides the collapsed content: basic text, a
     * banner image or a folded flipper. The effect type (1, 2, 4 or 5) adds nothing, a big
     * picture, big text or an expanded flipper. Content and delete intents are attached after
     * build and use displayId as their request code.
     */
    public static Notification getNotification(Context context, Bundle data, int displayId) throws InternalException$ImageDecodingException, InternalException$IllegalPushChannelException,
            InternalException$AppIconNotfoundException, InternalException$NotSupportedTypeException, InternalException$WrongMarketingDataException, InternalException$InvalidArgumentException {
        // Example: f_type 2 with e_type 4 passes; e_type 3, or a missing key read as -1, returns
        // null before any other work is done.
        int feedType = data.getInt("f_type", -1);
        int effectType = data.getInt("e_type", -1);
        if (feedType < 1 || feedType > 3 || (effectType != 1
                && effectType != 2 && effectType != 4 && effectType != 5)) {
            SmpLog.e(TAG, "fail to get notification. not supported type");
            return null;
        }

        String mid = data.getString("mid");
        String tickerText = data.getString("ticker");

        try {
            // Returns null rather than throwing when the SDK is not in a usable state, so display
            // sees no exception from this check.
            ApiValidationCheckUtil.checkSmpApiValidity();
        } catch (SmpException$IllegalStateException e) {
            SmpLog.e(TAG, "fail to get notification. IllegalStateException. " + e.toString());
            return null;
        }

        int smallIconId;
        try {
            // Any failure to read the app icon, including a zero or negative id, becomes
            // AppIconNotfoundException, which display reports as "app_icon_not_found".
            ApplicationInfo appInfo = PackageManagerUtil.getApplicationInfo(context, 0, context.getPackageName());
            smallIconId = appInfo.icon;
            if (smallIconId <= 0) {
                throw new InternalException$AppIconNotfoundException();
            }
        } catch (Exception e) {
            SmpLog.e("DisplayManager", e.toString());
            throw new InternalException$AppIconNotfoundException();
        }

        String smallIconPath = data.getString("small_icon");

        // Only the main click links are checked here. At least one is required because the content
        // PendingIntent below is built from this list.
        ArrayList<Bundle> clickLinkList = getLinkList(data, "click_link");
        if (TextUtils.isEmpty(mid) || TextUtils.isEmpty(tickerText) || clickLinkList.size() == 0) {
            SmpLog.e(TAG, "fail to get notification. invalid data");
            return null;
        }

        // Read once here for the content intent and read again below for the buttons; both reads
        // use the same key.
        boolean isPLink = data.getBoolean("p_link", false);

        int channelType = data.getInt("channel_type", -1);
        // The channel id comes from the channel type stored with the message.
        // setNotificationConfigs later applies legacy sound and vibration only when the built
        // notification has no channel id.
        String pushChannel = getNotificationChannelId(channelType, context);
        Notification.Builder builder = new Notification.Builder(context, pushChannel)
                .setOngoing(false)
                .setTicker(tickerText);

        // A custom small icon file is decoded into a bitmap icon; otherwise the app icon resource
        // id checked above is used. An app without an icon therefore fails even when a custom file
        // is given.
        if (!TextUtils.isEmpty(smallIconPath)) {
            Bitmap smallIconBmp = decodeFile(smallIconPath);
            Icon smallIcon = Icon.createWithBitmap(smallIconBmp);
            builder.setSmallIcon(smallIcon);
        } else {
            builder.setSmallIcon(smallIconId);
        }

        // Feed type 1 gets its title, text and large icon here. Effect types 4 and 2 call
        // setBasicBuilder again below, which sets the same values a second time.
        if (feedType == 1) {
            setBasicBuilder(context, builder, data);
        }

        switch (effectType) {
            case 1:
                break;
            // Big text uses content_text as the expanded body. When present, sub_content_text
            // replaces the collapsed line that setBasicBuilder set.
            case 4: {
                setBasicBuilder(context, builder, data);
                String bigTextString = data.getString("content_text");

                if (bigTextString == null) {
                    SmpLog.e(TAG, "fail to build bigtext notification. invalid map");
                    return null;
                }
                Notification.BigTextStyle style = new Notification.BigTextStyle().bigText(bigTextString);
                builder.setStyle(style);

                String subString = data.getString("sub_content_text");
                if (subString != null) {
                    builder.setContentText(subString);
                }
                break;
            }
            // Big picture requires both a summary and an image path. Any exception from decodeFile
            // propagates to the caller.
            case 2: {
                setBasicBuilder(context, builder, data);
                String bigPictureSummaryText = data.getString("content_text");
                String bigPictureImagePath = data.getString("big_picture");

                if (bigPictureSummaryText == null || TextUtils.isEmpty(bigPictureImagePath)) {
                    SmpLog.e(TAG, "fail to build bigpicture notification. invalid map");
                    return null;
                }
                Bitmap bigPictureImage = decodeFile(bigPictureImagePath);
                Notification.BigPictureStyle style = new Notification.BigPictureStyle()
                        .bigPicture(bigPictureImage)
                        .setSummaryText(bigPictureSummaryText);
                builder.setStyle(style);

                String subString = data.getString("sub_content_text");
                if (subString != null) {
                    builder.setContentText(subString);
                }
                break;
            }
        }

        String groupname;
        // The group key is read under the PrefManager lock. An empty or missing value leaves the
        // notification ungrouped.
        SharedDataManager pm = PrefManager.getInstance(context);
        synchronized (pm) {
            groupname = pm.getString("noti_group", null);
        }
        if (!TextUtils.isEmpty(groupname)) {
            builder.setGroup(groupname);
        }

        String airReplyMid = data.getString("mid");

        // Buttons are taken from noti_button0, noti_button1 and noti_button2 in order, and
        // collection stops at the first missing key. With keys 0 and 2 present, only one button is
        // added.
        ArrayList<Bundle> buttonList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Bundle buttonBundle = data.getBundle("noti_button" + i);
            if (buttonBundle == null) {
                break;
            }
            buttonList.add(buttonBundle);
        }

        boolean isPLinkForButton = data.getBoolean("p_link", false);

        for (int i = 0; i < buttonList.size(); i++) {
            Bundle buttonBundle = buttonList.get(i);
            String text = buttonBundle.getString("title");
            PendingIntent pendingIntent;

            ArrayList<Bundle> linkList = new ArrayList<>();
            // Each button carries up to five links under click_link0 to click_link4, again
            // stopping at the first gap.
            Bundle buttonBundleForLink = data.getBundle("noti_button" + i);
            if (buttonBundleForLink != null) {
                for (int k = 0; k < 5; k++) {
                    Bundle linkBundle = buttonBundleForLink.getBundle("click_link" + k);
                    if (linkBundle == null) {
                        break;
                    }
                    linkList.add(linkBundle);
                }
            }

            // On Android 12 and later, with a matching target SDK, the button opens its landing
            // activity directly. This call also writes mIsClickIntentLaunchable, which the content
            // intent built below overwrites afterwards.
            if (DeviceInfoUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = getClickPendingIntentSOrOver(context, airReplyMid, displayId, linkList,
                        true, isPLinkForButton);
            } else {
                // Older targets route the button to SmpReceiver as a broadcast carrying the
                // message id, its links and a per-button feedback event. The action differs per
                // button index, so the three PendingIntents stay distinct even though all share
                // displayId as request code.
                Intent buttonIntent = new Intent(context, SmpReceiver.class);
                FeedbackEvent feedbackEvent = FeedbackEvent.CLICKED;
                String buttonIntentAction = null;
                switch (i) {
                    case 0:
                        buttonIntentAction = "com.samsung.android.sdk.smp.MARKETING_BUTTON_1_CLICK";
                        feedbackEvent = FeedbackEvent.CLICKED_BUTTON_1;
                        break;
                    case 1:
                        buttonIntentAction = "com.samsung.android.sdk.smp.MARKETING_BUTTON_2_CLICK";
                        feedbackEvent = FeedbackEvent.CLICKED_BUTTON_2;
                        break;
                    case 2:
                        buttonIntentAction = "com.samsung.android.sdk.smp.MARKETING_BUTTON_3_CLICK";
                        feedbackEvent = FeedbackEvent.CLICKED_BUTTON_3;
                        break;
                }
                buttonIntent.setAction(buttonIntentAction);
                buttonIntent.putExtra("mid", airReplyMid);
                buttonIntent.putExtra("p_link", isPLinkForButton);
                buttonIntent.putExtra("feedback_event", feedbackEvent.value);
                buttonIntent.putExtra("displayid", displayId);

                // Links are copied as click_link0, click_link1 and so on, matching the key scheme
                // they were read with.
                int linkNum = linkList.size();
                for (int j = 0; j < linkNum; j++) {
                    Bundle linkBundle = linkList.get(j);
                    buttonIntent.putExtra("click_link" + j, linkBundle);
                }

                pendingIntent = PendingIntent.getBroadcast(context, displayId, buttonIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // Actions are created without an icon; the title is null if the button bundle has
            // none.
            Notification.Action action = new Notification.Action.Builder(null, text, pendingIntent).build();
            builder.addAction(action);
        }

        // Feed type 2 shows a single decoded banner image in the collapsed layout, and feed type 3
        // builds a folded flipper. A flipper comes back null when its path list is missing, which
        // leaves the default content view in place.
        RemoteViews bannerFoldedViewFlipperRemoteView = null;
        switch (feedType) {
            case 2: {
                String bannerImagePath = data.getString("banner");

                if (bannerImagePath == null) {
                    SmpLog.e(TAG, "fail to make notification. banner path null");
                    return null;
                }
                Bitmap bannerImage = decodeFile(bannerImagePath);

                // The layout depends on the device contents type, and this call may throw
                // NotSupportedTypeException.
                RemoteViews bannerRemoteView = new RemoteViews(context.getPackageName(), getBannerOrFoldedViewFlipperLayoutId(context));
                bannerRemoteView.setImageViewBitmap(R.id.banner_icon, bannerImage);
                bannerFoldedViewFlipperRemoteView = bannerRemoteView;
                break;
            }
            case 3: {
                bannerFoldedViewFlipperRemoteView = getViewFlipperRemoteView(context, data, false);
                break;
            }
        }

        // Only effect type 5 builds the expanded flipper, which reads the e_ prefixed keys.
        RemoteViews expandedViewFlipperRemoteView = null;
        switch (effectType) {
            case 5: {
                expandedViewFlipperRemoteView = getViewFlipperRemoteView(context, data, true);
                break;
            }
        }

        if (bannerFoldedViewFlipperRemoteView != null) {
            builder.setCustomContentView(bannerFoldedViewFlipperRemoteView);
        }
        if (expandedViewFlipperRemoteView != null) {
            builder.setCustomBigContentView(expandedViewFlipperRemoteView);
        }

        // The click and delete intents are assigned on the built Notification rather than through
        // the builder.
        Notification notification = builder.build();

        PendingIntent clickIntent;
        // The content intent is computed after all buttons, so its write of
        // mIsClickIntentLaunchable is the one display reads. Before Android 12 the broadcast path
        // always counts as launchable.
        if (DeviceInfoUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            clickIntent = getClickPendingIntentSOrOver(context, mid, displayId, clickLinkList,
                    false, isPLink);
        } else {
            Intent clickPushIntent = getClickIntent(context, mid, isPLink, clickLinkList);
            mIsClickIntentLaunchable = true;
            clickIntent = PendingIntent.getBroadcast(context, displayId, clickPushIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        notification.contentIntent = clickIntent;

        // Swiping the notification away sends the delete broadcast built by getDeleteIntent for
        // this message and display id.
        PendingIntent deleteIntent = PendingIntent.getBroadcast(context, displayId, getDeleteIntent(context, mid,
                "1", displayId), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        notification.deleteIntent = deleteIntent;
        return notification;
    }

    /**
     * Builds a ViewFlipper RemoteViews with one child view per image, reading the f_ keys for the
     * collapsed view or the e_ keys when isExpanding is true. Returns null when the path list is
     * absent. Throws ImageDecodingException when the period is missing or not positive, or when
     * the list is empty.
     */
    public static RemoteViews getViewFlipperRemoteView(Context context, Bundle data, boolean isExpanding)
            throws InternalException$ImageDecodingException, InternalException$InvalidArgumentException,
            InternalException$NotSupportedTypeException {
        String keyFlipPath = "f_flip_path";
        String keyFlipAnim = "f_flip_anim";
        String keyFlipPeriod = "f_flip_period";

        if (isExpanding) {
            keyFlipPath = "e_flip_path";
            keyFlipAnim = "e_flip_anim";
            keyFlipPeriod = "e_flip_period";
        }

        ArrayList<String> imagePathList = data.getStringArrayList(keyFlipPath);

        if (imagePathList == null) {
            SmpLog.e(TAG, "fail to make notification. flipper paths null");
            return null;
        }

        // All images are decoded before any view is created, so one failing path aborts the whole
        // flipper.
        ArrayList<Bitmap> flipImageBmpList = new ArrayList<>();
        for (String path : imagePathList) {
            Bitmap bitmap = decodeFile(path);
            flipImageBmpList.add(bitmap);
        }

        // Both branches read the key already chosen above. A missing period reads as 0 and is
        // rejected below.
        int flipPeriod;
        if (isExpanding) {
            flipPeriod = data.getInt(keyFlipPeriod);
        } else {
            flipPeriod = data.getInt(keyFlipPeriod);
        }
        // Example: three paths with f_flip_period 3000 pass, while an empty path list or a period
        // of 0 throws.
        if (flipPeriod <= 0 || flipImageBmpList.size() <= 0) {
            SmpLog.e(TAG, "fail to make notification. invalid flipper period, images");
            throw new InternalException$ImageDecodingException();
        }

        int animType;
        if (isExpanding) {
            animType = data.getInt(keyFlipAnim, 0);
        } else {
            animType = data.getInt(keyFlipAnim, 0);
        }

        int viewFlipperId;
        // The animation type selects which of the layout's flipper views is shown. Values 1 to 3
        // pick an animated flipper; any other value, including a missing key read as 0, picks the
        // plain one.
        switch (animType) {
            case 1:
                viewFlipperId = R.id.viewflipper_anim1;
                break;
            case 2:
                viewFlipperId = R.id.viewflipper_anim2;
                break;
            case 3:
                viewFlipperId = R.id.viewflipper_anim3;
                break;
            default:
                viewFlipperId = R.id.viewflipper;
        }

        RemoteViews viewflipperDefaultView = new RemoteViews(context.getPackageName(), R.layout.noti_viewflipper);
        // Only the chosen flipper is made visible and given the interval, which setFlipInterval
        // takes in milliseconds. Children must therefore be added to that same view id.
        viewflipperDefaultView.setViewVisibility(viewFlipperId, View.VISIBLE);
        viewflipperDefaultView.setInt(viewFlipperId, "setFlipInterval", flipPeriod);

        Iterator<Bitmap> iteratorBmp = flipImageBmpList.iterator();
        while (iteratorBmp.hasNext()) {
            RemoteViews viewflipperView;
            if (isExpanding) {
                // The contents type is checked for every image, and a type3 device cannot show an
                // expanded flipper.
                String type = DeviceInfoUtil.getContentsType(context);
                int expandedViewFlipperLayoutId;
                if ("type3".equals(type)) {
                    SmpLog.e(TAG, "fail to get expanded viewflipper layout id. invalid contents type : " + type);
                    throw new InternalException$NotSupportedTypeException();
                }
                expandedViewFlipperLayoutId = R.layout.expanded_viewflipper;
                viewflipperView = new RemoteViews(context.getPackageName(), expandedViewFlipperLayoutId);

                Bitmap bmp = iteratorBmp.next();
                viewflipperView.setImageViewBitmap(R.id.flipper_expanded_icon, bmp);
            } else {
                // Collapsed children reuse the banner layout and its banner_icon view, with one
                // image per child.
                viewflipperView = new RemoteViews(context.getPackageName(), getBannerOrFoldedViewFlipperLayoutId(context));

                Bitmap bmp = iteratorBmp.next();
                viewflipperView.setImageViewBitmap(R.id.banner_icon, bmp);
            }

            viewflipperDefaultView.addView(viewFlipperId, viewflipperView);
        }

        return viewflipperDefaultView;
    }

    /**
     * Selects the collapsed banner layout for the device contents type. type2 gets the tablet
     * layout, type3 is rejected, and any other value gets the default layout.
     */
    public static int getBannerOrFoldedViewFlipperLayoutId(Context context)
            throws InternalException$NotSupportedTypeException {
        String type = DeviceInfoUtil.getContentsType(context);
        if ("type3".equals(type)) {
            SmpLog.e(TAG, "fail to get banner or viewflipper layout id. invalid contents type : " + type);
            throw new InternalException$NotSupportedTypeException();
        }
        if ("type2".equals(type)) {
            return R.layout.noti_banner_or_folded_viewflipper_for_tablet;
        }
        return R.layout.noti_banner_or_folded_viewflipper;
    }

    /**
     * Sets the title, the text and optionally a large icon. Returns without changes when
     * content_title or content_text is missing, and callers carry on building either way.
     */
    public static void setBasicBuilder(final Context context, Notification.Builder builder, Bundle data)
            throws InternalException$ImageDecodingException,
            InternalException$InvalidArgumentException, InternalException$AppIconNotfoundException {
        String contentTitle = data.getString("content_title");
        String textString = data.getString("content_text");

        if (contentTitle == null || textString == null) {
            SmpLog.e(TAG, "fail to build basic notification. invalid params");
            return;
        }

        // The large icon is resolved even when noti_big_icon is false, so a bad large_icon path or
        // a missing app icon still fails the build.
        Bitmap largeIconBitmap;
        String largeIconPath = data.getString("large_icon");
        if (!TextUtils.isEmpty(largeIconPath)) {
            largeIconBitmap = decodeFile(largeIconPath);
        } else {
            try {
                ApplicationInfo applicationInfo = PackageManagerUtil.getApplicationInfo(context, 0, context.getPackageName());
                Drawable drawable = applicationInfo.loadIcon(context.getPackageManager());
                // A non-bitmap app icon, such as an adaptive icon, is drawn onto a new ARGB canvas
                // at its intrinsic size. A drawable without an intrinsic size reports -1, which
                // makes createBitmap throw; that error surfaces as AppIconNotfoundException.
                if (drawable instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    largeIconBitmap = bitmapDrawable.getBitmap();
                } else {
                    largeIconBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(largeIconBitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }
            } catch (Exception e) {
                SmpLog.e(TAG, e.toString());
                throw new InternalException$AppIconNotfoundException();
            }
        }

        boolean isBigIconSupported = data.getBoolean("noti_big_icon");
        if (isBigIconSupported) {
            builder.setContentTitle(contentTitle)
                    .setContentText(textString)
                    .setLargeIcon(largeIconBitmap);
        } else {
            builder.setContentTitle(contentTitle)
                    .setContentText(textString);
        }
    }

    /**
     * Applies shared settings to a built notification: a when value of 0, auto-cancel on tap and
     * the stored color. Priority, sound and vibration are set on the notification itself only when
     * it has no channel id.
     */
    public static void setNotificationConfigs(Context context, Notification notification) {
        notification.when = 0;
        // This assignment replaces any flags the builder set, leaving only auto-cancel.
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        int notiColor = 0;
        SharedDataManager pm = PrefManager.getInstance(context);
        synchronized (pm) {
            notiColor = pm.getInteger(0, "noti_color");
        }
        // A stored color of 0 means none was set, so the builder's default color stays.
        if (notiColor != 0) {
            notification.color = notiColor;
        }

        if (notification.getChannelId() == null) {
            notification.priority = Notification.PRIORITY_MAX;

            if (context != null) {
                long[] vibrationPattern = null;
                SharedDataManager prefManager = PrefManager.getInstance(context);
                boolean isVibrationEnabled;
                synchronized (prefManager) {
                    isVibrationEnabled = prefManager.getBoolean("noti_vibrate_enabled");
                }
                if (isVibrationEnabled) {
                    String patternJson;
                    synchronized (prefManager) {
                        patternJson = prefManager.getString("noti_vibrate_pattern", "");
                    }
                    try {
                        // The pattern is a JSON array of milliseconds; for example,
                        // [0,200,100,200] becomes {0, 200, 100, 200}. A stored value that is not a
                        // JSON array leaves vibrationPattern null, and the default vibration is
                        // used instead.
                        JSONArray arr = new JSONArray(patternJson);
                        vibrationPattern = new long[arr.length()];
                        for (int i = 0; i < arr.length(); i++) {
                            vibrationPattern[i] = arr.getLong(i);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (vibrationPattern == null) {
                        notification.defaults |= Notification.DEFAULT_VIBRATE;
                    } else {
                        notification.vibrate = vibrationPattern;
                    }
                }

                boolean isSoundEnabled;
                synchronized (prefManager) {
                    isSoundEnabled = prefManager.getBoolean("noti_sound_enabled");
                }
                if (isSoundEnabled) {
                    String soundUri;
                    synchronized (prefManager) {
                        soundUri = prefManager.getString("noti_sound_uri", "");
                    }
                    // An empty stored URI selects the system default sound; any other value is
                    // parsed as the sound URI.
                    if (TextUtils.isEmpty(soundUri)) {
                        notification.defaults |= Notification.DEFAULT_SOUND;
                    } else {
                        notification.sound = Uri.parse(soundUri);
                    }
                }
            }
        }
    }

    /**
     * Builds the PendingIntent for a tap on the notification or on one of its buttons, for Android
     * 12 and later, where landing activities start directly instead of through a broadcast. Links
     * are tried in order and the first one that yields an intent wins. If none yields one, the
     * first link is tried again with the fourth argument set to false, and that result is marked
     * as possibly not launchable.
     */
    @TargetApi(Build.VERSION_CODES.S)
    public static PendingIntent getClickPendingIntentSOrOver(Context context,
            String mid, int displayId, ArrayList<Bundle> clickLinkList, boolean isButton, boolean isPLink)
            throws InternalException$WrongMarketingDataException, InternalException$InvalidArgumentException {
        SmpLog.i(TAG, mid, "get click pending intent. isButton:" + isButton + ", isPLink:" + isPLink);
        LandingIntentGenerator landingIntentGenerator = new LandingIntentGenerator(LandingIntentGenerator.RunType.RUN_VIA_NOTIFICATION);
        Intent clickIntent;
        MarketingLink linkForLandingActivity = null;
        for (Bundle linkBundle : clickLinkList) {
            MarketingLink marketingLink = MarketingLink.parse(linkBundle);
            // An ignore link turns the tap into the delete broadcast and ends the loop, even if
            // later links are valid.
            if ("ignore".equals(marketingLink.mType)) {
                SmpLog.i(TAG, mid, "click intent : switch to delete intent. link type:" + marketingLink.mType);
                clickIntent = getDeleteIntent(context, mid, "1", displayId);
                mIsClickIntentLaunchable = true;
                return PendingIntent.getBroadcast(context, displayId, clickIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }
            clickIntent = landingIntentGenerator.getLandingIntentByLinkType(context,
                    mid, marketingLink, true, isButton, isPLink);
            if (clickIntent != null) {
                mIsClickIntentLaunchable = true;
                return PendingIntent.getActivity(context, displayId, clickIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                // Only the first link that produced no intent is kept for the fallback. For
                // example, if links A and B both fail, the fallback retries A.
                if (linkForLandingActivity == null) {
                    linkForLandingActivity = marketingLink;
                }
            }
        }
        clickIntent = landingIntentGenerator.getLandingIntentByLinkType(context,
                mid, linkForLandingActivity, false, isButton, isPLink);
        // When the fallback also yields no intent, the failure is reported with
        // landing_page_error, which display turns into CONTENTS_FILE_ERROR.
        if (clickIntent == null) {
            SmpLog.e(TAG, mid, "fail to get click intent. nothing supported");
            throw new InternalException$WrongMarketingDataException("landing_page_error");
        } else {
            SmpLog.w(TAG, mid, "landing page may not be launchable");
            mIsClickIntentLaunchable = false;
            return PendingIntent.getActivity(context, displayId, clickIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * Cancels the posted notification with this id and returns true. Returns false for a null
     * context, an id of 0 or less, or an unavailable NotificationManager.
     */
    @Override
    public final boolean clear(int displayId, Context context) {
        SmpLog.i(TAG, "clear notification in the noti bar. displayId : " + displayId);
        if (context != null && displayId > 0) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(displayId);
                return true;
            }
        }
        return false;
    }

    /**
     * Posts the notification described by data and reports the outcome to dataHandler. Each
     * internal exception is converted into a feedback event, with an optional detail string.
     */
    @Override
    public final void display(Context context, Bundle data, DisplayResultHandler dataHandler) {
        // Default feedback for failures that have no more specific event.
        FeedbackEvent feedbackValue = FeedbackEvent.CLIENT_INTERNAL_ERROR;

        if (data == null) {
            SmpLog.e(TAG, "fail to display. data null");
            dataHandler.onFail(context, feedbackValue, null);
            return;
        }

        DisplayManager.printBundle(data);
        int displayId = data.getInt("displayid", -1);
        // The display id serves as the notification id and as the request code of every
        // PendingIntent, so it must be present.
        if (displayId < 0) {
            SmpLog.e(TAG, "fail to display. invalid displayid");
            dataHandler.onFail(context, feedbackValue, null);
            return;
        }

        try {
            Notification notification = getNotification(context, data, displayId);
            setNotificationConfigs(context, notification);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Posting with the same id replaces any earlier notification with that display id.
            notificationManager.notify(displayId, notification);
            final String LANDING_PAGE_MAY_NOT_LAUNCHABLE = "landing_page_may_not_launchable";
            // mIsClickIntentLaunchable was set just now, while getNotification built the click
            // intent. When it is false, landing_page_may_not_launchable is added to the success
            // report.
            dataHandler.onSuccess(context, mIsClickIntentLaunchable ? null : LANDING_PAGE_MAY_NOT_LAUNCHABLE, true);

            // The display broadcast uses the title, or the ticker when the title is empty, along
            // with the content text and any link URIs.
            String title = data.getString("content_title");
            if (TextUtils.isEmpty(title)) {
                title = data.getString("ticker");
            }
            String subText = data.getString("content_text", null);
            String[] linkUris = data.getStringArray("link_uris");
            SmpBroadcastHelper.broadcastMarketingDisplay(context, "noti", dataHandler.mMid, dataHandler.mIsFirstDisplay, title, subText, linkUris);
        } catch (InternalException$IllegalPushChannelException e) {
            dataHandler.onFail(context, FeedbackEvent.PUSH_CHANNEL_NOT_CREATED, null);
        } catch (InternalException$ImageDecodingException | OutOfMemoryError e) {
            SmpLog.e(TAG, e.toString());
            dataHandler.onFail(context, feedbackValue, "img_decode_fail");
        } catch (InternalException$AppIconNotfoundException e) {
            dataHandler.onFail(context, feedbackValue, "app_icon_not_found");
        } catch (InternalException$NotSupportedTypeException e) {
            dataHandler.onFail(context, FeedbackEvent.UNSUPPORTED_TYPE, null);
        } catch (InternalException$WrongMarketingDataException e) {
            // The exception message carries the detail, such as landing_page_error from
            // getClickPendingIntentSOrOver.
            dataHandler.onFail(context, FeedbackEvent.CONTENTS_FILE_ERROR, e.getMessage());
        } catch (Exception e) {
            dataHandler.onFail(context, feedbackValue, null);
        }
    }
}
