package com.sec.android.milksdk.core.util;

/**
 * Server settings the core SDK keeps for the app.
 */
public class AppConstants {

    /** the name of the server the app was set up for, for the log */
    public static volatile String serverName;

    /** set when the app chose its ecom server itself: the start-client configuration keeps off it */
    public static volatile boolean ecomApiServerOverridden;
    public static volatile String ecomApiServer;
    public static volatile int ecomApiPort;
    public static volatile String carrierActivationUrl;
}
