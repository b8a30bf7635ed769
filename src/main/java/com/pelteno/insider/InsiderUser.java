package com.pelteno.insider;

import org.json.JSONObject;

/** The current user's attributes; they travel with the session's payload. */
public final class InsiderUser {
    private final JSONObject attributes = new JSONObject();

    /** Stores the value under the attribute key; type names the value's kind ("string" here). */
    public InsiderUser setUserAttribute(Object value, String key, String type) {
        try {
            synchronized (attributes) {
                attributes.put(key, value);
            }
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
        return this;
    }

    JSONObject toJSON() {
        synchronized (attributes) {
            try {
                return new JSONObject(attributes.toString());
            } catch (Exception e) {
                return new JSONObject();
            }
        }
    }
}
