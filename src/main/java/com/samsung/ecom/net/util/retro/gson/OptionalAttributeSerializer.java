package com.samsung.ecom.net.util.retro.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

import debug.DebugLog;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p>Serializer of the fields marked with @Expose, where any field marked
 * with @Optional will not be serialized when its value is null.
 */
public class OptionalAttributeSerializer implements JsonSerializer<OptionalAttribute> {
    @Override
    public JsonElement serialize(OptionalAttribute src, Type typeOfSrc, JsonSerializationContext context) {
        final JsonObject jsonObject = new JsonObject();
        // Walks from the runtime class up through every superclass, so fields declared in JsonRpc,
        // JsonRpcRequest and their subclasses all land in one flat JSON object. The loop ends
        // after Object, whose superclass is null.
        Class clazz = src.getClass();
        do {
            // Subclass fields are added first; a superclass field with the same serialized name
            // replaces the earlier entry in the JsonObject.
            for (final Field field : clazz.getDeclaredFields()) {
                Expose jsonFieldAnnotation = field.getAnnotation(Expose.class);
                // Only @Expose fields are written, so mResult and mError never appear in the
                // output.
                if (jsonFieldAnnotation != null) {
                    final SerializedName serializedNameAnnotation = field.getAnnotation(SerializedName.class);
                    String fieldName = field.getName();
                    if (serializedNameAnnotation != null) {
                        fieldName = serializedNameAnnotation.value();
                    }

                    // A field annotated with @Optional is left out (not serialized) when its value is null
                    final Optional optionalAnnotation = field.getAnnotation(Optional.class);
                    // Non-optional fields are always written, so a null value becomes JSON null
                    // rather than being left out.
                    if (optionalAnnotation == null) {
                        // A field that cannot be read is logged and skipped; the rest of the
                        // object is still serialized.
                        try {
                            field.setAccessible(true);
                            jsonObject.add(fieldName, context.serialize(field.get(src)));
                        } catch (IllegalAccessException e) {
                            DebugLog.log("Error accessing field (" + fieldName + ") via reflection. Message: " + e.getMessage());
                        }
                    } else {
                        try {
                            field.setAccessible(true);
                            if (field.get(src) != null) {
                                jsonObject.add(fieldName, context.serialize(field.get(src)));
                            }
                        } catch (IllegalAccessException e) {
                            DebugLog.log("Error accessing field (" + fieldName + ") via reflection. Message: " + e.getMessage());
                        }
                    }
                }
            }
        } while (!((clazz = clazz.getSuperclass()) == null));
        return jsonObject;
    }
}
