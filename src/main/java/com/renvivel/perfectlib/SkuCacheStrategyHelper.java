package com.renvivel.perfectlib;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.database.ymk.cachestrategy.CacheStrategyForCacheFirstThenUpdateDao;
import com.renvivel.perfectlib.ph.database.ymk.cachestrategy.CacheStrategyForCacheFirstThenUpdateDao.ItemType;
import com.renvivel.perfectlib.ph.database.ymk.cachestrategy.CacheStrategyForCacheFirstThenUpdateDao.Row;
import com.renvivel.perfectlib.ph.database.ymk.cachestrategy.CacheStrategyForCacheFirstThenUpdateDao.State;
import com.renvivel.perfectlib.ph.database.ymk.sku.Sku;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSet;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetResponse;
import com.renvivel.perfectlib.ph.unit.sku.SkuSetUnit;
import com.renvivel.common.gson.GsonHelper;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The cache-first-then-update strategy of SKUs and SKU sets: the cached copy is used now, the
 * server's newer copy is fetched in the background and recorded (DOWNLOADED), and
 * CacheStrategyContentUpdater puts it in place on the next SDK init.
 */
final class SkuCacheStrategyHelper {
    private static final String TAG = "SkuCacheStrategyHelper";

    private SkuCacheStrategyHelper() {
    }

    /**
     * Fetches the SKU's metadata and, when the server's copy is newer than the cached one, downloads
     * its files and records it for the next init; an up-to-date SKU drops its row.
     */
    static Completable downloadThenUpdateOnNextSdkInit(Sku sku, Configuration.ImageSource imageSource,
            DownloadTaskCancelable cancelable) {
        return ApplyEffectUtility.querySkuMetadata(sku.getSkuGuid()).flatMapCompletable(record -> {
            if (new Sku(record).getLastModified() <= sku.getLastModified()) {
                Log.d(TAG, "SKU is up-to-date. guid=" + sku.getSkuGuid());
                CacheStrategyForCacheFirstThenUpdateDao.deleteByGuid(sku.getSkuGuid());
                return Completable.complete();
            }
            final String json = GsonHelper.GSON.toJson(record);
            CacheStrategyForCacheFirstThenUpdateDao.addOrUpdate(new Row(sku.getSkuGuid(), ItemType.SKU, json, State.DOWNLOADING));
            final SkuDataForProtocol data = SkuDataForProtocol.fromSkus(Collections.singletonList(record), imageSource);
            return Observable.fromIterable((Iterable<SkuDataForProtocol.DownloadComponent>) data.components)
                    .concatMapCompletable(component -> component.download(component.getKey(),
                            com.renvivel.common.network.NetworkTaskManager.TaskPriority.LOW, cancelable))
                    .doOnComplete(() -> CacheStrategyForCacheFirstThenUpdateDao.updateState(sku.getSkuGuid(), State.DOWNLOADED));
        });
    }

    /**
     * Fetches the cached SKU sets from the server and records those it still has, so the next init
     * syncs them again.
     */
    static Completable queryForCacheFirstThenUpdate(List<SkuSet> cachedSkuSets) {
        final List<String> ids = new ArrayList<>();
        for (SkuSet skuSet : cachedSkuSets) {
            ids.add(skuSet.getSkuSetId());
        }
        if (ids.isEmpty()) {
            return Completable.complete();
        }
        return SkuSetUnit.fetchSkuSetsInBatches(ids)
                .concatMapIterable(SkuSetResponse::getSkuSets)
                .doOnNext(info -> CacheStrategyForCacheFirstThenUpdateDao.addOrUpdate(
                        new Row(info.skuSetId, ItemType.SKU_SET, GsonHelper.GSON.toJson(info), State.DOWNLOADED)))
                .ignoreElements();
    }

    /**
     * Puts a recorded SKU in place: its files (downloaded before) and its rows.
     */
    static void updateSku(Row row, Configuration.ImageSource imageSource) {
        try {
            final SkuRecord record = GsonHelper.GSON.fromJson(row.jsonString, SkuRecord.class);
            final SkuDataForProtocol data = SkuDataForProtocol.fromSkus(Collections.singletonList(record), imageSource);
            final DownloadTaskCancelable cancelable = new DownloadTaskCancelable("updateSku");
            Observable.fromIterable((Iterable<SkuDataForProtocol.DownloadComponent>) data.components)
                    .concatMapCompletable(component -> component.download(component.getKey(),
                            com.renvivel.common.network.NetworkTaskManager.TaskPriority.NORMAL, cancelable))
                    .blockingAwait();
            data.insertAllToDb();
            Log.d(TAG, "[updateSku] SKU updated. guid=" + row.guid);
        } finally {
            CacheStrategyForCacheFirstThenUpdateDao.deleteByGuid(row.guid);
        }
    }

    /**
     * Syncs a recorded SKU set again.
     */
    static void updateSkuSet(Row row) {
        try {
            SkuSetUnit.queryAndSyncToDB(Collections.singletonList(row.guid), false,
                    new DownloadTaskCancelable("updateSkuSet")).blockingGet();
            Log.d(TAG, "[updateSkuSet] SKU set updated. guid=" + row.guid);
        } finally {
            CacheStrategyForCacheFirstThenUpdateDao.deleteByGuid(row.guid);
        }
    }
}
