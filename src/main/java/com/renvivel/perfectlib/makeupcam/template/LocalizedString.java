package com.renvivel.perfectlib.makeupcam.template;

import org.json.JSONObject;

/**
 * A text in several languages, stored as a JSON object of texts by language code (a palette's
 * name); a new one holds no text.
 */
public final class LocalizedString {
    public JSONObject toJSON() {
        return new JSONObject();
    }
}
