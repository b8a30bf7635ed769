package json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * A JSON object that other objects are merged into.
 */
public class JsonNode {

    private final JsonObject mObject;

    /** an empty object */
    public JsonNode() {
        mObject = new JsonObject();
    }

    /** Parses a JSON object from its text. */
    public JsonNode(String json) throws JsonException {
        try {
            mObject = JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new JsonException(e.getMessage(), e);
        }
    }

    /**
     * Merges the JSON object of the text into this one: objects under the same key are merged,
     * other values replace what was there.
     */
    public void merge(String json) throws JsonException {
        merge(mObject, new JsonNode(json).mObject);
    }

    private static void merge(JsonObject target, JsonObject source) {
        for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
            JsonElement existing = target.get(entry.getKey());
            if (existing != null && existing.isJsonObject() && entry.getValue().isJsonObject()) {
                merge(existing.getAsJsonObject(), entry.getValue().getAsJsonObject());
            } else {
                target.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
    }

    @Override
    public String toString() {
        return mObject.toString();
    }
}
