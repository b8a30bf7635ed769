/*
 * Builds device attributes response events, each with the same name, type and source. One builder
 * is for a hit whose request event is unknown: it gives a dropped status with reason
 * invalidPayload and the request event id as data. The other chains to the request event and
 * carries the status given.
 */
package com.adobe.marketing.mobile;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class DeviceAttributesEvents {
    @NonNull
    public static Event createDroppedResponse(@NonNull String requestEventId) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("status", "dropped");
        data.put("reason", "invalidPayload");
        data.put("requestEventId", requestEventId);
        return new Event.Builder("Device Attributes Response", "com.adobe.eventType.edgeDeviceAttributes", "com.adobe.eventSource.responseContent", null).setEventData(data).build();
    }

    @NonNull
    public static Event createResponse(@NonNull Event requestEvent, @NonNull String status, String reason, Integer httpStatus) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("status", status);
        if (reason != null) {
            data.put("reason", reason);
        }
        if (httpStatus != null) {
            data.put("httpStatus", httpStatus);
        }
        return new Event.Builder("Device Attributes Response", "com.adobe.eventType.edgeDeviceAttributes", "com.adobe.eventSource.responseContent", null).setEventData(data).chainToParentEvent(requestEvent).build();
    }
}
