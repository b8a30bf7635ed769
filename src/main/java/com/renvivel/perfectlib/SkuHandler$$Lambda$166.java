/*
 * Defers a call to SkuHandler.putProductInfo as a Runnable, so the call can be queued or run on
 * another thread with all six inputs fixed when it is built.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ymk.model.BeautyMode;

import java.util.Map;

/**
 * Runnable that calls putProductInfo with the captured handler, map, product GUID, beauty mode,
 * record and toSDCard flag.
 */
final /* synthetic */ class SkuHandler$$Lambda$166 implements Runnable {
    private final SkuHandler arg$1;
    /**
     * Held by reference, so putProductInfo receives any entries that others change before run.
     */
    private final Map arg$2;
    private final String arg$3;
    private final BeautyMode arg$4;
    private final SkuRecord arg$5;
    /**
     * This primitive is copied when the instance is built, so later changes by the caller do not
     * reach run.
     */
    private final boolean arg$6;

    private SkuHandler$$Lambda$166(SkuHandler skuHandler, Map map, String productGuid, BeautyMode beautyMode, SkuRecord record, boolean toSDCard) {
        this.arg$1 = skuHandler;
        this.arg$2 = map;
        this.arg$3 = productGuid;
        this.arg$4 = beautyMode;
        this.arg$5 = record;
        this.arg$6 = toSDCard;
    }

    public static Runnable lambdaFactory$(SkuHandler arg0, Map arg1, String arg2, BeautyMode arg3, SkuRecord arg4, boolean arg5) {
        return new SkuHandler$$Lambda$166(arg0, arg1, arg2, arg3, arg4, arg5);
    }

    @Override
    public void run() {
        SkuHandler.putProductInfo(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6);
    }
}
