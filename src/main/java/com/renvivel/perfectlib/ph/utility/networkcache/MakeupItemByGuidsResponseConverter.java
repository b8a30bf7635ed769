/*
 * Parses the raw response string of a look-by-GUID request by passing it to
 * MakeupItemByGuidsBuilder.parseResponse, using a single shared converter instance.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.common.network.ResponseConverter;
import com.renvivel.perfectlib.ph.kernelctrl.networkmanager.task.MakeupItemResponse;

/**
 * Parses the answer of MakeupItemByGuidsBuilder with its parseResponse.
 */
final class MakeupItemByGuidsResponseConverter implements ResponseConverter<MakeupItemResponse> {
    /**
     * The converter holds no state, so one eager instance serves every request, and create always
     * returns it.
     */
    private static final MakeupItemByGuidsResponseConverter INSTANCE = new MakeupItemByGuidsResponseConverter();

    private MakeupItemByGuidsResponseConverter() {
    }

    public static ResponseConverter<MakeupItemResponse> create() {
        return INSTANCE;
    }

    @Override
    public final Object convert(final String response) {
        return NetworkCacheRequests.MakeupItemByGuidsBuilder.parseResponse(response);
    }
}
