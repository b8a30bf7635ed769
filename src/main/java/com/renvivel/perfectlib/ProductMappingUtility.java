/*
 * Keeps a local table that maps SKU and SKU item GUIDs to product and shade ids, and resolves ids
 * in either direction from it. syncProductMappings fetches mapping data for each requested type,
 * then updateMappingConsumer replaces the whole table with the collected rows. Lookup callables
 * and the per-feature-type mapper read that table first; on a miss they query the
 * SkuAndShadeIdMapping database as a fallback. Every database read asserts a worker thread, so
 * Singles and callables from here must be subscribed or called off the main thread. Lookups only
 * hit the primary table after a sync has stored rows.
 */
package com.renvivel.perfectlib;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.exceptions.ProductMappingFailedException;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.ph.database.mcsdk.IdRow;
import com.renvivel.perfectlib.ph.database.mcsdk.ProductMappingDatabase;
import com.renvivel.perfectlib.ph.database.mcsdk.SkuAndShadeIdMappingDatabase;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sdk.SdkResponse;
import com.renvivel.perfectlib.ph.unit.sku.SkuSetUnit;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkCacheRequests;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Static helpers only; all state lives in the two database singletons, and mappers hold their own
 * snapshots.
 */
final class ProductMappingUtility {
    private static final String TAG = "ProductMappingUtility";

    /**
     * Flattens (type, skus) pairs into one IdRow per SKU item. For example, a type with one Sku
     * holding two items, one of which has an empty shadetId, yields a single row.
     */
    static final Consumer<List<Pair<String, List<SdkResponse.Sku>>>> updateMappingConsumer =
            idRowPairList -> {
        Log.d(TAG, "[UPDATE_PRODUCT_MAPPING_CONSUMER] start");

        List<IdRow> rows = new LinkedList<>();
        for (Pair<String, List<SdkResponse.Sku>> pair : idRowPairList) {
            for (SdkResponse.Sku responseItem : pair.second) {
                // An empty skuGUID or productId discards every item under that Sku, not just one
                // row.
                if (!TextUtils.isEmpty(responseItem.skuGUID) && !TextUtils.isEmpty(responseItem.productId)) {
                    for (SdkResponse.SkuItem item : responseItem.items) {
                        if (!TextUtils.isEmpty(item.skuItemGUID) && !TextUtils.isEmpty(item.shadetId)) {
                            rows.add(new IdRow(pair.first, responseItem.skuGUID, responseItem.productId, item.skuItemGUID, item.shadetId));
                        } else {
                            Log.w(TAG, "[UPDATE_PRODUCT_MAPPING_CONSUMER] skip it, there is empty id, skuItemGUID=" + item.skuItemGUID + ", shadetId=" + item.shadetId);
                        }
                    }
                } else {
                    Log.w(TAG, "[UPDATE_PRODUCT_MAPPING_CONSUMER] skip it, there is empty id, skuGUID=" + responseItem.skuGUID + ", productId=" + responseItem.productId);
                }
            }
        }

        // With no usable rows the table is cleared outside a transaction, so a response containing
        // only incomplete ids still wipes the previously stored mappings.
        if (rows.isEmpty()) {
            Log.d(TAG, "[UPDATE_PRODUCT_MAPPING_CONSUMER] product mapping table is empty");
            ProductMappingDatabase.getInstance().clear();
            return;
        }

        Log.d(TAG, "[UPDATE_PRODUCT_MAPPING_CONSUMER] update DB");
        // Clear and insert run inside one transaction through DBUtility, so the table is replaced
        // as a whole rather than merged with old rows.
        DBUtility.runInTransaction(ProductMappingDatabase.getInstance().getWritableDatabase(), () -> {
            ProductMappingDatabase.getInstance().clear();
            ProductMappingDatabase.getInstance().insert(rows);
        });
        Log.d(TAG, "[UPDATE_PRODUCT_MAPPING_CONSUMER] end");
    };

    @AnyThread
    @NonNull
    static Completable syncProductMappings(@NonNull Iterable<String> productMappingFaceMakeUpTypes) {
        // Each type starts its own network request. flatMapSingle does not keep input order, so
        // list order may differ from the iterable. If any request fails, toList errors, the
        // consumer never runs and the table keeps its old rows. An empty iterable produces an
        // empty list, which clears the table.
        return Observable
                .fromIterable(productMappingFaceMakeUpTypes)
                .flatMapSingle(type -> new NetworkCacheRequests.ProductMappingBuilder(type).build().map(s -> {
                    Log.d(TAG, "type: " + type + ", query from network succeed");
                    return new Pair<>(type, s.getSkus());
                }))
                .toList()
                .doOnSuccess(updateMappingConsumer)
                .ignoreElement();
    }

    @NonNull
    static SkuToProductMapper createSkuToProductMapper(@NonNull SkuBeautyMode.FeatureType featureType) {
        return new SkuToProductMapper(featureType);
    }

    @AnyThread
    @NonNull
    static Single<IdRow> getIdRowSingle(String productId, String shadeId) {
        // Lenient lookup: a miss in both databases emits IdRow.EMPTY instead of an error. The
        // query is deferred until subscription.
        return Single.fromCallable(createIdRowCallable(productId, shadeId, false));
    }

    @AnyThread
    @NonNull
    static Single<IdRow> requireIdRowSingle(String productId, String shadeId) {
        // Strict lookup: a miss in both databases emits ProductMappingFailedException.
        return Single.fromCallable(createIdRowCallable(productId, shadeId, true));
    }

    @NonNull
    private static Callable<IdRow> createIdRowCallable(final String productId, final String shadeId, final boolean throwIfIdNotFound) {
        // The query is chosen when the callable is built. An empty productId means lookup by shade
        // only, an empty shadeId means lookup by product only, and both present means lookup by
        // the pair. If both are empty the first branch is taken and the call fails with "shadeId
        // is empty", in strict and lenient mode alike.
        if (TextUtils.isEmpty(productId)) {
            return (Callable<IdRow>) () -> {
                // fromCallable runs on the subscribing thread, so callers need subscribeOn with a
                // background scheduler or this assertion trips.
                Threads.assertWorkerThread();
                if (TextUtils.isEmpty(shadeId)) {
                    throw new ProductMappingFailedException("shadeId is empty");
                }
                // The primary table is tried first; the fallback database is only consulted when
                // it has no matching row.
                Optional<IdRow> row = ProductMappingDatabase.getInstance().findByShadetId(shadeId);
                if (!row.isPresent()) {
                    Log.w(TAG, "Can not get mapped id for shadeId=" + shadeId + ", continue to try SkuAndShadeIdMapping");
                    // fall back to the SkuAndShadeIdMapping data
                    row = SkuAndShadeIdMappingDatabase.getInstance().findByShadetId(shadeId);
                    if (!row.isPresent()) {
                        Log.e(TAG, "can not get mapped id for shadeId=" + shadeId);
                        if (throwIfIdNotFound) {
                            throw new ProductMappingFailedException("can not get mapped id for shadeId=" + shadeId);
                        }
                        // In lenient mode the EMPTY sentinel is returned so callers can test for
                        // it instead of handling an error.
                        return IdRow.EMPTY;
                    }
                }
                return row.get();
            };
        } else if (TextUtils.isEmpty(shadeId)) {
            return (Callable<IdRow>) () -> {
                Threads.assertWorkerThread();
                if (TextUtils.isEmpty(productId)) {
                    throw new ProductMappingFailedException("productId is empty");
                }
                // Lookup by productId alone returns whichever single row the database gives for
                // that product, which may be any of its shades.
                Optional<IdRow> row = ProductMappingDatabase.getInstance().findByProductId(productId);
                if (!row.isPresent()) {
                    Log.w(TAG, "Can not get mapped id for productId=" + productId + ", continue to try SkuAndShadeIdMapping");
                    // fall back to the SkuAndShadeIdMapping data
                    row = SkuAndShadeIdMappingDatabase.getInstance().findByProductId(productId);
                    if (!row.isPresent()) {
                        Log.e(TAG, "Can not get mapped id for productId=" + productId);
                        if (throwIfIdNotFound) {
                            throw new ProductMappingFailedException("Can not get mapped id for productId=" + productId);
                        }
                        return IdRow.EMPTY;
                    }
                }
                return row.get();
            };
        } else {
            return (Callable<IdRow>) () -> {
                Threads.assertWorkerThread();
                if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(shadeId)) {
                    throw new ProductMappingFailedException("productId and shadeId can not be empty");
                }
                // Both ids must match in the same row; a product found under another shade does
                // not count as a hit.
                Optional<IdRow> row = ProductMappingDatabase.getInstance().findByProductIdAndShadetId(productId, shadeId);
                if (!row.isPresent()) {
                    Log.w(TAG, "Can not get mapped id for productId=" + productId + ", shadeId=" + shadeId + ", continue to try SkuAndShadeIdMapping");
                    // fall back to the SkuAndShadeIdMapping data
                    row = SkuAndShadeIdMappingDatabase.getInstance().findByProductIdAndShadetId(productId, shadeId);
                    if (!row.isPresent()) {
                        Log.e(TAG, "can not get mapped id for productId=" + productId + ", shadeId=" + shadeId);
                        if (throwIfIdNotFound) {
                            throw new ProductMappingFailedException("can not get mapped id for productId=" + productId + ", shadeId=" + shadeId);
                        }
                        return IdRow.EMPTY;
                    }
                }
                return row.get();
            };
        }
    }

    @NonNull
    @WorkerThread
    static List<EffectId> fillProductIds(List<EffectId> effectIds) {
        // The callable is invoked directly on the current thread, so this method must itself run
        // on a worker thread.
        Threads.assertWorkerThread();
        ImmutableList.Builder<EffectId> results = ImmutableList.builder();
        for (EffectId item : effectIds) {
            final PerfectEffect effect = item.type;
            // Skin smoother and face makeup effects are passed through unchanged, without any
            // product or shade lookup.
            if (BeautyMode.SKIN_SMOOTHER == effect.beautyMode || SkuSetUnit.isFaceMakeupMode(effect.beautyMode)) {
                results.add(item);
                continue;
            }
            String skuGuid = item.skuGuid;
            String skuItemGuid = item.itemGuid;
            try {
                // Any failure, such as an empty GUID or no mapping in either database, drops that
                // effect from the result after logging. The returned list can therefore be shorter
                // than the input.
                final IdRow r = getIdRowBySku(skuGuid, skuItemGuid).call();
                results.add(EffectId.builder(item).setProductId(r.getProductId()).setShadeId(r.getShadetId()).build());
            } catch (Throwable e) {
                Log.e(TAG, "perfectEffect=" + effect, e);
            }
        }
        return results.build();
    }

    @AnyThread
    static boolean isUnmapped(@NonNull String id) {
        // Tests for the "N/A" sentinel returned by mappers on a miss; id must not be null, since
        // equals is called on it.
        return id.equals(SkuToProductMapperInterface.UNMAPPED_ID);
    }

    @AnyThread
    @NonNull
    static Callable<IdRow> getIdRowBySku(String skuGuid, String skuItemGuid) {
        // Unlike the lenient id lookups, this callable has no EMPTY result: a miss always throws.
        return (Callable<IdRow>) () -> {
            Threads.assertWorkerThread();
            if (TextUtils.isEmpty(skuGuid) || TextUtils.isEmpty(skuItemGuid)) {
                throw new ProductMappingFailedException("Product GUID and SKU GUID can not be empty");
            }
            Optional<IdRow> row = ProductMappingDatabase.getInstance().findBySkuGuidAndSkuItemGuid(skuGuid, skuItemGuid);
            if (!row.isPresent()) {
                Log.w(TAG, "Can not get mapped id, continue to try SkuAndShadeIdMapping");
                // fall back to the SkuAndShadeIdMapping data
                row = SkuAndShadeIdMappingDatabase.getInstance().findBySkuGuid(skuGuid);
                if (!row.isPresent()) {
                    throw new ProductMappingFailedException("can not get mapped id, skuGuid = " + skuGuid);
                }
            }
            return row.get();
        };
    }

    @NonNull
    static Map<String, String> getProductIdMap(List<String> productIdList) {
        // Builds productId to skuGuid. Products with no row are absent from the map, and when
        // several rows share a productId the last one read wins.
        Threads.assertWorkerThread();
        final List<IdRow> idList = ProductMappingDatabase.getInstance().findByProductIds(productIdList);
        final Map<String, String> productIdMap = new HashMap<>(idList.size());
        for (IdRow row : idList) {
            productIdMap.put(row.getProductId(), row.getSkuGuid());
        }
        return productIdMap;
    }

    /**
     * Snapshots the primary-table rows for one feature type at construction; later syncs do not
     * change an existing instance.
     */
    static class SkuToProductMapper implements SkuToProductMapperInterface {
        @NonNull
        private final Map<String /*SKUGUID*/, Pair<String /*ProductId*/, Map<String /*SkuItemGUID*/, String /*ShadeId*/>>> productMappingBySku;

        SkuToProductMapper(SkuBeautyMode.FeatureType featureType) {
            Threads.assertWorkerThread();

            // Rows are grouped by skuGuid, and the productId comes from the first row seen for
            // that SKU. For example, rows (S1,P1,I1,H1) and (S1,P1,I2,H2) become S1 -> (P1,
            // {I1:H1, I2:H2}). A repeated skuItemGuid keeps the last shade read.
            final List<IdRow> idList = ProductMappingDatabase.getInstance().findByType(featureType.toString());
            final Map<String, Pair<String, Map<String, String>>> productMappingBySku = new HashMap<>();
            for (IdRow idRow : idList) {
                final Pair<String, Map<String, String>> pair = productMappingBySku.get(idRow.getSkuGuid());
                if (pair != null) {
                    pair.second.put(idRow.getSkuItemGuid(), idRow.getShadetId());
                } else {
                    final Map<String, String> skuItemGUIDShadetIdMap = new HashMap<>();
                    skuItemGUIDShadetIdMap.put(idRow.getSkuItemGuid(), idRow.getShadetId());
                    productMappingBySku.put(
                            idRow.getSkuGuid(),
                            new Pair<>(idRow.getProductId(), skuItemGUIDShadetIdMap));
                }
            }
            this.productMappingBySku = productMappingBySku;
        }

        @AnyThread
        @NonNull
        @Override
        public final String getProductId2(@NonNull String skuGuid) {
            // A hit is answered from the in-memory snapshot. A miss or empty productId queries the
            // fallback database on the calling thread and returns UNMAPPED_ID if that also has no
            // usable productId.
            final Pair<String, Map<String /*SkuItemGUID*/, String /*ShadeId*/>> pair = productMappingBySku.get(skuGuid);
            if (pair == null || TextUtils.isEmpty(pair.first)) {
                Log.w(TAG, "can not get productId by skuGuid=" + skuGuid + ", continue to check SkuAndShadeIdMapping.");
                Optional<IdRow> row = SkuAndShadeIdMappingDatabase.getInstance().findBySkuGuid(skuGuid);
                if (!row.isPresent() || row.get() == IdRow.EMPTY || TextUtils.isEmpty(row.get().getProductId())) {
                    Log.e("SkuAndShadeIdMappingUtility", "can not get productId by skuGuid=" + skuGuid + " from SkuAndShadeIdMapping.");
                    return UNMAPPED_ID;
                }
                return row.get().getProductId();
            }
            return pair.first;
        }

        @AnyThread
        @NonNull
        @Override
        public final String getShadeId(@NonNull String skuGuid, @NonNull String skuItemGuid) {
            final Pair<String, Map<String /*SkuItemGUID*/, String /*ShadeId*/>> pair = productMappingBySku.get(skuGuid);
            // If the SKU itself is missing or incomplete, the fallback is searched by skuGuid.
            if (pair == null || TextUtils.isEmpty(pair.first) || pair.second == null || pair.second.isEmpty()) {
                Log.w(TAG, "can not get shadetId by skuGuid=" + skuGuid + ", continue to check SkuAndShadeIdMapping.");
                Optional<IdRow> row = SkuAndShadeIdMappingDatabase.getInstance().findBySkuGuid(skuGuid);
                if (!row.isPresent() || row.get() == IdRow.EMPTY || TextUtils.isEmpty(row.get().getShadetId())) {
                    Log.e("SkuAndShadeIdMappingUtility", "can not get shadetId by skuGuid=" + skuGuid + " from SkuAndShadeIdMapping.");
                    return UNMAPPED_ID;
                }
                return row.get().getShadetId();
            }
            // If the SKU is known but the item has no shade, the fallback is searched by
            // skuItemGuid instead.
            final String shadeId = pair.second.get(skuItemGuid);
            if (TextUtils.isEmpty(shadeId)) {
                Log.w(TAG, "can not get productId by skuGuid=" + skuGuid + " and skuItemGuid=" + skuItemGuid + ", continue to check " +
                        "SkuAndShadeIdMapping.");
                Optional<IdRow> row = SkuAndShadeIdMappingDatabase.getInstance().findBySkuItemGuid(skuItemGuid);
                if (!row.isPresent() || row.get() == IdRow.EMPTY || TextUtils.isEmpty(row.get().getShadetId())) {
                    Log.e("SkuAndShadeIdMappingUtility", "can not get shadetId by skuItemGUID=" + skuItemGuid + " from SkuAndShadeIdMapping.");
                    return UNMAPPED_ID;
                }
                return row.get().getShadetId();
            }
            return pair.second.get(skuItemGuid);
        }

    }

    /**
     * Resolves SKU GUIDs to product ids and SKU item GUIDs to shade ids. Implementations return
     * UNMAPPED_ID rather than null when nothing matches.
     */
    interface SkuToProductMapperInterface {
        @NonNull
        String UNMAPPED_ID = "N/A";

        /**
         * Mapper that leaves the given ids unchanged.
         */
        SkuToProductMapperInterface PASS_THROUGH = new SkuToProductMapperInterface() {
            @NonNull
            @Override
            public String getProductId2(@NonNull String skuGuid) {
                return skuGuid;
            }

            @NonNull
            @Override
            public String getShadeId(@NonNull String skuGuid, @NonNull String skuItemGuid) {
                return skuItemGuid;
            }
        };

        /**
         * Returns the product ID for the given SKU GUID.
         */
        @AnyThread
        @NonNull
        String getProductId2(@NonNull String skuGuid);

        /**
         * Returns the shade id for an item within a SKU. PASS_THROUGH returns skuItemGuid itself,
         * and SkuToProductMapper returns UNMAPPED_ID when neither source has it.
         */
        @AnyThread
        @NonNull
        String getShadeId(@NonNull String skuGuid, @NonNull String skuItemGuid);


    }
}
