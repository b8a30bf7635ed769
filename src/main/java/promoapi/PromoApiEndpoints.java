package promoapi;

/**
 * The promotion server the device eligibility checks go to, from the start-client configuration: its host and port
 * become the prize logic server's.
 */
public class PromoApiEndpoints {

    private static volatile String sPath;
    private static volatile String sUserAgent;

    public static void setServer(String host, int port) {
        PromoServer.setServer(host, port);
    }

    public static void setPath(String path) {
        sPath = path;
    }

    /** the path of the endpoint, or null */
    public static String getPath() {
        return sPath;
    }

    /** the user agent the app's calls carry */
    public static void setUserAgent(String userAgent) {
        sUserAgent = userAgent;
    }

    public static String getUserAgent() {
        return sUserAgent;
    }
}
