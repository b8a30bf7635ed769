// Stand-in for the marketing SDK's Campaign Classic API: push receipt and click tracking and
// device registration, handed to the Campaign Classic extension through the event hub.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only these three calls; the SDK's CampaignClassic class also offers EXTENSION and
 * extensionVersion().
 */
public final class CampaignClassic {
    private CampaignClassic() {
    }

    public static void trackNotificationReceive(Map<String, String> trackInfo) {
        track("trackreceive", trackInfo);
    }

    public static void trackNotificationClick(Map<String, String> trackInfo) {
        track("trackclick", trackInfo);
    }

    public static void registerDevice(String token, String userKey, Map<String, Object> additionalParameters) {
        Map<String, Object> data = new HashMap<>();
        data.put("registerdevice", true);
        data.put("devicetoken", token);
        data.put("userkey", userKey);
        data.put("additionalparameters", additionalParameters);
        MobileCore.dispatchEvent(new Event.Builder("CampaignClassic Register Device", EventType.CAMPAIGN,
                EventSource.REQUEST_CONTENT).setEventData(data).build());
    }

    private static void track(String action, Map<String, String> trackInfo) {
        Map<String, Object> data = new HashMap<>();
        data.put(action, true);
        data.put("trackinfo", trackInfo == null ? null : new HashMap<>(trackInfo));
        MobileCore.dispatchEvent(new Event.Builder("CampaignClassic Track Notification", EventType.CAMPAIGN,
                EventSource.REQUEST_CONTENT).setEventData(data).build());
    }
}
