package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.google.common.collect.Multimap;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Deferred task over a shared counter and two multimaps. Nothing reaches SkuHandler.copySkuTree
 * until call() runs, so it gets the counter value and multimap contents of that moment.
 */
final /* synthetic */ class SkuHandler$$Lambda$201 implements Callable {
    private final /* synthetic */ AtomicInteger counter;
    private final /* synthetic */ Multimap firstMultimap;
    private final /* synthetic */ Multimap secondMultimap;
    private final /* synthetic */ ProgressCallback callback;

    private SkuHandler$$Lambda$201(AtomicInteger counter, Multimap firstMultimap, Multimap secondMultimap, ProgressCallback callback) {
        this.counter = counter;
        this.firstMultimap = firstMultimap;
        this.secondMultimap = secondMultimap;
        this.callback = callback;
    }

    public static Callable create(AtomicInteger counter, Multimap firstMultimap, Multimap secondMultimap, ProgressCallback callback) {
        return new SkuHandler$$Lambda$201(counter, firstMultimap, secondMultimap, callback);
    }

    @Override
    public final Object call() {
        // The argument order is counter, firstMultimap, secondMultimap, callback.
        return SkuHandler.copySkuTree(this.counter, this.firstMultimap, this.secondMultimap, this.callback);
    }
}
