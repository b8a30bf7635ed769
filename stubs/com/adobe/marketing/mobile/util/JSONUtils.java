// Stand-in for the marketing SDK's JSON helpers: JSON objects and arrays to maps and lists.
package com.adobe.marketing.mobile.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class JSONUtils {
    private JSONUtils() {
    }

    public static Map<String, Object> toMap(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, fromJson(json.get(key)));
        }
        return map;
    }

    public static List<Object> toList(JSONArray json) throws JSONException {
        if (json == null) {
            return null;
        }
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            list.add(fromJson(json.get(i)));
        }
        return list;
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return toList((JSONArray) value);
        }
        return value == JSONObject.NULL ? null : value;
    }
}
