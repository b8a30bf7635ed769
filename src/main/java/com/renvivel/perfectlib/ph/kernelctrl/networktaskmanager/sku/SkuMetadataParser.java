package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * SKU metadata as the SKU server sends it (and as preloaded content holds it): an object whose
 * "results" are the SKU records, or the array of records itself.
 */
public final class SkuMetadataParser {
    private final List<SkuRecord> skus = new ArrayList<>();

    public SkuMetadataParser(String metadata) {
        final JsonElement root = JsonParser.parseString(metadata);
        final JsonArray records = root.isJsonArray() ? root.getAsJsonArray()
                : root.getAsJsonObject().has("results") ? root.getAsJsonObject().getAsJsonArray("results") : new JsonArray();
        for (JsonElement record : records) {
            skus.add(GsonHelper.GSON.fromJson(record, SkuRecord.class));
        }
    }

    public Collection<SkuRecord> getSkus() {
        return Collections.unmodifiableList(skus);
    }
}
