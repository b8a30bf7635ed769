// Stand-in for the marketing SDK's Assurance (debug session) API.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

/**
 * Offers only startSession here; the SDK's class also has EXTENSION.
 */
public final class Assurance {
    private Assurance() {
    }

    public static void startSession(String url) {
        Map<String, Object> data = new HashMap<>();
        data.put("startSessionURL", url);
        MobileCore.dispatchEvent(new Event.Builder("Assurance Start Session", EventType.ASSURANCE,
                EventSource.REQUEST_CONTENT).setEventData(data).build());
    }
}
