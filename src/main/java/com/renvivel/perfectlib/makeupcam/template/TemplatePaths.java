package com.renvivel.perfectlib.makeupcam.template;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists of file paths as the template tables store them: one JSON array of strings per column.
 */
public final class TemplatePaths {
    private TemplatePaths() {
    }

    public static String toJsonString(List<String> paths) {
        final JSONArray array = new JSONArray();
        if (paths != null) {
            for (String path : paths) {
                array.put(path);
            }
        }
        // org.json writes '/' as "\/"; the column keeps plain paths, which path queries (LIKE) match
        return array.toString().replace("\\/", "/");
    }

    /**
     * The strings of a JSON array; an empty list for null, empty or malformed text.
     */
    public static List<String> jsonStringToStringList(String json) {
        if (TextUtils.isEmpty(json)) {
            return Collections.emptyList();
        }
        try {
            return toStringList(new JSONArray(json));
        } catch (JSONException e) {
            return Collections.emptyList();
        }
    }

    public static List<String> toStringList(JSONArray array) {
        if (array == null) {
            return Collections.emptyList();
        }
        final List<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
