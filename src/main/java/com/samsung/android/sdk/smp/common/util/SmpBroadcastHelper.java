/*
 * Builds one intent per SDK result, adds that result's extras and hands it to a shared sender that
 * scopes it to the app's package and broadcasts it. Push registration success and failure share
 * one action, told apart by is_success, and so do init success and failure; token changes and
 * marketing displays each have their own action.
 */
package com.samsung.android.sdk.smp.common.util;

import android.content.Context;
import android.content.Intent;

/**
 * The SDK's results to the app: broadcasts to the app's own package, which the app's receiver
 * (for example com.samsung.smp_flutter.SmpEventReceiver) takes.
 */
public final class SmpBroadcastHelper {
    /**
     * Receivers filter on these action strings, so changing one breaks any receiver registered for
     * the old value.
     */
    public static final String ACTION_PUSH_REGISTRATION_RESULT = "com.samsung.android.sdk.smp.pushRegistrationResult";
    public static final String ACTION_PUSH_TOKEN_CHANGED = "com.samsung.android.sdk.smp.pushTokenChanged";
    public static final String ACTION_SMP_INIT_RESULT = "com.samsung.android.sdk.smp.smpInitResult";
    public static final String ACTION_MARKETING_DISPLAYED = "com.samsung.android.sdk.smp.marketingDisplayed";

    private static void send(Context context, Intent intent) {
        // Without a context nothing can be sent, so the result is logged and dropped rather than
        // thrown.
        if (context == null) {
            SmpLog.e("SmpBroadcastHelper", "fail to broadcast. context is null");
            return;
        }
        // Limiting the intent to the app's own package keeps other apps' receivers from getting
        // it.
        intent.setPackage(context.getPackageName());
        SmpLog.i("SmpBroadcastHelper", "broadcast " + intent.getAction());
        context.sendBroadcast(intent);
    }

    public static void broadcastPushRegSuccess(Context context, String pushType, String pushToken) {
        Intent intent = new Intent(ACTION_PUSH_REGISTRATION_RESULT);
        intent.putExtra("is_success", true);
        intent.putExtra("push_type", pushType);
        intent.putExtra("push_token", pushToken);
        send(context, intent);
    }

    /**
     * Sends no push_token; a receiver reads error_code and error_message when is_success is false.
     */
    public static void broadcastPushRegFail(Context context, String pushType, String errorCode, String errorMessage) {
        Intent intent = new Intent(ACTION_PUSH_REGISTRATION_RESULT);
        intent.putExtra("is_success", false);
        intent.putExtra("push_type", pushType);
        intent.putExtra("error_code", errorCode);
        intent.putExtra("error_message", errorMessage);
        send(context, intent);
    }

    /**
     * Carries no is_success extra, only the push type and the new token.
     */
    public static void broadcastTokenChanged(Context context, String pushType, String pushToken) {
        Intent intent = new Intent(ACTION_PUSH_TOKEN_CHANGED);
        intent.putExtra("push_type", pushType);
        intent.putExtra("push_token", pushToken);
        send(context, intent);
    }

    /**
     * isInitialUpload tells that the first clients upload (the one that creates the smp id) has
     * just succeeded.
     */
    public static void broadcastSmpInitSuccess(Context context, boolean isInitialUpload) {
        Intent intent = new Intent(ACTION_SMP_INIT_RESULT);
        intent.putExtra("is_success", true);
        intent.putExtra("is_initial_upload", isInitialUpload);
        send(context, intent);
    }

    /**
     * In SPP force activation mode the SDK only registers push; init counts as done then.
     */
    public static void broadcastSmpInitSuccessForSppForceActivationFeature(Context context) {
        // Passes false, so a receiver sees is_initial_upload false for this case.
        broadcastSmpInitSuccess(context, false);
    }

    /**
     * Shares ACTION_SMP_INIT_RESULT with success; a failure has no is_initial_upload extra.
     */
    public static void broadcastSmpInitFail(Context context, String errorCode, String errorMessage) {
        Intent intent = new Intent(ACTION_SMP_INIT_RESULT);
        intent.putExtra("is_success", false);
        intent.putExtra("error_code", errorCode);
        intent.putExtra("error_message", errorMessage);
        send(context, intent);
    }

    /**
     * Each argument becomes one extra under its own name: displayType as display_type,
     * isFirstDisplay as is_first_display and linkUris as link_uris.
     */
    public static void broadcastMarketingDisplay(Context context, String displayType, String mid, boolean isFirstDisplay,
                                                 String title, CharSequence text, String[] linkUris) {
        Intent intent = new Intent(ACTION_MARKETING_DISPLAYED);
        intent.putExtra("display_type", displayType);
        intent.putExtra("mid", mid);
        intent.putExtra("is_first_display", isFirstDisplay);
        intent.putExtra("title", title);
        intent.putExtra("text", text);
        intent.putExtra("link_uris", linkUris);
        send(context, intent);
    }
}
