package com.renvivel.uma;

import android.content.Context;

import com.renvivel.uma.countly.Countly;

import java.util.Map;

/**
 * The usage-analytics agent the SDK records its events through. Until start() events are dropped.
 */
public final class UmaAgent {
    private static volatile Countly countly;

    private UmaAgent() {
    }

    /**
     * @param serverUrl the analytics server, from the SDK's configuration file
     * @param appKey    the app's key on that server
     */
    public static void start(Context context, String serverUrl, String appKey) {
        countly = new Countly(context, serverUrl, appKey, AidUtils.getAid(context, false));
    }

    public static void recordEvent(String name, Map params, int count) {
        final Countly c = countly;
        if (c != null) {
            c.recordEvent(name, params, count);
        }
    }

    public static void flush() {
        final Countly c = countly;
        if (c != null) {
            c.flush();
        }
    }
}
