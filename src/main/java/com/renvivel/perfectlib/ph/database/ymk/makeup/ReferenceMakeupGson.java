/*
 * Builds one shared Gson whose Color deserializer accepts either a bare JSON primitive or an
 * object with optional attr_guid and inner_text members, so both shapes in template JSON load into
 * the same Color type.
 */
package com.renvivel.perfectlib.ph.database.ymk.makeup;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.renvivel.perfectlib.ph.template.idc.IdcTypeAdapters;

import java.lang.reflect.Type;

public final class ReferenceMakeupGson {
    public static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(MakeupTemplateParser.MakeupTemplate.Preset.Effect.Colors.Color.class, new ElementDeserializer())
            .registerTypeAdapter(IdcTypeAdapters.class, new IdcTypeAdapters.IdcDeserializer())
            .create();


    static final class ElementDeserializer implements JsonDeserializer<MakeupTemplateParser.MakeupTemplate.Preset.Effect.Colors.Color> {
        @Override
        public MakeupTemplateParser.MakeupTemplate.Preset.Effect.Colors.Color deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // A primitive such as "abc" yields Color("", "abc"): its text fills the second
            // argument and the first is left empty.
            if (json.isJsonPrimitive()) {
                return new MakeupTemplateParser.MakeupTemplate.Preset.Effect.Colors.Color("", json.getAsString());
            } else {
                // Any other non-primitive input, such as an array, makes getAsJsonObject throw an
                // IllegalStateException that reaches the caller of Gson.
                JsonObject jsonObject = json.getAsJsonObject();
                // Each missing member defaults to an empty string, so {} gives Color("", "").
                return new MakeupTemplateParser.MakeupTemplate.Preset.Effect.Colors.Color(jsonObject.has("attr_guid") ? jsonObject.get("attr_guid").getAsString() : "",
                        jsonObject.has("inner_text") ? jsonObject.get("inner_text").getAsString() : "");
            }
        }
    }
}
