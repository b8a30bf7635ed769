package json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * A JSON value being prepared for output (signing serializes it).
 */
public class JsonBuilder {

    private final JsonElement mElement;

    /** an empty object, filled by the put methods */
    public JsonBuilder() {
        this(new JsonObject());
    }

    public JsonBuilder(JsonElement element) {
        mElement = element;
    }

    /** Parses a JSON object from its text. */
    public JsonBuilder(String json) throws JsonException {
        try {
            mElement = JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new JsonException(e.getMessage(), e);
        }
    }

    public JsonElement getElement() {
        return mElement;
    }

    public JsonBuilder putString(String key, String value) {
        mElement.getAsJsonObject().addProperty(key, value);
        return this;
    }

    public JsonBuilder putInt(String key, int value) {
        mElement.getAsJsonObject().addProperty(key, value);
        return this;
    }

    public JsonBuilder putLong(String key, long value) {
        mElement.getAsJsonObject().addProperty(key, value);
        return this;
    }

    public JsonBuilder putBoolean(String key, boolean value) {
        mElement.getAsJsonObject().addProperty(key, value);
        return this;
    }

    public JsonBuilder put(String key, String value) throws JsonException {
        return putString(key, value);
    }

    public JsonBuilder put(String key, JsonBuilder value) throws JsonException {
        mElement.getAsJsonObject().add(key, value == null ? null : value.getElement());
        return this;
    }

    public boolean has(String key) {
        return mElement.getAsJsonObject().has(key);
    }

    /** The string under key; throws when the key is missing or null. */
    public String getString(String key) throws JsonException {
        JsonElement value = mElement.getAsJsonObject().get(key);
        if (value == null || value.isJsonNull()) {
            throw new JsonException("No value for " + key);
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** The object under key, or null when there is none. */
    public JsonBuilder getJsonObject(String key) {
        JsonElement value = mElement.getAsJsonObject().get(key);
        return value != null && value.isJsonObject() ? new JsonBuilder(value) : null;
    }

    @Override
    public String toString() {
        return mElement.toString();
    }
}
