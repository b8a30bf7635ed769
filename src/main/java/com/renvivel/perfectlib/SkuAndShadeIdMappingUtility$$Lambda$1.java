/*
 * Turns a shade id into a deferred lookup of its mapping row. The static factory captures the id,
 * and call() later rejects an empty id, queries the shared mapping database instance and returns
 * the matching IdRow. An empty id and a missing row both throw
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

final /* synthetic */ class SkuAndShadeIdMappingUtility$$Lambda$1 implements Callable {
    private String shadeId;

    @Override
    public final Object call() {
        String shadeId = this.shadeId;
        Threads.assertWorkerThread();
        // TextUtils.isEmpty treats null and "" alike, so both fail here before the database is
        // touched.
        if (TextUtils.isEmpty(shadeId)) {
            throw new SkuAndShadeIdMappingFailedException("shadeId is empty");
        }
        SkuAndShadeIdMappingDatabase database = SkuAndShadeIdMappingDatabase.getInstance();
        Optional optional = database.findByShadetId(shadeId);
        if (optional.isPresent()) {
            return (IdRow) optional.get();
        }
        throw new SkuAndShadeIdMappingFailedException("can not get mapped id for shadeId=" + shadeId);
    }

    private SkuAndShadeIdMappingUtility$$Lambda$1(String shadeId) {
        this.shadeId = shadeId;
    }

    public static Callable lambdaFactory$(String shadeId) {
        return new SkuAndShadeIdMappingUtility$$Lambda$1(shadeId);
    }
}
