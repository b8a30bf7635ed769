/*
 * Hands the raw response text to SkuByCustShadeIdsBuilder.parseResponse, so the parsing rules stay
 * with the request they belong to.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.common.network.ResponseConverter;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuMetadataParser;

/**
 * Parses the answer of SkuByCustShadeIdsBuilder with its parseResponse.
 */
final class SkuByCustShadeIdsResponseConverter implements ResponseConverter<SkuMetadataParser> {
    /**
     * The class has no fields, so one shared instance serves every caller, and create() always
     * returns this same object.
     */
    private static final SkuByCustShadeIdsResponseConverter INSTANCE = new SkuByCustShadeIdsResponseConverter();

    private SkuByCustShadeIdsResponseConverter() {
    }

    public static ResponseConverter<SkuMetadataParser> create() {
        return INSTANCE;
    }

    @Override
    public final Object convert(final String response) {
        return NetworkCacheRequests.SkuByCustShadeIdsBuilder.parseResponse(response);
    }
}
