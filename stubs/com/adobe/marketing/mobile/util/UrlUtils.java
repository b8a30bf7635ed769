// Stand-in for the marketing SDK's URL helpers.
package com.adobe.marketing.mobile.util;

import java.net.URL;

public final class UrlUtils {
    private UrlUtils() {
    }

    public static boolean isValidUrl(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        try {
            new URL(url).toURI();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
