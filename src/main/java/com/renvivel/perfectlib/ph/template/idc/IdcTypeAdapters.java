/*
 * Converts localized text between JSON and a fixed set of per-language string lists, one public
 * field per language code. IdcDeserializer fills the fields from a Gson tree, and toJSONObject
 * turns them back into a flat org.json object holding one string per language. Both walk the
 * class's public fields by reflection and use each field name as the JSON key. Adding or renaming
 * a field therefore changes the keys both sides accept.
 */
package com.renvivel.perfectlib.ph.template.idc;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvivel.common.gson.Gsonlizable;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A localized text of the ID system: one value list per language code ("def" is the default).
 * IdcDeserializer reads each language as a plain string, an array of strings or objects holding
 * "inner_text".
 */
@Gsonlizable
public final class IdcTypeAdapters {
    /**
     * Each language starts as the shared immutable empty list, and a language the input omits
     * keeps that list. Code that reads these lists must not add to them.
     */
    public List<String> def = Collections.emptyList();
    public List<String> enu = Collections.emptyList();
    public List<String> cht = Collections.emptyList();
    public List<String> chs = Collections.emptyList();
    public List<String> jpn = Collections.emptyList();
    public List<String> kor = Collections.emptyList();
    public List<String> deu = Collections.emptyList();
    public List<String> esp = Collections.emptyList();
    public List<String> fra = Collections.emptyList();
    public List<String> ita = Collections.emptyList();
    public List<String> plk = Collections.emptyList();
    public List<String> ptb = Collections.emptyList();
    public List<String> ptg = Collections.emptyList();
    public List<String> prt = Collections.emptyList();
    public List<String> rus = Collections.emptyList();
    public List<String> nld = Collections.emptyList();
    public List<String> idn = Collections.emptyList();
    public List<String> mys = Collections.emptyList();
    public List<String> tha = Collections.emptyList();
    public List<String> tur = Collections.emptyList();
    public List<String> fas = Collections.emptyList();

    /**
     * The languages that have a value, each with its first value trimmed.
     */
    @SuppressWarnings("unchecked")
    public static JSONObject toJSONObject(IdcTypeAdapters text) {
        final JSONObject json = new JSONObject();
        try {
            // Only the first value of each language is written, so enu = ["  Red ", "Blue"] gives
            // "enu":"Red". An empty list, a null list or a null first value adds no key.
            for (Field field : IdcTypeAdapters.class.getFields()) {
                final List<String> values = (List<String>) field.get(text);
                if (values != null && !values.isEmpty() && values.get(0) != null) {
                    json.put(field.getName(), values.get(0).trim());
                }
            }
        } catch (IllegalAccessException | JSONException e) {
            // The fields are public, so access errors are not expected here; reflective and JSON
            // failures are rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return json;
    }

    public static final class IdcDeserializer implements JsonDeserializer<IdcTypeAdapters> {
        @Override
        public IdcTypeAdapters deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            final IdcTypeAdapters text = new IdcTypeAdapters();
            // A top-level primitive, array or JSON null goes wholly to def. A JSON null gives def
            // an empty list.
            if (!json.isJsonObject()) {
                // a bare value is the default text
                text.def = values(json);
                return text;
            }
            final JsonObject object = json.getAsJsonObject();
            try {
                for (Field field : IdcTypeAdapters.class.getFields()) {
                    // Keys that name no field are ignored, and a language the object lacks keeps
                    // its empty default.
                    if (object.has(field.getName())) {
                        field.set(text, values(object.get(field.getName())));
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return text;
        }

        private static List<String> values(JsonElement element) {
            final List<String> values = new ArrayList<>();
            // Arrays are flattened in order through recursion, so ["a", {"inner_text":"b"}, ["c"]]
            // yields [a, b, c].
            if (element.isJsonArray()) {
                for (JsonElement item : element.getAsJsonArray()) {
                    values.addAll(values(item));
                }
            } else if (element.isJsonObject()) {
                final JsonElement inner = element.getAsJsonObject().get("inner_text");
                // An object whose inner_text is missing or not a primitive adds nothing, and
                // neither does a JSON null, which is not a primitive.
                if (inner != null && inner.isJsonPrimitive()) {
                    values.add(inner.getAsString());
                }
            } else if (element.isJsonPrimitive()) {
                values.add(element.getAsString());
            }
            return values;
        }
    }
}
