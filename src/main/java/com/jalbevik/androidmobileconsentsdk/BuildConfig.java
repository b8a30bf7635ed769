package com.jalbevik.androidmobileconsentsdk;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.jalbevik.androidmobileconsentsdk";
    public static final String BUILD_TYPE = "prod";
    public static final String VERSION_NAME = "2026.01.8";

    public static final String ICON_SERVER = "https://consent.trustarc.com";
    public static final String ISEUHANDLER = "https://consent.trustarc.com/behavior?domain=";
    public static final String MANIFEST_ENDPOINT = "https://consent.trustarc.com/api/";

    /**
     * The consent server's base URL, without a trailing slash: the system property consent.server
     * when it is set (runs and tests point it at a server on this machine), else ICON_SERVER.
     */
    public static String consentServer() {
        return System.getProperty("consent.server", ICON_SERVER);
    }
}
