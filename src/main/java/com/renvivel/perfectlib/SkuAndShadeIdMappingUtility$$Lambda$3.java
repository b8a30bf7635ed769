/*
 * Turns a product id and a shade id into a deferred lookup of the mapping row that matches both.
 * The static factory captures the pair, and call() later checks them, queries the shared mapping
 * database instance with both keys and returns the IdRow. Every failure path throws
 * SkuAndShadeIdMappingFailedException instead of returning null.
 */
package com.renvivel.perfectlib;

import android.text.TextUtils;

import com.renvivel.common.concurrent.Threads;
import com.renvivel.perfectlib.exceptions.SkuAndShadeIdMappingFailedException;
import com.renvivel.perfectlib.ph.database.mcsdk.IdRow;
import com.renvivel.perfectlib.ph.database.mcsdk.SkuAndShadeIdMappingDatabase;
import com.google.common.base.Optional;

import java.util.concurrent.Callable;

final /* synthetic */ class SkuAndShadeIdMappingUtility$$Lambda$3 implements Callable {
    private String productId;
    private String shadeId;

    @Override
    public final Object call() {
        String productId = this.productId;
        String shadeId = this.shadeId;
        Threads.assertWorkerThread();
        // Either id being null or "" is enough to fail. For example, productId="p1" with
        // shadeId="" throws here without any query.
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(shadeId)) {
            throw new SkuAndShadeIdMappingFailedException("productId and shadeId can not be empty");
        }
        SkuAndShadeIdMappingDatabase database = SkuAndShadeIdMappingDatabase.getInstance();
        Optional optional = database.findByProductIdAndShadetId(productId, shadeId);
        if (optional.isPresent()) {
            return (IdRow) optional.get();
        }
        // The lookup matches on both keys together, so the message reports both.
        throw new SkuAndShadeIdMappingFailedException("can not get mapped id for productId=" + productId + ", shadeId=" + shadeId);
    }

    private SkuAndShadeIdMappingUtility$$Lambda$3(String productId, String shadeId) {
        this.productId = productId;
        this.shadeId = shadeId;
    }

    public static Callable lambdaFactory$(String productId, String shadeId) {
        return new SkuAndShadeIdMappingUtility$$Lambda$3(productId, shadeId);
    }
}
