// Stand-in for the marketing SDK's Edge internal: the store payloads ("state:store" handles) the
// Edge Network asked the client to keep, saved in the Edge data store until they expire.
package com.adobe.marketing.mobile;

import com.adobe.marketing.mobile.services.NamedCollection;
import com.adobe.marketing.mobile.util.JSONUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class StoreResponsePayloadManager {
    private static final String KEY = "storePayloads";
    private final NamedCollection dataStore;

    public StoreResponsePayloadManager(NamedCollection dataStore) {
        this.dataStore = dataStore;
    }

    /** Saves each payload ({key, value, maxAge in seconds}) with its expiry, replacing one of the same key. */
    public void saveStorePayloads(List<Map<String, Object>> payloads) {
        try {
            JSONObject stored = new JSONObject(dataStore.getString(KEY, "{}"));
            long now = System.currentTimeMillis();
            for (Map<String, Object> payload : payloads) {
                Object key = payload.get("key");
                Object maxAge = payload.get("maxAge");
                if (key == null) {
                    continue;
                }
                JSONObject entry = new JSONObject(payload);
                entry.put("expiry", now + (maxAge instanceof Number ? ((Number) maxAge).longValue() : 0) * 1000);
                stored.put(key.toString(), entry);
            }
            dataStore.setString(KEY, stored.toString());
        } catch (Exception e) {
            dataStore.remove(KEY);
        }
    }

    /** The payloads not yet expired, each {key, value, maxAge}. */
    public List<Map<String, Object>> getActiveStores() {
        List<Map<String, Object>> active = new ArrayList<>();
        try {
            JSONObject stored = new JSONObject(dataStore.getString(KEY, "{}"));
            long now = System.currentTimeMillis();
            for (Map.Entry<String, Object> entry : JSONUtils.toMap(stored).entrySet()) {
                @SuppressWarnings("unchecked")
                Map<String, Object> payload = (Map<String, Object>) entry.getValue();
                Object expiry = payload.remove("expiry");
                if (expiry instanceof Number && ((Number) expiry).longValue() > now) {
                    active.add(payload);
                }
            }
        } catch (Exception e) {
            dataStore.remove(KEY);
        }
        return active;
    }
}
