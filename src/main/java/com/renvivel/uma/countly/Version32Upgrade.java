/*
 * Converts one stored analytics event to and from the JSON object shape that Countly sends. toJson
 * writes every field, and fromJson reads the fields back with defaults for absent ones.
 */
package com.renvivel.uma.countly;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One analytics event as stored in the event table: key, segmentation, count, sum, the second it started
 * and the time-zone offset of that moment.
 */
final class Version32Upgrade {
    final String key;
    final Map<String, String> segmentation;
    final int count;
    final double sum;
    final int timestamp;
    final String tz;

    Version32Upgrade(String key, Map segmentation, int count, double sum, int timestamp, String tz) {
        this.key = key;
        this.segmentation = segmentation;
        this.count = count;
        this.sum = sum;
        this.timestamp = timestamp;
        this.tz = tz;
    }

    /**
     * org.json drops a key put with a null value, so an event with no tz leaves out the tz field
     * instead of writing null.
     */
    JSONObject toJson() {
        final JSONObject json = new JSONObject();
        try {
            json.put("key", key);
            json.put("count", count);
            json.put("sum", sum);
            json.put("timestamp", timestamp);
            json.put("tz", tz);
            if (segmentation != null) {
                json.put("segmentation", new JSONObject(segmentation));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /**
     * Null when the JSON has no key.
     */
    static Version32Upgrade fromJson(JSONObject json) {
        final String key = json.optString("key", null);
        // An empty key is treated as missing too.
        if (key == null || key.isEmpty()) {
            return null;
        }
        Map<String, String> segmentation = null;
        // Every segmentation value is read back as a string, so a number such as 3 comes back as
        // "3".
        final JSONObject seg = json.optJSONObject("segmentation");
        if (seg != null) {
            segmentation = new HashMap<>();
            for (Iterator<String> keys = seg.keys(); keys.hasNext(); ) {
                final String name = keys.next();
                segmentation.put(name, seg.optString(name));
            }
        }
        // Absent fields fall back to a count of 1, a sum of 0, a timestamp of 0 and a null tz.
        return new Version32Upgrade(key, segmentation, json.optInt("count", 1), json.optDouble("sum", 0),
                json.optInt("timestamp"), json.optString("tz", null));
    }
}
