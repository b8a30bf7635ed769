package handlers;

import android.os.Handler;

/**
 * Where the app leaves the handlers its parts post work to: the primary one (the UI thread) and
 * the secondary one (a background thread).
 */
public class HandlerRegistry {

    private static Handler sPrimaryHandler;
    private static Handler sSecondaryHandler;

    public static void setPrimaryHandler(Handler handler) {
        sPrimaryHandler = handler;
    }

    public static void setSecondaryHandler(Handler handler) {
        sSecondaryHandler = handler;
    }
}
