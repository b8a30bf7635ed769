/*
 * Refreshes the content listed in the cache-first-then-update table. The returned Completable does
 * nothing until it is subscribed. It then reads every row and sends each DOWNLOADED row, by type,
 * to the look, SKU or SKU-set updater, logging and skipping any row that throws. After the loop it
 * clears the table, and any error outside the per-row catch is logged and turned into completion.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ph.database.ymk.cachestrategy.CacheStrategyForCacheFirstThenUpdateDao;
import com.renvivel.perfectlib.ph.database.ymk.cachestrategy.CacheStrategyForCacheFirstThenUpdateDao.Row;
import com.renvivel.perfectlib.ph.database.ymk.cachestrategy.CacheStrategyForCacheFirstThenUpdateDao.State;
import io.reactivex.Completable;

import java.util.List;

@Keep
final class CacheStrategyContentUpdater {
    private static final String TAG = "CacheStrategyContentUpdater";

    @Keep
    static Completable updateCacheFirstThenUpdateContent(Configuration.ImageSource imageSource) {
        return Completable.fromAction(() -> {
            List<Row> rows = CacheStrategyForCacheFirstThenUpdateDao.getAll();
            Log.d(TAG, "[updateCacheFirstThenUpdateContent] start update rows.size=" + rows.size());

            // Process all rows
            for (Row row : rows) {
                try {
                    // Rows in any other state are not updated, but the clear below still removes
                    // them.
                    if (row.state == State.DOWNLOADED) {
                        switch (row.type) {
                            case LOOK:
                                ApplyEffectUtility.LookCacheFirstThenUpdateStrategy.updateDownloadedLook(row, imageSource);
                                break;
                            case SKU:
                                SkuCacheStrategyHelper.updateSku(row, imageSource);
                                break;
                            case SKU_SET:
                                SkuCacheStrategyHelper.updateSkuSet(row);
                                break;
                            default:
                                // This exception is caught by the per-row catch just below, so an
                                // unknown type is only logged and the loop goes on.
                                throw new UnsupportedOperationException("type '" + row.type + "' is not supported");
                        }
                    }
                } catch (Throwable e) {
                    // Update a row failed
                    Log.e(TAG, "[updateCacheFirstThenUpdateContent] Error occurred while updating data. row=" + row, e);
                }
            }

            // All rows have been handled
            Log.d(TAG, "[updateCacheFirstThenUpdateContent] update finished");
            // Runs after every row, including failed ones, so a row whose update failed is not
            // left in the table for a later pass.
            CacheStrategyForCacheFirstThenUpdateDao.clear();
            Log.d(TAG, "[updateCacheFirstThenUpdateContent] CacheStrategyForCacheFirstThenUpdateDao.clear() done");
        }).onErrorResumeNext(ignore -> {
            Log.e(TAG, "[updateCacheFirstThenUpdateContent] failed.", ignore);
            return Completable.complete();
        });
    }
}
