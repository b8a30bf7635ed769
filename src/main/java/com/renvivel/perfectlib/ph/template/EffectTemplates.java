package com.renvivel.perfectlib.ph.template;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSet;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetDao;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetItem;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetItemDao;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetSupportedPatternDao;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetResponse;
import com.google.common.base.Optional;
import io.reactivex.Completable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The template tables' lookups and updates.
 */
public final class EffectTemplates {
    private EffectTemplates() {
    }

    /**
     * The SKU sets as the server gives them, kept in the SkuSet and SkuSetItem tables.
     */
    public static final class TemplateSkuSetLookup {
        private TemplateSkuSetLookup() {
        }

        public static Optional<SkuSet> getSkuSet(String skuSetId) {
            return SkuSetDao.getBySkuSetId(YMKDatabase.getReadableDatabase(), skuSetId);
        }

        /**
         * Stores the SKU sets (each set's row, its related SKUs and accessories as its items) in one
         * transaction; with removeOtherIDs, the stored sets the list does not name are removed.
         */
        public static Completable insertSkuSets(final List<SkuSetResponse.SkuSetInfo> skuSets, final boolean removeOtherIDs) {
            return Completable.fromAction(() -> {
                final SQLiteDatabase db = YMKDatabase.getWritableDatabase();
                DBUtility.runInTransaction(db, DatabaseWriteTask.of(db, skuSets, removeOtherIDs));
            });
        }

        /**
         * Writes the SKU sets and their items; with replace, the stored sets the list does not name
         * are removed.
         */
        static void writeAll(SQLiteDatabase db, Iterable skuSets, boolean replace) {
            final Set<String> ids = new HashSet<>();
            for (Object item : skuSets) {
                final SkuSetResponse.SkuSetInfo info = (SkuSetResponse.SkuSetInfo) item;
                ids.add(info.skuSetId);
                SkuSetDao.insertOrReplace(db, new SkuSet.SkuSetBuilder(info.skuSetId).setType(info.type)
                        .setVendor("").setCustomerId("").setMakeupVersion(String.valueOf(TemplateUtils.MAKEUP_VERSION)).build());
                SkuSetItemDao.deleteBySkuSetId(db, info.skuSetId);
                for (SkuSetResponse.RelatedSku sku : info.getRelatedSkus()) {
                    SkuSetItemDao.insert(db, new SkuSetItem.SkuSetItemBuilder(info.skuSetId).setSkuGuid(sku.skuGuid).setItemGuid("").build());
                }
                for (SkuSetResponse.Accessory accessory : info.getAccessories()) {
                    SkuSetItemDao.insert(db, new SkuSetItem.SkuSetItemBuilder(info.skuSetId).setSkuGuid(accessory.skuGuid)
                            .setItemGuid(accessory.itemGuid).build());
                }
            }
            if (replace) {
                for (String stored : SkuSetDao.getSkuSetIdToUpdateInfoMap(db).keySet()) {
                    if (!ids.contains(stored)) {
                        Log.d("EffectTemplates", "[insertSkuSets] remove skuSetId=" + stored);
                        SkuSetDao.deleteById(db, stored);
                        SkuSetItemDao.deleteBySkuSetId(db, stored);
                        SkuSetSupportedPatternDao.deleteBySkuSetId(db, stored);
                    }
                }
            }
        }
    }
}
