// Stand-in for the marketing SDK's map helpers.
package com.adobe.marketing.mobile.util;

import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    public static boolean isNullOrEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
