/*
 * Binds a request number and a parameter map so that any stream item triggers
 * FunStickerFiles.processParams with them.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import io.reactivex.functions.Function;

import java.util.Map;

final class MapFunction implements Function {
    private final int requestId;
    private final Map params;

    private MapFunction(int requestId, Map params) {
        this.requestId = requestId;
        this.params = params;
    }

    public static Function create(
            int requestId,
            Map params) {
        return new MapFunction(requestId, params);
    }

    @Override
    public final Object apply(Object o) {
        // The incoming item is ignored, so every call passes the same requestId and map.
        return FunStickerFiles.processParams(requestId, params);
    }
}
