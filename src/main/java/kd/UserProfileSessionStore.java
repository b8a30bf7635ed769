package kd;

/**
 * The user profile session: the token and secret that profile login hands out, and the signing
 * keys of the app. The default key of signed calls is the access secret of the last login.
 */
public class UserProfileSessionStore {

    /**
     * Whether params are written with sorted keys before they are signed.
     */
    public static boolean jsonStableStringify = true;

    private static String sAccessToken;
    private static String sAccessSecret;
    private static String sLoginKey;
    private static String sReportKey;

    public static synchronized String getAccessToken() {
        return sAccessToken;
    }

    public static synchronized void setAccessToken(String accessToken) {
        sAccessToken = accessToken;
    }

    public static synchronized void setAccessSecret(String accessSecret) {
        sAccessSecret = accessSecret;
    }

    public static synchronized String getDefaultKey() {
        return sAccessSecret;
    }

    public static synchronized String getLoginKey() {
        return sLoginKey;
    }

    public static synchronized void setLoginKey(String loginKey) {
        sLoginKey = loginKey;
    }

    public static synchronized String getReportKey() {
        return sReportKey;
    }

    public static synchronized void setReportKey(String reportKey) {
        sReportKey = reportKey;
    }
}
