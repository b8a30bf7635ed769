package com.renvivel.perfectlib;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable that runs SkuHandler.partitionGuids on the captured list only when call() is invoked, not
 * when the object is built.
 */
final class SkuHandler$$Lambda$98 implements Callable {
    private final List arg$1;

    private SkuHandler$$Lambda$98(List list) {
        this.arg$1 = list;
    }

    public static Callable lambdaFactory$(List list) {
        return new SkuHandler$$Lambda$98(list);
    }

    @Override
    public final Object call() {
        return SkuHandler.partitionGuids(this.arg$1);
    }
}
