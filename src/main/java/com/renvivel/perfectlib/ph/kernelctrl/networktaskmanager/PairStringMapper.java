/*
 * Binds a guid so that each Pair emitted in a stream is passed, with that guid, to
 * FunStickerFiles.downloadPair; an item that is not a Pair fails the cast.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import android.util.Pair;

import io.reactivex.functions.Function;

final class PairStringMapper implements Function {
    private final String guid;

    private PairStringMapper(String guid) {
        this.guid = guid;
    }

    public static Function create(String guid) {
        return new PairStringMapper(guid);
    }

    @Override
    public final Object apply(Object pair) {
        return FunStickerFiles.downloadPair(guid, (Pair) pair);
    }
}
