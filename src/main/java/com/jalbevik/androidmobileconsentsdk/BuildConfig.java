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
     * (tests set it to their local server), else the local stand-in server's default address
     * (stubs/consent-server), so that no run reaches a server the code names.
     */
    public static String consentServer() {
        return System.getProperty("consent.server", "http://127.0.0.1:8765");
    }
}
