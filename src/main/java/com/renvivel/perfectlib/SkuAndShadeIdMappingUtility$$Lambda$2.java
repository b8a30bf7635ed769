/*
 * Turns a product id into a deferred lookup of its mapping row. The static factory captures the
 * id, and call() later rejects an empty id, queries the shared mapping database instance by
 * product id and returns the matching IdRow. An empty id and a missing row both throw
 * SkuAndShadeIdMappingFailedException, so the task never yields null.
 */
package com.renvivel.perfectlib;

import android.text.TextUtils;

import com.renvivel.common.concurrent.Threads;
import com.renvivel.perfectlib.exceptions.SkuAndShadeIdMappingFailedException;
import com.renvivel.perfectlib.ph.database.mcsdk.IdRow;
import com.renvivel.perfectlib.ph.database.mcsdk.SkuAndShadeIdMappingDatabase;
import com.google.common.base.Optional;

import java.util.concurrent.Callable;

final /* synthetic */ class SkuAndShadeIdMappingUtility$$Lambda$2 implements Callable {
    private String productId;

    @Override
    public final Object call() {
        String productId = this.productId;
        Threads.assertWorkerThread();
        if (TextUtils.isEmpty(productId)) {
            throw new SkuAndShadeIdMappingFailedException("productId is empty");
        }
        SkuAndShadeIdMappingDatabase database = SkuAndShadeIdMappingDatabase.getInstance();
        Optional optional = database.findByProductId(productId);
        // Only a present Optional returns; an absent one falls through to the exception below.
        if (optional.isPresent()) {
            return (IdRow) optional.get();
        }
        throw new SkuAndShadeIdMappingFailedException("Can not get mapped id for productId=" + productId);
    }

    private SkuAndShadeIdMappingUtility$$Lambda$2(String productId) {
        this.productId = productId;
    }

    public static Callable lambdaFactory$(String productId) {
        return new SkuAndShadeIdMappingUtility$$Lambda$2(productId);
    }
}
