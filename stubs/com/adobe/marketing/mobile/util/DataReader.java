// Stand-in for the marketing SDK's typed reads from event data maps, in the argument orders its
// callers use; a missing key or a value of another type gives the fallback.
package com.adobe.marketing.mobile.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DataReader {
    private DataReader() {
    }

    public static String optString(Map<String, ?> map, String key, String fallback) {
        Object value = map == null ? null : map.get(key);
        return value instanceof String ? (String) value : fallback;
    }

    public static String optString(String key, String fallback, Map<String, ?> map) {
        return optString(map, key, fallback);
    }

    public static boolean optBoolean(String key, Map<String, ?> map, boolean fallback) {
        Object value = map == null ? null : map.get(key);
        return value instanceof Boolean ? (Boolean) value : fallback;
    }

    public static long optLong(Map<String, ?> map, String key, long fallback) {
        Object value = map == null ? null : map.get(key);
        return value instanceof Number ? ((Number) value).longValue() : fallback;
    }

    /** The map under key when it is a map whose values all are of the type (nulls allowed). */
    @SuppressWarnings("unchecked")
    public static <T> Map<String, T> optTypedMap(Class<T> type, Map<String, ?> map, String key, Map<String, T> fallback) {
        Object value = map == null ? null : map.get(key);
        if (!(value instanceof Map)) {
            return fallback;
        }
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            if (!(entry.getKey() instanceof String) || (entry.getValue() != null && !type.isInstance(entry.getValue()))) {
                return fallback;
            }
        }
        return (Map<String, T>) value;
    }

    /** The list under key when every element is a map, else null. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> optTypedListOfMap(String key, Map<String, ?> map) {
        Object value = map == null ? null : map.get(key);
        if (!(value instanceof List)) {
            return null;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object element : (List<?>) value) {
            if (!(element instanceof Map)) {
                return null;
            }
            list.add((Map<String, Object>) element);
        }
        return list;
    }
}
