package json;

import com.google.gson.JsonElement;

/**
 * A JSON value being prepared for output (signing serializes it).
 */
public class JsonBuilder {

    private final JsonElement mElement;

    public JsonBuilder(JsonElement element) {
        mElement = element;
    }

    public JsonElement getElement() {
        return mElement;
    }
}
