/*
 * Bridges a Flutter app to the conversation SDK: Dart calls arrive as string maps, and results and
 * SDK events go back through the EventChannel sink as maps keyed by "ACTION". The SDK must be
 * activated before chat, targeting or listeners do anything; setRuleId starts activation on demand
 * and, once it succeeds, stores the rule id in the default SharedPreferences, activates the
 * matching targeting rule and registers the conversation and targeting listeners once.
 * startChat(HashMap) runs that path and then opens the chatbox, but only if activation has already
 * completed. Transactions are registered with the SDK, and each attempt is reported on the sink.
 * onListen sets the sink and onCancel clears it, so every emit checks it for null.
 */
package com.samsung.ecomm.quavitro;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.quavitro.conversation.sdk.QuaviTroSDK;
import com.quavitro.conversation.sdk.model.auth.AuthenticationOption;
import com.quavitro.conversation.sdk.model.configuration.ChatboxConfiguration;
import com.quavitro.conversation.sdk.controller.chatbox.ChatboxController;
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel;
import com.quavitro.conversation.sdk.controller.conversation.ConversationController;
import com.quavitro.conversation.sdk.controller.conversation.ConversationListener;
import com.quavitro.conversation.sdk.model.conversation.IncomingMessageAvatar;
import com.quavitro.conversation.sdk.feature.conversation.OngoingConversation;
import com.quavitro.conversation.sdk.model.gdpr.GDPROption;
import com.quavitro.conversation.sdk.controller.notification.NotificationController;
import com.quavitro.conversation.sdk.model.language.SDKLanguageOption;
import com.quavitro.conversation.sdk.controller.targeting.TargetingController;
import com.quavitro.conversation.sdk.controller.targeting.TargetingListener;
import com.quavitro.conversation.sdk.feature.targeting.TargetingRule;
import com.quavitro.conversation.sdk.model.transaction.Transaction;
import com.quavitro.conversation.sdk.controller.transaction.TransactionController;
import com.quavitro.conversation.sdk.type.Currency;
import com.quavitro.conversation.sdk.type.Language;
import com.samsung.ecomm.R;
import com.samsung.ecomm.utils.CommonUtils;

import io.flutter.plugin.common.EventChannel;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Serves as the Flutter event stream handler, so one instance both receives method-call data and
 * pushes events back to Dart.
 */
public class ChatComponent implements EventChannel.StreamHandler {

    // Registers a no-op handler for the "samsungestore" URL scheme
    static {
        // The URL stream handler factory is JVM-wide and may be set only once; a second call
        // throws an Error, which is why this sits in a static initializer that runs once per class
        // load. With the handler registered, new URL(...) accepts the custom scheme instead of
        // throwing MalformedURLException for an unknown protocol.
        URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
            public URLStreamHandler createURLStreamHandler(String protocol) {
                if ("samsungestore".equals(protocol)) {
                    return new URLStreamHandler() {
                        protected URLConnection openConnection(URL url) throws IOException {
                            return new URLConnection(url) {
                                // Opening such a URL only prints a line; no data is read or
                                // written.
                                public void connect() throws IOException {
                                    System.out.println("Connected!");
                                }
                            };
                        }
                    };
                }
                // Returning null lets the JDK fall back to its built-in handler for every other
                // protocol, such as http or https.
                return null;
            }
        });
    }

    private static final String TAG = "ChatComponent";
    private static int QUAVITRO_PROJECT_ID_DEV = 6597;
    private static int QUAVITRO_PROJECT_ID_PROD = 6528;
    private static final String QUAVITRO_LEGAL_URL = null;
    public static final String KEY_QUAVITRO_RULE_ID = "com.samsung.ecom.content.Pref.KEY_QUAVITRO_RULE_ID";
    public static final String QUAVITRO_ANONYMOUS_USER_NAME = "Anonymous Shopper";
    public static final String QUAVITRO_CHAT_INTENT = "QUAVITRO_CHAT_INTENT";
    private final Context mContext;
    private EventChannel.EventSink eventSink;
    /**
     * Written only by the activation callbacks: true after onSuccess and false after onFailure.
     * startChat and setRuleId check it before doing any SDK work.
     */
    private boolean isQuaviTroActivated = false;
    private boolean isNotificationsEnabled = false;
    private String mlastUUID = null;
    private String lastChatTitle = null;

    /**
     * Activation always uses the production id.
     */
    public static int getProjectId() {
        return QUAVITRO_PROJECT_ID_PROD;
    }

    public boolean isActivated() {
        return isQuaviTroActivated;
    }
    
    public ChatComponent(Context context) {
        mContext = context;
    }

    /**
     * Reads "uuid", "ruleId" and "title". If activation completes through its callback after
     * setRuleId returns, isActivated is still false when startChat(title) runs, so this call opens
     * no chatbox.
     */
    public String startChat(HashMap<String, String> data) {
        setRuleId(data);
        startChat(data.get("title"));
        return "";
    }


    /**
     * Reads "firebaseId". The token is pushed only when the SDK already exposes a notification
     * controller. The return value is always an empty string.
     */
    public String enableNotification(HashMap<String, String> data) {
        String firebaseToken = data.get("firebaseId");
        String uuid = data.get("uuid");
        if (QuaviTroSDK.INSTANCE.getNotificationController() != null) {
            enablePushNotification(firebaseToken);
        }
        return "";
    }

    private void enablePushNotification(String token) {
        Log.d(TAG, "enablePushNotification");
        if (QuaviTroSDK.INSTANCE.getNotificationController() != null) {
            NotificationController notificationController = QuaviTroSDK.INSTANCE.getNotificationController();
            // The token is registered before push notifications are enabled, so enabling has a
            // token to use; the outcome is only logged.
            notificationController.registerPushToken(token);
            notificationController.enablePushNotifications(new QuaviTroSDK.Callback() {
                @Override
                public void onSuccess() {
                    Log.i("EnablePushNotification", "success");
                }

                @Override
                public void onFailure(Throwable throwable) {
                    Log.e("EnablePushNotification", "failure", throwable);
                }
            });
        }
    }

    /**
     * Returns without showing anything until activation has succeeded. It turns off the SDK's
     * default chat button, builds the chatbox configuration from fixed texts, resource colours and
     * the avatar drawable, and then presents the chatbox activity from mContext.
     */
    public void startChat(String chatTitle) {
        if (!isActivated()) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.chat_avatar);

        QuaviTroSDK.INSTANCE.getChatboxController().setUseDefaultChatButton(false);

        ChatboxController chatboxController = QuaviTroSDK.INSTANCE.getChatboxController();
        if (chatboxController != null) {
            int textColor = getColor(R.color.chat_text, Color.BLUE);
            String title = "Chat with an expert";
            // A null or empty title keeps the default heading.
            if (!TextUtils.isEmpty(chatTitle)) {
                title = chatTitle;
            }
            Integer bgColor = getColor(R.color.chat_title_background, Color.BLUE);
            Integer textTitleColor = getColor(R.color.chat_title_foreground, Color.WHITE);
            ChatboxConfiguration config = new ChatboxConfiguration(
                    textColor,
                    title,
                    "Hello \ud83d\udc4b\nHow can I help you?",
                    "We have to ask you to consent to our legal information.",
                    "fonts/SamsungOneLatin-700_v1.0.ttf", // Path to the font asset
                    bgColor, // Title background color
                    textTitleColor, // Title text color
                    (drawable != null) ? new IncomingMessageAvatar.Image(drawable) : null
            );
            // The configuration must be applied before the activity is presented, or the chatbox
            // opens without it.
            chatboxController.setupChatbox(config);
            // Presents the chatbox in the UI
            chatboxController.presentChatboxActivity(mContext);
        }
    }

    /**
     * Falls back to the given colour only when there is no context; otherwise the resource colour
     * is used and the fallback is ignored.
     */
    private int getColor(int res, int defaultColor) {
        if (mContext == null) {
            return defaultColor;
        }
        return mContext.getResources().getColor(res);
    }

    /**
     * Runs once activation succeeds; setRuleId uses it to delay storing the rule until the SDK is
     * ready.
     */
    interface ActivationCallback {
        void onActivate();
    }

    /**
     * Activates with simple authentication keyed by the caller's uuid and GDPR disabled. The
     * outcome is reported only through the callback, so callers must not assume activation is done
     * when this returns.
     */
    private void activate(String uuid, ActivationCallback activationCallback) {
        // Simple authentication without additional data
        QuaviTroSDK.activate(
                getProjectId(),
                new AuthenticationOption.Simple(uuid),
                // GDPR disabled
                new GDPROption.Disabled(),
                // Add the callback to know if the activation went well or not
                new QuaviTroSDK.Callback() {
                    @Override
                    public void onSuccess() {
                        // The activation is a success
                        isQuaviTroActivated = true;
                        System.out.println("isQuaviTroActivated");
                        // The flag is set before the callback, so setRuleIdString and any later
                        // startChat see the SDK as active. Listeners are attached afterwards, once
                        // per instance.
                        activationCallback.onActivate();

                        setupListeners();

                        QuaviTroSDK.INSTANCE.getChatboxController().setUseDefaultChatButton(false);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // There is a failure during the activation
                        isQuaviTroActivated = false;
                        // Failure is sent to Flutter as a "beaconError" map with fixed category,
                        // error and status fields plus the stack trace.
                        Map<String, String> map = new HashMap<>();
                        map.put("ACTION", "beaconError");
                        map.put("errorCategory", "QuaviTroError");
                        map.put("error", "QuaviTroActivationFailure");
                        map.put("errorMsg", "Failed to activate QuaviTro");
                        map.put("statusCode", "590");
                        map.put("statusMsg", "statusMsg");
                        // Substitutes an exception when none is given, so printStackTrace below
                        // always has something to print.
                        if (throwable == null) {
                            throwable = new IllegalArgumentException("quaviTro activation failed");
                        }

                        Throwable exception = throwable;
                        StringWriter sw = new StringWriter();
                        exception.printStackTrace(new PrintWriter(sw));
                        String exceptionAsString = sw.toString();
                        map.put("stackTrace", exceptionAsString);
                        if (eventSink != null) {
                            eventSink.success(map);
                        }
                    }
                }
        );
    }

    /**
     * Stops listeners from being added a second time if activation succeeds more than once.
     */
    private boolean isListenersSet = false;

    /**
     * Forwards SDK conversation events to Flutter as ACTION maps; each emit is dropped while no
     * sink is attached.
     */
    ConversationListener conversationListener = new ConversationListener() {
        @Override
        public void onOngoingConversationStatusChanged(boolean hasOngoingConversation) {
            // A false status emits nothing. Only a present ongoing conversation sends its id.
            OngoingConversation ongoingConversation = hasOngoingConversation ? QuaviTroSDK.INSTANCE.getConversationController().getOngoingConversation() : null;
            if (ongoingConversation != null) {
                String conversationId = ongoingConversation.getConversationId();
                Map<String, String> map = new HashMap<>();
                map.put("ACTION", "onOngoingConversationUpdated");
                map.put("conversationId", conversationId);
                Log.i("ConversationListener", "onOngoingConversationUpdated : " + map);
                if (eventSink != null) {
                    eventSink.success(map);
                }
            }
        }

        @Override
        public void onNewMessageReceived(String message) {
            // New messages are forwarded only while the chatbox is hidden; messages shown in the
            // open chatbox are not sent to Flutter.
            if (!QuaviTroSDK.INSTANCE.getChatboxController().isChatboxPresented()) {
                Map<String, String> map = new HashMap<>();
                map.put("ACTION", "onNewMessageReceived");
                map.put("message", message);
                Log.i("ConversationListener", "onNewMessageReceived : " + map);
                if (eventSink != null) {
                    eventSink.success(map);
                }
            }
        }

        @Override
        public boolean handleClickedUrl(Uri uri) {
            // Every clicked link is reported to Flutter as its full URI string.
            Map<String, String> map = new HashMap<>();
            map.put("ACTION", "handleClickedUrl");
            map.put("uri", uri.toString());
            Log.i("ConversationListener", "handleClickedUrl : " + map);
            if (eventSink != null) {
                eventSink.success(map);
            }
            return false;
        }
    };

    /**
     * Availability changes are only logged, not sent to Flutter.
     */
    TargetingListener targetingListener = new TargetingListener() {
        @Override
        public void onActiveTargetingRuleAvailabilityUpdated(boolean isActiveRuleAvailable) {
            Log.i("TargetingListener", "onActiveTargetingRuleAvailabilityUpdated : " + isActiveRuleAvailable);
        }
    };

    /**
     * The flag becomes true even when both controllers are missing, so a later call does not
     * retry. The language is set to English only when the targeting listener list exists.
     */
    private void setupListeners() {
        if (!isListenersSet) {
            if (QuaviTroSDK.INSTANCE.getConversationController() != null) {
                if (QuaviTroSDK.INSTANCE.getConversationController().getListeners() != null) {
                    QuaviTroSDK.INSTANCE.getConversationController().getListeners().add(conversationListener);
                }
            }

            TargetingController controller = QuaviTroSDK.INSTANCE.getTargetingController();
            if (controller != null) {
                if (controller.getListeners() != null) {
                    controller.getListeners().add(targetingListener);
                    controller.setLanguage(new SDKLanguageOption.Custom(Language.EN));
                }
            }
            isListenersSet = true;
        }
    }

    private Handler uiThreadHandler = new Handler(Looper.getMainLooper());
   
    /**
     * Returns false when there is no conversation controller.
     */
    public boolean hasOngoingConversation() {
        boolean isConversationAvailable = false;
        if(QuaviTroSDK.INSTANCE.getConversationController() != null) {
            isConversationAvailable = QuaviTroSDK.INSTANCE.getConversationController().hasOngoingConversation();
        }
        return isConversationAvailable;
    }

    public boolean isChatboxPresented() {
        return QuaviTroSDK.INSTANCE.getChatboxController().isChatboxPresented();
    }

    /**
     * Returns the given rule id right away. When activation is still pending, the rule is stored
     * only if activation succeeds; on failure the callback never runs and nothing is stored.
     */
    public String setRuleId(HashMap<String, String> data) {
        String uuid = data.get("uuid");
        String ruleId = data.get("ruleId");
        if (!isActivated()) {
            // quaviTro is not active, try to activate
            activate(uuid, () -> setRuleIdString(ruleId));
        } else {
            setRuleIdString(ruleId);
        }
        return ruleId;
    }

    /**
     * The raw string is stored even if it is not a UUID, then read back and parsed. commit() is
     * synchronous, so the read sees the new value. For "abc", the value is saved but getRuleId
     * returns null, so no rule is activated.
     */
    private void setRuleIdString(String ruleId) {
        putString(KEY_QUAVITRO_RULE_ID, ruleId);

        UUID ruleUUID = getRuleId();

        if (ruleUUID == null) {
            return;
        }
        TargetingController targetingController = QuaviTroSDK.INSTANCE.getTargetingController();
        if (targetingController != null) {
            // The rule is wrapped for the chat channel, but only its UUID is passed to the
            // controller.
            TargetingRule rule = new TargetingRule(ruleUUID, ConversationChannel.CHAT);
            targetingController.activateTargetingRule(rule.getUuid());
        }
    }

    /**
     * Returns null when the key is absent or the stored text does not parse as a UUID.
     */
    private UUID getRuleId() {
        String ruleId = getString(KEY_QUAVITRO_RULE_ID, null);
        if (ruleId == null) {
            return null;
        }
        try {
            return UUID.fromString(ruleId);
        } catch (Exception e) {
            // Stored value is not a valid UUID
        }
        return null;
    }

    /**
     * Reads "orderId", "total" and "dateString". A missing or non-numeric total makes
     * Float.valueOf throw before anything is reported.
     */
    public void registerTransaction(HashMap<String, String> data) {
        String orderId = data.get("orderId");
        float total = Float.valueOf(data.get("total"));
        String dateString = data.get("dateString");
        Log.d(TAG, "registerTransaction");
        Date date = CommonUtils.convertStringToDate(dateString);
        // If the date cannot be parsed, the current time is used and dateString is rebuilt from
        // it, so the report and the transaction carry the same date.
        if (date == null) {
            date = new Date();
            dateString = CommonUtils.getCurrentDate(date);
        }
        // Not being activated is reported, but the method continues. The same order can therefore
        // be reported twice: first as "NotActivated", then as "success" or "failure".
        if (!isActivated()) {
            // Report that quaviTro is not activated
            logQuaviTroOrderReporting(orderId, dateString, total, Currency.USD.toString(), "NotActivated");
        }
        TransactionController transactionController = QuaviTroSDK.INSTANCE.getTransactionController();
        if (transactionController != null) {
            logQuaviTroOrderReporting(orderId, dateString, total, Currency.USD.toString(), "success");
            // Currency is always USD
            transactionController.register(new Transaction(orderId, date, total, Currency.USD));
        } else {
            logQuaviTroOrderReporting(orderId, dateString, total, Currency.USD.toString(), "failure");
        }

    }

    /**
     * The last argument carries a status ("NotActivated", "success" or "failure"), sent under the
     * "notActivated" key. The total is formatted with Float.toString, so 19.99f becomes "19.99".
     */
    private void logQuaviTroOrderReporting(String orderId, String dateString, float total, String currency, String notActivated) {
        Map<String, String> map = new HashMap<>();
        map.put("ACTION", "logQuaviTroOrderReporting");
        map.put("orderId", orderId);
        map.put("dateString", dateString);
        map.put("total", Float.toString(total));
        map.put("currency", currency);
        map.put("notActivated", notActivated);
        Log.i("ConversationListener", "logQuaviTroOrderReporting : " + map);
        if (eventSink != null) {
            eventSink.success(map);
        }
    }

    /**
     * True only when both controllers exist and there is either an active targeting rule or an
     * ongoing conversation.
     */
    public boolean isTargetingAvailable() {
        ConversationController conversationController = QuaviTroSDK.INSTANCE.getConversationController();
        TargetingController controller = QuaviTroSDK.INSTANCE.getTargetingController();
        return (controller != null && conversationController != null) && (controller.hasAvailableActiveTargetingRule() || conversationController.hasOngoingConversation());
    }

    /**
     * Returns the default when preferences cannot be obtained.
     */
    public String getString(String key, String def) {
        if (getPref() != null) return getPref().getString(key, def);
        else return def;
    }

    /**
     * A RuntimeException from PreferenceManager becomes null, which every caller treats as
     * "storage unavailable".
     */
    private SharedPreferences getPref() {
        SharedPreferences pref;
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        }  catch (RuntimeException e) {
            return null;
        }
        return pref;
    }

    private SharedPreferences.Editor getEdit() {
        SharedPreferences pref = getPref();
        if(pref != null)
            return pref.edit();
        else return null;
    }

    public boolean putLong(String key, long value) {
        SharedPreferences.Editor editor = getEdit();
        if(editor != null)
            return editor.putLong(key, value).commit();
        else return false;
    }

    /**
     * commit() writes synchronously and returns whether the write succeeded. Without an editor
     * this returns false and nothing is saved.
     */
    public boolean putString(String key, String value) {
        SharedPreferences.Editor editor = getEdit();
        if(editor != null)
            return editor.putString(key, value).commit();
        else return false;
    }

    /**
     * Replaces any earlier sink; from here on, every event map goes to this listener.
     */
    public void onListen(Object maps,EventChannel.EventSink eventSink) {
        Log.i(TAG, "onListen : " + eventSink);
        this.eventSink = eventSink;
    }

    /**
     * Clearing the sink makes every emit in this class a no-op until onListen runs again.
     */
    public void onCancel(Object maps){
        Log.i(TAG, "onCancel : " + (maps == null ? "Empty" : maps));
        eventSink = null;
    }

    /**
     * Lets the SDK decide from the push payload map whether a notification belongs to it.
     */
    public boolean isQuaviTroPushNotification(HashMap<String, String> data) {
        return QuaviTroSDK.INSTANCE.getNotificationController().isQuaviTroPushNotification(data);
    }

    /**
     * Returns the "content" value only when a conversation controller exists, the chatbox is
     * hidden and data is non-empty. Otherwise it returns "". If the key is missing, the result is
     * null.
     */
    public String handleIAdviceMessage(HashMap<String, String> data) {
        String msg = "";
        if (QuaviTroSDK.INSTANCE.getConversationController() != null) {
            boolean chatboxPresented = QuaviTroSDK.INSTANCE.getChatboxController().isChatboxPresented();
            if (chatboxPresented == false) {
                if (data != null && data.size() > 0) {
                    msg = data.get("content");
                }
            }
        }
        return msg;
    }

    public static String getQuavitroSecret() {
        String quavitroSecret = "YOUR_QUAVITRO_SECRET";
        return quavitroSecret;
    }
}
