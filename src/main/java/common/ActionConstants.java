package common;

/**
 * Broadcast actions the core SDK sends.
 */
public class ActionConstants {

    /** An in-app message arrived and was stored; the app shows it in its own UI. */
    public static final String ACTION_INAPP_RECEIVED = "com.sec.android.milksdk.action.INAPP_RECEIVED";
}
