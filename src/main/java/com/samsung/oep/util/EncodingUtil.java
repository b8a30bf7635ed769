/*
 * Converts between JSON text and objects through one shared Gson. Lists are parsed element by
 * element with the given class, because a plain List type passed to Gson would lose its element
 * type.
 */
package com.samsung.oep.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** JSON text to objects and back. */
public final class EncodingUtil {
    private static final Gson GSON = new Gson();

    private EncodingUtil() {
    }

    public static <T> T getPOJOFromJSONString(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> List<T> getPOJOArrayListFromJSONString(String json, Class<T> type) {
        List<T> list = new ArrayList<>();
        // Throws if the text is not a JSON array, for example an object or malformed text; an
        // empty array gives an empty list.
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(GSON.fromJson(element, type));
        }
        return list;
    }

    public static String mapToJSONString(Object value) {
        return GSON.toJson(value);
    }
}
