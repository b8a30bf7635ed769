/*
 * Obtains and refreshes the FCM push token and reports the outcome to PushHelper. register checks
 * Google Play services and requests a token through getFcmToken. Its listeners then hand the
 * result to handlePushRegistrationSuccess, or to handlePushRegistrationFail with codes SMP_0001 to
 * SMP_0003. switchToFCMIfNot starts registration only when the stored push type is not "fcm".
 * updatePushTokenIfChanged compares a fresh token with the stored one and stores and broadcasts it
 * when it differs. Token results arrive later through Task listeners, not on return.
 */
package com.samsung.android.sdk.smp.push;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.util.SmpBroadcastHelper;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.samsung.android.sdk.smp.common.interfaces.SharedDataManager;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.SmpLog;

public final class FcmInterface {
    public static void register(final Context context) {
        SmpLog.i("FcmInterface", "type : fcm");
        int isGooglePlayServiceAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        final PushHelper pushHelper = PushHelper.getInstance();
        SmpLog.hi("FcmInterface", "google service status : " + isGooglePlayServiceAvailable);
        // 1 is ConnectionResult.SERVICE_MISSING. Any other status, including other non-success
        // codes, still goes on to request a token.
        if (1 == isGooglePlayServiceAvailable) {
            SmpLog.hi("FcmInterface", "google service is missing on this device");
            pushHelper.handlePushRegistrationFail(context, "fcm", "SMP_0002", "Google play service is missing on this device");
            return;
        }
        // An Exception or Error thrown while starting the request, such as one from absent
        // Firebase classes, is reported as SMP_0001 with the class name and message. This is the
        // same format the asynchronous failure listener uses.
        try {
            final Task<String> fcmToken = getFcmToken(context);
            fcmToken.addOnSuccessListener(new OnSuccessListener() {
                @Override // com.google.android.gms.tasks.OnSuccessListener
                public final void onSuccess(Object obj) {
                    FcmInterface.onRegisterTokenReceived(context, pushHelper, (String) obj);
                }
            });
            fcmToken.addOnFailureListener(new OnFailureListener() {
                @Override // com.google.android.gms.tasks.OnFailureListener
                public final void onFailure(Exception exc) {
                    FcmInterface.onRegisterTokenFailed(context, pushHelper, exc);
                }
            });
        } catch (Exception | Error e) {
            pushHelper.handlePushRegistrationFail(context, "fcm", "SMP_0001", e.getClass().getSimpleName() + ":" + e.getMessage());
        }
    }

    /**
     * If getInstance or getToken throws, for example because no default FirebaseApp exists yet,
     * FirebaseApp is initialized from context and the call is tried once more. A second failure
     * propagates to the caller, and both callers catch it.
     */
    public static Task<String> getFcmToken(Context context) {
        try {
            return FirebaseMessaging.getInstance().getToken();
        } catch (Exception | Error e) {
            SmpLog.w("FcmInterface", "getToken Error : " + e.toString());
            SmpLog.w("FcmInterface", "initialize FirebaseApp and re-try getToken");
            FirebaseApp.initializeApp(context);
            return FirebaseMessaging.getInstance().getToken();
        }
    }

    /**
     * Does nothing and returns false when already on FCM. Otherwise it enables auto-init, starts
     * registration and returns true, before any token has arrived.
     */
    public static boolean switchToFCMIfNot(Context context) {
        String pushType = PrefManager.getInstance(context).getPushType();
        if ("fcm".equals(pushType)) {
            return false;
        }
        SmpLog.hi("FcmInterface", "switch " + pushType + " to FCM");
        enableFcmAutoInit();
        register(context);
        return true;
    }

    /**
     * A failure here is only logged, so switchToFCMIfNot still goes on to register.
     */
    public static void enableFcmAutoInit() {
        try {
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        } catch (Exception | Error e) {
            SmpLog.e("FcmInterface", "Fail to enable fcm. " + e.toString());
        }
    }

    private static void onRegisterTokenReceived(Context context, PushHelper pushHelper, String token) {
        // A null or empty token counts as a failure, with code SMP_0003.
        if (TextUtils.isEmpty(token)) {
            pushHelper.handlePushRegistrationFail(context, "fcm", "SMP_0003", "FCM error. FCM token is empty");
        } else {
            pushHelper.handlePushRegistrationSuccess(context, "fcm", token);
        }
    }

    private static void onRegisterTokenFailed(Context context, PushHelper pushHelper, Exception exc) {
        pushHelper.handlePushRegistrationFail(context, "fcm", "SMP_0001", exc.getClass().getSimpleName() + ":" + exc.getMessage());
    }

    /**
     * Runs only when the stored push type is "fcm". The stored token is captured before the
     * request, so the callback compares against the value current at call time. A failure to start
     * the request is only logged, and no failure listener is attached.
     */
    public static void updatePushTokenIfChanged(final Context context) {
        PrefManager prefManager = PrefManager.getInstance(context);
        if ("fcm".equals(prefManager.getPushType())) {
            final String pushToken = prefManager.getPushToken();
            try {
                getFcmToken(context).addOnSuccessListener(new OnSuccessListener() {
                    @Override // com.google.android.gms.tasks.OnSuccessListener
                    public final void onSuccess(Object obj) {
                        FcmInterface.onRefreshedTokenReceived(pushToken, context, (String) obj);
                    }
                });
            } catch (Exception | Error e) {
                SmpLog.e("FcmInterface", "update token error. " + e.toString());
            }
        }
    }

    private static void onRefreshedTokenReceived(String currentToken, Context context, String newToken) {
        // Nothing is written when no token was stored, when the token is unchanged, or when
        // context is null. Otherwise only the "pid" entry is replaced, under the PrefManager lock,
        // and a token-changed broadcast is sent for "fcm".
        if (currentToken == null || currentToken.equals(newToken) || context == null) {
            return;
        }
        SmpLog.i("FcmInterface", "fcm token is changed");
        SharedDataManager prefManager = PrefManager.getInstance(context);
        synchronized (prefManager) {
            prefManager.putString("pid", newToken);
        }
        SmpBroadcastHelper.broadcastTokenChanged(context, "fcm", newToken);
    }
}
