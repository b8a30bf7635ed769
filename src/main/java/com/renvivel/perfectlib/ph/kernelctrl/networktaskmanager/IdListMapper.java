/*
 * Carries a request number so that a list emitted in a stream can be handed, with that number, to
 * FunStickerFiles.fetchIdSystemData, whose result becomes the mapped value.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import io.reactivex.functions.Function;

import java.util.List;

final class IdListMapper implements Function {
    private final int requestId;

    private IdListMapper(int requestId) {
        this.requestId = requestId;
    }

    public static Function create(int requestId) {
        return new IdListMapper(requestId);
    }

    @Override
    public final Object apply(Object list) {
        return FunStickerFiles.fetchIdSystemData(requestId, (List) list);
    }
}
