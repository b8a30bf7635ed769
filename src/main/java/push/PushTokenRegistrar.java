package push;

import com.google.firebase.messaging.FirebaseMessaging;
import com.quavitro.conversation.sdk.QuaviTroSDK;

import logging.Logger2;

/**
 * Registers the app's current push token with the parts that send it pushes (the chat SDK).
 */
public class PushTokenRegistrar {

    private static final String TAG = PushTokenRegistrar.class.getSimpleName();

    /** Reads the current token and registers it. */
    public static void register() {
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(PushTokenRegistrar::register)
                .addOnFailureListener(e -> Logger2.e(TAG, "push token not read: " + e.getMessage()));
    }

    /** Registers the token again after it changed. */
    public static void refreshRegistration() {
        register();
    }

    static void register(String token) {
        if (token != null) {
            QuaviTroSDK.INSTANCE.getNotificationController().registerPushToken(token);
        }
    }
}
