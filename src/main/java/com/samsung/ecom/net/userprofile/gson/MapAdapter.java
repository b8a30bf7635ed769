/*
 * Turns a JSON object into a string-to-string HashMap for Gson and back; a JSON null value becomes
 * a Java null, and addProperty writes a Java null as JSON null, so nulls survive a round trip.
 */
package com.samsung.ecom.net.userprofile.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Converts a JSON object to and from Map<String, String> via JsonSerializer/Deserializer.
 */
public class MapAdapter implements JsonDeserializer<Map<String, String>>, JsonSerializer<Map<String, String>> {

  @Override
  public Map<String, String> deserialize(
      JsonElement json, Type typeOfT,
      JsonDeserializationContext context
  ) throws JsonParseException {
    Map<String, String> result = new HashMap<>();
    // Input that is not a JSON object, such as an array or a primitive, gives an empty map rather
    // than an error.
    if (json.isJsonObject()) {
      for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
        // Numbers and booleans come out as their text, so {"a":1,"b":null} gives a="1" and b=null.
        result.put(entry.getKey(), entry.getValue().isJsonNull() ? null : entry.getValue().getAsString());
      }
    }
    return result;
  }

  @Override
  public JsonElement serialize(
      Map<String, String> src, Type typeOfSrc,
      JsonSerializationContext context
  ) {
    JsonObject json = new JsonObject();
    for (Map.Entry<String, String> entry : src.entrySet()) {
      json.addProperty(entry.getKey(), entry.getValue());
    }
    return json;
  }
}
