package com.adobe.mobile;

import android.content.Context;

/**
 * Stand-in for the Adobe Mobile (4.x) SDK's Config (not served): setContext gives the SDK the
 * application context it works in; nothing is sent anywhere.
 */
public final class Config {

    private static volatile Context sContext;

    private Config() {
    }

    public static void setContext(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    /** the context set, or null */
    static Context getContext() {
        return sContext;
    }
}
