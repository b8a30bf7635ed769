/*
 * Parses a JSON server answer into one LookMetadata per entry of its "results" array, kept in
 * array order and handed out read-only.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networkmanager.task;

import com.renvivel.perfectlib.ph.database.ymk.makeup.LookMetadata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The makeup item server's answer to looks by GUID: the looks of its "results", in order.
 */
public final class MakeupItemResponse {
    private final List<LookMetadata> looks = new ArrayList<>();

    public MakeupItemResponse(String response) throws JSONException {
        // optJSONArray gives null when "results" is absent or not an array, so such an answer
        // yields no looks instead of failing; malformed JSON still throws JSONException.
        final JSONArray results = new JSONObject(response).optJSONArray("results");
        if (results != null) {
            for (int i = 0; i < results.length(); i++) {
                looks.add(new LookMetadata(results.getJSONObject(i)));
            }
        }
    }

    public List<LookMetadata> getLooks() {
        return Collections.unmodifiableList(looks);
    }
}
