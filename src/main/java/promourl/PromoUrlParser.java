package promourl;

import okhttp3.HttpUrl;

/**
 * Splits a promotion server URL into host, port and path.
 */
public class PromoUrlParser {

    /** the host, or null for a URL that is not http(s) */
    public static String getHost(String url) {
        HttpUrl parsed = parse(url);
        return parsed == null ? null : parsed.host();
    }

    /** the port (the scheme's default when none is given), or -1 for a URL that is not http(s) */
    public static int getPort(String url) {
        HttpUrl parsed = parse(url);
        return parsed == null ? -1 : parsed.port();
    }

    /** the path without its leading '/', or null for a URL that is not http(s) */
    public static String getPath(String url) {
        HttpUrl parsed = parse(url);
        return parsed == null ? null : parsed.encodedPath().substring(1);
    }

    private static HttpUrl parse(String url) {
        return url == null ? null : HttpUrl.parse(url);
    }
}
