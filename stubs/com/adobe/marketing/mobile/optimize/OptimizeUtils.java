// Stand-in for the marketing SDK's Optimize helpers.
package com.adobe.marketing.mobile.optimize;

import java.util.Map;

public final class OptimizeUtils {
    private OptimizeUtils() {
    }

    public static boolean isNullOrEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
