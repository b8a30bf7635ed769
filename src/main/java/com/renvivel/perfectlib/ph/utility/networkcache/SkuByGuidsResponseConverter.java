/*
 * Turns the SkuByGuids response text into a result through SkuByGuidsBuilder.parseResponse, the
 * one place where this request's answer is parsed.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.common.network.ResponseConverter;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuMetadataParser;

/**
 * Parses the answer of SkuByGuidsBuilder with its parseResponse.
 */
final class SkuByGuidsResponseConverter implements ResponseConverter<SkuMetadataParser> {
    /**
     * With no state to keep, one instance is enough, and create() returns the same object on each
     * call.
     */
    private static final SkuByGuidsResponseConverter INSTANCE = new SkuByGuidsResponseConverter();

    private SkuByGuidsResponseConverter() {
    }

    public static ResponseConverter<SkuMetadataParser> create() {
        return INSTANCE;
    }

    @Override
    public final Object convert(final String response) {
        return NetworkCacheRequests.SkuByGuidsBuilder.parseResponse(response);
    }
}
