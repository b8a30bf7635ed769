// Stand-in for the marketing SDK's Edge internal: the request's meta.state, the active store
// payloads as {"entries": [...]} (empty when there are none).
package com.adobe.marketing.mobile;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

public final class StateMetadata {
    public final JSONObject metadataPayload = new JSONObject();

    public StateMetadata(List<Map<String, Object>> activeStores) {
        if (activeStores == null || activeStores.isEmpty()) {
            return;
        }
        JSONArray entries = new JSONArray();
        for (Map<String, Object> store : activeStores) {
            entries.put(new JSONObject(store));
        }
        try {
            metadataPayload.put("entries", entries);
        } catch (Exception ignored) {
            // a JSONArray value is always accepted
        }
    }
}
