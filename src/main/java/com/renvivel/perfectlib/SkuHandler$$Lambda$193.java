/*
 * Consumer that discards each emitted item and calls SkuHandler.insertSyncedSkus with the
 * cancelable and SkuDataForProtocol captured at creation, so every accept() passes the same two
 * objects.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.functions.Consumer;

final /* synthetic */ class SkuHandler$$Lambda$193 implements Consumer {
    private final /* synthetic */ DownloadTaskCancelable cancelable;
    private final /* synthetic */ SkuDataForProtocol skuDataForProtocol;

    private SkuHandler$$Lambda$193(DownloadTaskCancelable cancelable, SkuDataForProtocol skuDataForProtocol) {
        this.cancelable = cancelable;
        this.skuDataForProtocol = skuDataForProtocol;
    }

    public static Consumer create(DownloadTaskCancelable cancelable, SkuDataForProtocol skuDataForProtocol) {
        return new SkuHandler$$Lambda$193(cancelable, skuDataForProtocol);
    }

    @Override
    public final void accept(Object obj) {
        // The item is never cast or read, so an item of any type, or null, leads to the same call.
        SkuHandler.insertSyncedSkus(this.cancelable, this.skuDataForProtocol);
    }
}
