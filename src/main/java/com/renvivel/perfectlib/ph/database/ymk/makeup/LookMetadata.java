package com.renvivel.perfectlib.ph.database.ymk.makeup;

import org.json.JSONObject;

/**
 * The metadata of one look as the makeup item server sends it (a JSON object); the look's GUID is
 * its "guid".
 */
public final class LookMetadata {
    private final JSONObject json;

    public LookMetadata(JSONObject json) {
        this.json = json;
    }

    public String getGuid() {
        return json.optString("guid", "");
    }

    /**
     * A look without a GUID cannot be stored or downloaded.
     */
    public static boolean isInvalid(LookMetadata look) {
        return look == null || look.getGuid().isEmpty();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
