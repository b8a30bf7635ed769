package com.renvivel.perfectlib;

import android.util.Pair;

import com.google.common.collect.Multimap;
import io.reactivex.functions.Consumer;

/**
 * Consumer of android.util.Pair items. Each pair is handed with the captured multimap to
 * SkuHandler.putPair; an item that is not a Pair fails the cast.
 */
final /* synthetic */ class SkuHandler$$Lambda$206 implements Consumer {
    private final /* synthetic */ Multimap multimap;

    private SkuHandler$$Lambda$206(Multimap multimap) {
        this.multimap = multimap;
    }

    public static Consumer create(Multimap multimap) {
        return new SkuHandler$$Lambda$206(multimap);
    }

    @Override
    public final void accept(Object obj) {
        SkuHandler.putPair(this.multimap, (Pair) obj);
    }
}
