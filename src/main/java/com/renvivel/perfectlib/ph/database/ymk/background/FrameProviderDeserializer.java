/*
 * Rebuilds a FrameProvider from a JSON object by reading its four fields and choosing the subclass
 * named by className.
 */
package com.renvivel.perfectlib.ph.database.ymk.background;

import com.renvivel.perfectlib.makeupcam.camera.BackgroundPayload.BackgroundSticker;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

final class FrameProviderDeserializer implements JsonDeserializer<FrameProvider>
{

    @Override
    public FrameProvider deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    {
        final JsonObject jsonObject = json.getAsJsonObject();
        // JsonObject.get returns null for a missing key, so any absent field fails with
        // NullPointerException before className is checked.
        final String className = jsonObject.get("className").getAsString();
        final BackgroundSticker backgroundSticker = context.deserialize(jsonObject.get("backgroundSticker"), BackgroundSticker.class);
        final String rootFolder = jsonObject.get("rootFolder").getAsString();
        final int index = jsonObject.get("index").getAsInt();
        // Only StickerFrameProvider's canonical name is recognised; any other name throws
        // IllegalArgumentException.
        if (StickerFrameProvider.class.getCanonicalName().equals(className))
        {
            return new StickerFrameProvider(backgroundSticker, rootFolder, index);
        }
        throw new IllegalArgumentException("Unknown class: " + className);
    }
}
