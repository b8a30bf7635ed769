package com.renvivel.perfectlib;

import android.util.Pair;

import io.reactivex.functions.Predicate;

/**
 * Stateless Predicate with one shared instance. Its input must be an android.util.Pair, which
 * hasSecond tests.
 */
final /* synthetic */ class SkuHandler$$Lambda$176 implements Predicate {
    private static final SkuHandler$$Lambda$176 instance = new SkuHandler$$Lambda$176();

    private SkuHandler$$Lambda$176() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object arg0) {
        return SkuHandler.hasSecond((Pair) arg0);
    }
}
