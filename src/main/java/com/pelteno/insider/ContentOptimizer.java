package com.pelteno.insider;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The content-optimizer variables of the session, by data type: {"element": {name: value},
 * "content": {name: value}}. The a(...) lookups keep the first value read for the rest of the
 * process, so a screen shows one variant; the b(...) lookups read the latest values. A variable
 * that is missing or of another kind gives the default.
 */
public final class ContentOptimizer {
    private volatile JSONObject contents = new JSONObject();
    private final Map<String, Object> cache = new ConcurrentHashMap<>();

    void update(JSONObject contents) {
        if (contents != null) {
            this.contents = contents;
        }
    }

    public String a(String name, String defaultValue, ContentOptimizerDataType type) {
        Object value = cached(name, type);
        return value instanceof String ? (String) value : defaultValue;
    }

    public int a(String name, int defaultValue, ContentOptimizerDataType type) {
        Object value = cached(name, type);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public boolean a(String name, boolean defaultValue, ContentOptimizerDataType type) {
        Object value = cached(name, type);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public String b(String name, String defaultValue, ContentOptimizerDataType type) {
        Object value = latest(name, type);
        return value instanceof String ? (String) value : defaultValue;
    }

    public int b(String name, int defaultValue, ContentOptimizerDataType type) {
        Object value = latest(name, type);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public boolean b(String name, boolean defaultValue, ContentOptimizerDataType type) {
        Object value = latest(name, type);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    private Object cached(String name, ContentOptimizerDataType type) {
        String key = type.name() + "/" + name;
        Object value = cache.get(key);
        if (value == null) {
            value = latest(name, type);
            if (value != null) {
                cache.put(key, value);
            }
        }
        return value;
    }

    private Object latest(String name, ContentOptimizerDataType type) {
        JSONObject byType = contents.optJSONObject(type.name().toLowerCase(Locale.ROOT));
        return byType == null ? null : byType.opt(name);
    }
}
