package json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
}
