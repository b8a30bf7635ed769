/*
 * Keeps the process-wide base URL for the API clients. The first get while the value is unset
 * latches DEFAULT_ENDPOINT, so initDefault must run before then.
 */
package com.samsung.ecomm.api.krypton;

/**
 * Hold startclient end point for various API calls
 */
public class KryptonStartClientEndPoint {

    public static final String PROPERTY_KEY = "startclient_endpoint";

    public static String DEFAULT_ENDPOINT = "https://api.shop.example/";

    public static String getStartClientEndPoint() {

        if (mStartClientEndPoint == null) {
            mStartClientEndPoint = DEFAULT_ENDPOINT;
        }

        return mStartClientEndPoint;
    }

    /**
     * Only "dev" changes the default, and a null environment throws.
     */
    public static void initDefault(String environment) {
        if (environment.equals("dev")) {
            DEFAULT_ENDPOINT = "https://dev-api.shop.example/";
        }
    }

    public static void setStartClientEndPoint(String startClientEndPoint) {
        mStartClientEndPoint = startClientEndPoint;
    }

    private static String mStartClientEndPoint;


}
