package promoclient;

import promoapi.PromoServer;

/**
 * The promotion server resubmitted receipts go to (the submission's resubmit URL): its host and port become the prize logic server's.
 */
public class ResubmitTokenClient {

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
