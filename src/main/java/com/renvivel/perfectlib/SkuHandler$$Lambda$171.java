package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord;
import com.google.common.base.Function;

/**
 * Holds no state, so one shared instance serves every caller. apply casts its input to SkuRecord
 * for skuGuidOf.
 */
final /* synthetic */ class SkuHandler$$Lambda$171 implements Function {
    private static final SkuHandler$$Lambda$171 instance = new SkuHandler$$Lambda$171();

    private SkuHandler$$Lambda$171() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object arg0) {
        return SkuHandler.skuGuidOf((SkuRecord) arg0);
    }
}
