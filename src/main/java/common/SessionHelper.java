package common;

import android.content.Context;

import logging.Beacons;

/**
 * The app's sessions: a session starts when the app does, and its trace is kept by the app's
 * session manager.
 */
public class SessionHelper {

    static final String SESSION_TRACE = "session";

    private static Context sContext;
    private static Beacons sSessionManager;

    public static void init(Context context) {
        sContext = context;
    }

    public static void setSessionManager(Beacons sessionManager) {
        sSessionManager = sessionManager;
    }

    /** Starts the session's trace (nothing without a session manager). */
    public static void startSession() {
        if (sSessionManager != null) {
            sSessionManager.startTrace(SESSION_TRACE);
        }
    }
}
