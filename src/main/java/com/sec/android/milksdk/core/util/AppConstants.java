package com.sec.android.milksdk.core.util;

/**
 * Server settings the core SDK keeps for the app.
 */
public class AppConstants {

    /** the name of the server the app was set up for, for the log */
    public static volatile String serverName;
}
