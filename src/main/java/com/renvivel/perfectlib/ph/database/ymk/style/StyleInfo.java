package com.renvivel.perfectlib.ph.database.ymk.style;

import android.content.ContentValues;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A wearing style of an effect as the StyleInfo table holds it: its GUID, with its inner ratio and
 * feather strength as JSON in ExtraData.
 */
public final class StyleInfo {
    private final String guid;
    private final String innerRatio;
    private final String featherStrength;

    public StyleInfo(String guid, String innerRatio, String featherStrength) {
        this.guid = guid;
        this.innerRatio = innerRatio;
        this.featherStrength = featherStrength;
    }

    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put("GUID", guid);
        try {
            values.put("ExtraData", new JSONObject().put("inner_ratio", innerRatio).put("feather_strength", featherStrength).toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return values;
    }
}
