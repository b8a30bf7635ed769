/*
 * Small Android helpers: the SDK's production flag, whether an activity can still be used, and
 * conversion from dp to pixels.
 */
package com.samsung.oep.util;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

import com.samsung.chatbot.ChatBotSDK;

public final class GeneralUtil {
    private GeneralUtil() {
    }

    public static boolean isProduction() {
        return ChatBotSDK.isProd();
    }

    public static boolean isNotFinished(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static int getDimensionPixelSize(Context context, float dp) {
        // The cast truncates: 1.5 dp at density 2.0 gives 3 px, but 1.3 dp gives 2.6, which
        // becomes 2 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
