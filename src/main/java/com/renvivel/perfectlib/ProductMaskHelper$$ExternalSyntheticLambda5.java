/*
 * Accumulator for checkNeedToUpdate: adds each per-type Boolean to the set, so results false,
 * true, false leave the set {false, true}.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.BiConsumer;

import java.util.Set;

public final class ProductMaskHelper$$ExternalSyntheticLambda5 implements BiConsumer {
    @Override
    public final void accept(Object obj, Object obj2) {
        ((Set) obj).add((Boolean) obj2);
    }
}
