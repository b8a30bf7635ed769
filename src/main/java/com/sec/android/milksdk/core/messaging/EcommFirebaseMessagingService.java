/*
 * Receives Firebase Cloud Messaging pushes and turns the ones the chat SDK does not handle into
 * local notifications. onMessageReceived sends chat payloads to PushMediator and passes all others
 * to showNotification. showNotification filters by app version range, tracks receipt of data-only
 * messages, drops payloads that are already stored, and saves the payload. It then either
 * broadcasts an in-app event or builds and posts a notification. Taps go to
 * EcommFirebaseMessagingReceiver and dismissals of data-only messages go to
 * EcommFirebaseMessagingDeleteReceiver, and both carry the type, id, message id and send time
 * extras their analytics events need. The static sdkInitialized flag lazily initializes the event
 * bus before the receipt event is sent.
 */
package com.sec.android.milksdk.core.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.adobe.mobile.Config;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quavitro.conversation.sdk.QuaviTroSDK;
import com.sec.android.milksdk.core.Mediators.PushMediator;
import com.sec.android.milksdk.core.db.helpers.HelperNotificationDao;
import com.sec.android.milksdk.core.db.model.greenDaoModel.StoredNotification;
import com.sec.android.milksdk.core.platform.EventBusHolder;
import com.sec.android.milksdk.core.util.AppVersionUtil;
import com.sec.android.milksdk.core.util.FeatureFlags;

import push.PushTokenRegistrar;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import common.ActionConstants;
import logging.Logger2;

import res.AppResources;
import res.ColorResources;
import res.NotificationDefaults;
import res.NotificationLayouts;
import res.ViewIds;

import analytics.Analytics;

/**
 * Routes quaviTro chat pushes to PushMediator. Every other message goes through version and
 * duplicate checks, gets stored, and is shown as a local notification.
 */
public class EcommFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = EcommFirebaseMessagingService.class.getSimpleName();
    private static final String PN_DATA_IMAGE_URL = "imageUrl";
    private static final String PN_DATA_IMAGE_TEXT = "imageText";
    private static final String PN_DATA_BIG_TITLE = "bigTitle";
    private static final String PN_DATA_BIG_BODY = "bigBody";
    private static final String PN_DATA_BIG_SUMMARY = "bigSummary";
    private static final String PN_DATA_LARGE_ICON_URL = "largeIconUrl";
    private static final String PN_DATA_DEEP_LINK_URI = "deepLinkUri";
    private static final String PN_DATA_CLICK_ACTION = "click_action";
    private static final String PN_DATA_TYPE = "type";
    private static final String PN_DATA_ID = "id";
    private static final String PN_DATA_MESSAGE_ID = "message_id";
    private static final String PN_DATA_MESSAGE_TIME = "message_time";
    /**
     * Set to true when the push carried a notification payload, so the tap receiver skips open
     * tracking for it.
     */
    private static final String PN_IS_NOTIFICATION = "is_notification";
    private static final String PN_CUSTOM_PN = "custom_pn";
    /**
     * Used when the payload has no deepLinkUri, so every tap has a URI to open.
     */
    private static final String ACTION_DEFAULT = "samsungestore://custom_push_notification";

    /**
     * Starts true and becomes false only when the event bus check in trackNotificationReceived
     * throws. Because it is static, every instance of the service shares the same value.
     */
    public static boolean sdkInitialized = true;

    /**
     * Downloads and decodes an image over HTTP and blocks the caller until it finishes. It returns
     * null for an empty URL, for any exception, or when BitmapFactory cannot decode the data, so
     * callers just skip that image.
     */
    public static Bitmap loadBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            Logger2.w(TAG, "Skipping loading notification bitmap because no url");
            return null;
        }
        HttpURLConnection connection = null;
        try {
            URL imageUrl = new URL(url);
            connection = (HttpURLConnection) imageUrl.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        }
        catch (Exception ex) {
            Logger2.error(TAG, "Exception loading bitmap from url " + url, ex);
        }
        finally {
            // Runs on every path, including after the return inside the try, so the connection is
            // released each time.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    /**
     * Returns the importance of the app's notification channel, or -1 below Android O, where
     * channels do not exist.
     */
    private int getChannelImportance() {
        int importance = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(
                    getString(AppResources.NOTIFICATION_CHANNEL_ID));
            importance = notificationChannel.getImportance();
        }
        return importance;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Logger2.d(TAG, "onMessageReceived() Message Payload: " + remoteMessage.getData());

        // If the event bus isn't initialized yet, quaviTro pushes are dropped rather than queued.
        if (QuaviTroSDK.INSTANCE.getNotificationController().isQuaviTroPushNotification(remoteMessage.getData())) {

            if (EventBusHolder.isInitialized())
                PushMediator.getInstance().handleQuaviTroPushNotification(remoteMessage.getData());

        } else {
            boolean notification = false;
            // A push with a notification payload is shown only when the server PN flag is on;
            // otherwise it is dropped without tracking. Data-only pushes always continue with
            // notification=false.
            if (remoteMessage.getNotification() != null) {
                if (FeatureFlags.isServerPnEnabled()) {
                    notification = true;
                } else {
                    Logger2.d(TAG, "isServerPnEnabled = false");
                    return;
                }
            }
            try {
                Logger2.d(TAG, "From: " + remoteMessage.getFrom());
                if (remoteMessage.getNotification() != null) {
                    Logger2.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
                }
                showNotification(remoteMessage, notification);
            } catch (Exception ex) {
                // Any exception from showNotification, including a non-numeric version bound, ends
                // only the handling of this one message.
                Logger2.error(TAG, "Error displaying notification!!!", ex);
            }
        }
    }

    @Override
    public void onNewToken(String token){
        super.onNewToken(token);
        // The token argument is not forwarded; the registrar's register() takes no token.
        PushTokenRegistrar.register();
    }

    // Initializes the SDK if needed, then tracks that the notification was received
    protected void trackNotificationReceived(RemoteMessage remoteMessage, int importance) {
        // verifyInitialized reports an uninitialized bus by throwing, and the catch turns that
        // into the flag checked below.
        try {
            EventBusHolder.verifyInitialized();
        }
        catch (Exception ex) {
            sdkInitialized = false;
        }
        if (!sdkInitialized) {
            EventBusHolder.initialize(getApplicationContext());
            // The Adobe Mobile Config gets this service as its context along with the bus
            // initialization.
            Config.setContext(this);
            sdkInitialized = true;
        }
        Map<String,String> pnParams = remoteMessage.getData();
        String type = pnParams.get(PN_DATA_TYPE);
        // The message id and send time come from the FCM envelope, not from the data map. The same
        // values go into the receivers' extras, so the receive, open and dismiss events can be
        // matched up.
        String messageId = remoteMessage.getMessageId();
        String id = pnParams.get(PN_DATA_ID);
        String messageTime = String.valueOf(remoteMessage.getSentTime());
        Analytics.getInstance().trackNotificationEvent("FCM_NOTIFICATION_RECEIVE", type, messageId, id, messageTime, importance);
    }

    public void showNotification(RemoteMessage remoteMessage, boolean isNotification) {
        Logger2.d(TAG, "showNotification");

        Map<String,String> params = remoteMessage.getData();
        // A payload may bound the installed version code from below and from above. For example,
        // min 120 with installed 118 gives 120 > 118 and returns; max 115 with installed 118 gives
        // 115 < 118 and returns. An empty bound is ignored, and a non-numeric one throws
        // NumberFormatException up to onMessageReceived.
        if (params.containsKey("min_apk_version_code")) {
            String minApkVersionCode = params.get("min_apk_version_code");
            int versionCode = AppVersionUtil.getVersionCode(getApplicationContext());
            if (!TextUtils.isEmpty(minApkVersionCode) && Integer.valueOf(minApkVersionCode) > versionCode) {
                Logger2.d(TAG, "Min version: " + minApkVersionCode + ", current version: " + versionCode);
                return;
            }
        }
        if (params.containsKey("max_apk_version_code")) {
            String maxApkVersionCode = params.get("max_apk_version_code");
            int versionCode = AppVersionUtil.getVersionCode(getApplicationContext());
            if (!TextUtils.isEmpty(maxApkVersionCode) && Integer.valueOf(maxApkVersionCode) < versionCode) {
                Logger2.d(TAG, "Max version: " + maxApkVersionCode + ", current version: " + versionCode);
                return;
            }
        }
        // Receipt is tracked only for data-only pushes, and before the duplicate check, so a
        // repeated payload is still counted as received.
        if (!isNotification) {
            Logger2.d(TAG, "isNotification = false");
            trackNotificationReceived(remoteMessage, getChannelImportance());
        }

        // Each stored notification is compared with the raw data map through
        // StoredNotification.equals. The first match ends the method before anything is stored or
        // shown.
        List<StoredNotification> newList = HelperNotificationDao.getInstance().getAllNotifications();
        for (StoredNotification sn : newList) {
            if (sn.equals(params)) {
                Logger2.w(TAG, "Duplicate notification detected, skipping");
                return;
            }
        }

        boolean inApp = false;
        // A type of "inapp" marks a message meant for in-app display. It is saved with the inApp
        // flag, announced by a broadcast, and never posted as a system notification.
        if (params.get(PN_DATA_TYPE)!=null && "inapp".equals(params.get(PN_DATA_TYPE))){
            inApp = true;
        }

        // The payload is stored before any display work, so a later identical payload is caught by
        // the duplicate loop above.
        HelperNotificationDao.getInstance().addStoredNotification(params,inApp);

        if (inApp){
            Intent inappIntent = new Intent();
            inappIntent.setAction(ActionConstants.ACTION_INAPP_RECEIVED);
            sendBroadcast(inappIntent);
            return;
        }

        String deepLinkUri = params.get(PN_DATA_DEEP_LINK_URI);
        String imageUrl = params.get(PN_DATA_IMAGE_URL);
        String imageText = params.get(PN_DATA_IMAGE_TEXT);
        String bigTitle = params.get(PN_DATA_BIG_TITLE);
        String bigBody = params.get(PN_DATA_BIG_BODY);
        String bigSummary = params.get(PN_DATA_BIG_SUMMARY);
        String largeIconUrl = params.get(PN_DATA_LARGE_ICON_URL);
        Logger2.d(TAG, "imageUrl: " + imageUrl + ", largeIconUrl: " + largeIconUrl + ", bigTitle: " + bigTitle + "imageText: " + imageText);

        // Default action if deepLinkUri not provided in PN data
        if (TextUtils.isEmpty(deepLinkUri)) {
            deepLinkUri = ACTION_DEFAULT;
        }

        String title;
        String body;
        // Title and body come from the notification payload when there is one, and otherwise from
        // the "title" and "body" data keys. Either may be null.
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
        }
        else {
            title = params.get("title");
            body = params.get("body");
        }

        Intent intent = new Intent(this, EcommFirebaseMessagingReceiver.class);
        intent.putExtra(PN_DATA_DEEP_LINK_URI, deepLinkUri);
        intent.putExtra(PN_DATA_CLICK_ACTION, params.get(PN_DATA_CLICK_ACTION));
        intent.putExtra(PN_CUSTOM_PN, true);
        intent.putExtra(PN_DATA_TYPE, params.get(PN_DATA_TYPE));
        intent.putExtra(PN_DATA_ID, params.get(PN_DATA_ID));
        intent.putExtra(PN_DATA_MESSAGE_ID, remoteMessage.getMessageId());
        intent.putExtra(PN_DATA_MESSAGE_TIME, String.valueOf(remoteMessage.getSentTime()));
        intent.putExtra(PN_IS_NOTIFICATION, remoteMessage.getNotification() != null);
        // With request code 0 and FLAG_UPDATE_CURRENT, each new push overwrites the extras of the
        // earlier pending intent to this receiver instead of creating a new one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(AppResources.NOTIFICATION_CHANNEL_ID))
            .setSmallIcon(NotificationDefaults.SMALL_ICON)
            .setContentTitle(title)
            .setContentText(body)
            .setWhen(System.currentTimeMillis())
            .setContentIntent(pendingIntent)
            .setAutoCancel(true);

        // Only data-only pushes get a delete intent, which matches the open tracking in
        // EcommFirebaseMessagingReceiver. It targets a different component, so it does not
        // overwrite the content intent even though both use request code 0.
        if (remoteMessage.getNotification() == null) {
            // Also send analytics if notification is actively dismissed by user
            Intent deleteIntent = new Intent(this, EcommFirebaseMessagingDeleteReceiver.class);
            deleteIntent.putExtra(PN_DATA_TYPE, params.get(PN_DATA_TYPE));
            deleteIntent.putExtra(PN_DATA_ID, params.get(PN_DATA_ID));
            deleteIntent.putExtra(PN_DATA_MESSAGE_ID, remoteMessage.getMessageId());
            deleteIntent.putExtra(PN_DATA_MESSAGE_TIME, String.valueOf(remoteMessage.getSentTime()));
            pendingIntent = PendingIntent.getBroadcast(this, 0, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder.setDeleteIntent(pendingIntent);
        }

        notificationBuilder.setColor(getResources().getColor(ColorResources.NOTIFICATION_COLOR));

        // Set large icon
        Bitmap largeIcon = loadBitmap(largeIconUrl);
        if (largeIcon != null) {
            notificationBuilder.setLargeIcon(largeIcon);
        }

        // Provide larger image if provided in PN payload
        Bitmap image = loadBitmap(imageUrl);
        if (image != null) {
            RemoteViews expandedView = new RemoteViews(getPackageName(), NotificationLayouts.EXPANDED);
            RemoteViews collapsedView = new RemoteViews(getPackageName(), NotificationLayouts.COLLAPSED);

            // Setup the expanded view.
            expandedView.setTextViewText(ViewIds.TITLE, title);
            expandedView.setTextViewText(ViewIds.BODY, body);
            expandedView.setImageViewBitmap(ViewIds.IMAGE, image);

            if (!TextUtils.isEmpty(imageText)) {
                expandedView.setTextViewText(ViewIds.IMAGE_TEXT, imageText);
                expandedView.setViewVisibility(ViewIds.IMAGE_TEXT, View.VISIBLE);
            }
            else {
                // Hide if no text
                expandedView.setViewVisibility(ViewIds.IMAGE_TEXT, View.GONE);
            }

            // Setup the collapsed view.
            collapsedView.setTextViewText(ViewIds.TITLE, title);
            collapsedView.setTextViewText(ViewIds.BODY, body);
            notificationBuilder
                .setCustomContentView(collapsedView)
                .setCustomBigContentView(expandedView)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        }
        else if (!TextUtils.isEmpty(bigTitle)) {
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle()
                    .setBigContentTitle(bigTitle)
                    .bigText(bigBody)
                    .setSummaryText(bigSummary));
        }

        // Notify the user with notification builder settings
        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1 means each new notification replaces the one currently shown instead of
        // stacking beside it.
        notificationManager.notify(1, notificationBuilder.build());
    }
}
