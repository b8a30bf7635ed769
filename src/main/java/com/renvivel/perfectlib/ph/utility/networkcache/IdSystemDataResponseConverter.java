/*
 * Turns the ID-system response string into a TemplateHelper.TemplateContainer. A single Gson and a
 * single converter instance are shared by every request.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renvivel.common.network.ResponseConverter;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ph.template.idc.IdcTypeAdapters;

/**
 * Parses the ID-system answer into its component entries; localized texts go through
 * IdcTypeAdapters' deserializer.
 */
final class IdSystemDataResponseConverter implements ResponseConverter<TemplateHelper.TemplateContainer> {
    /**
     * Built once for the class. The adapter is registered for the IdcTypeAdapters type, so values
     * of that type in the container are read by IdcDeserializer instead of by field reflection.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(IdcTypeAdapters.class, new IdcTypeAdapters.IdcDeserializer())
            .create();
    private static final IdSystemDataResponseConverter INSTANCE = new IdSystemDataResponseConverter();

    private IdSystemDataResponseConverter() {
    }

    public static ResponseConverter<TemplateHelper.TemplateContainer> create() {
        return INSTANCE;
    }

    @Override
    public final Object convert(final String response) {
        // Malformed JSON makes Gson throw JsonSyntaxException, which leaves this method to the
        // caller.
        return GSON.fromJson(response, TemplateHelper.TemplateContainer.class);
    }
}
