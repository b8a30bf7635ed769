package com.renvivel.common.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Gson utilities.
 */
public final class GsonHelper {

    /**
     * Helper Getter for Float. Provides default value for unknown/non-existed key.
     *
     * @param json         The json object.
     * @param key          The key of json object.
     * @param defaultValue The default value for the case of key not existed.
     * @return the float value.
     */
    public static float getFloat(JsonObject json, String key, float defaultValue) {
        // Any failure, including a JSON null value, a non-numeric string or a null json object,
        // yields defaultValue instead of an exception.
        try {
            if (json.has(key)) {
                final JsonElement element = json.get(key);
                return element.getAsFloat();
            }
        } catch (Throwable ignore) {
            // skip error caused by type mismatch.
        }
        return defaultValue;
    }

    /**
     * Helper Getter for Int. Provides default value for unknown/non-existed key.
     *
     * @param json         The json object.
     * @param key          The key of json object.
     * @param defaultValue The default value for the case of key not existed.
     * @return The int value.
     */
    public static int getInt(JsonObject json, String key, int defaultValue) {
        try {
            if (json.has(key)) {
                final JsonElement element = json.get(key);
                // A JSON string holding an integer, such as "12", is converted as well; text that
                // cannot be parsed falls back to defaultValue.
                return element.getAsInt();
            }
        } catch (Throwable ignore) {
            // skip error caused by type mismatch.
        }
        return defaultValue;
    }

    /**
     * Helper Getter for String. Provides default value for unknown/non-existed key.
     *
     * @param json         The json object.
     * @param key          The key of json object.
     * @param defaultValue The default value for the case of key not existed.
     * @return The string value.
     */
    public static String getString(JsonObject json, String key, String defaultValue) {
        try {
            if (json.has(key)) {
                final JsonElement element = json.get(key);
                // A numeric value is returned as its text rather than defaulting, so 3 comes back
                // as "3".
                return element.getAsString();
            }
        } catch (Throwable ignore) {
            // skip error caused by type mismatch.
        }
        return defaultValue;
    }

    /**
     * A single stateless adapter is shared by the Gson instance below.
     */
    private static final NonEmptyStringAdapter nonEmptyStringAdapter = new NonEmptyStringAdapter();

    /**
     * Plain Gson with default settings; unlike GSON_NO_EMPTY_STRING, it keeps empty strings.
     */
    public static final Gson GSON = new GsonBuilder().create();

    /**
     * A GSON that skips empty strings when serializing.
     */
    public static final Gson GSON_NO_EMPTY_STRING = new GsonBuilder().
        registerTypeAdapter(String.class, nonEmptyStringAdapter).
        create();

    // make serialization ignore empty strings.
    static final class NonEmptyStringAdapter implements JsonSerializer<String> {

        @Override
        public JsonElement serialize(String s, Type type, com.google.gson.JsonSerializationContext context) {
            // Returning null makes Gson treat the value as JSON null, which it leaves out because
            // null serialization is not enabled on GSON_NO_EMPTY_STRING.
            if (s == null || s.isEmpty()) {
                return null;
            }
            return new JsonPrimitive(s);
        }
    }
}
