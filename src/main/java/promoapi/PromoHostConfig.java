package promoapi;

/**
 * The promotion server the submission statuses go to, from the start-client configuration: its host and port
 * become the prize logic server's.
 */
public class PromoHostConfig {

    private static volatile String sPath;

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
}
