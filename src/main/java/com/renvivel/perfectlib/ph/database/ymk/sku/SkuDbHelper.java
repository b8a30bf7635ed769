/*
 * Keeps the Sku and SkuItem tables consistent. Each public write runs its private helper inside
 * DBUtility.runInTransaction, so sku and item changes commit or fail together. Removal works in
 * two stages. markSkusAsDeleted flags the sku, its items and their patterns with isDeleted=1.
 * removeMarkDeletedContent later clears each flagged sku's cache and hard-deletes the flagged
 * rows. The read path maps an item guid to its SkuItem row and then to the sku that row names.
 */
package com.renvivel.perfectlib.ph.database.ymk.sku;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.renvivel.annotation.proguard.Keep;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.ApplyEffectUtility;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternDbHelper;
import com.google.common.base.Optional;

import java.util.Collections;
import java.util.List;

@Instrumented
public class SkuDbHelper {

    private static final String CLASS_NAME = SkuDbHelper.class.getSimpleName();

    public static void evictAll(SQLiteDatabase db) {
        Log.d(CLASS_NAME, "[evictAll] start");
        DBUtility.runInTransaction(db, () -> deleteAllSkusAndItems(db));
        Log.d(CLASS_NAME, "[evictAll] end");
    }

    public static void saveSku(
            SQLiteDatabase db, SkuRecord record) {
        // Runs replaceSku inside a single transaction.
        DBUtility.runInTransaction(db, () -> replaceSku(db, record));
    }

    public static void removeBySkuGuid(SQLiteDatabase db, String guid) {
        DBUtility.runInTransaction(db, () -> deleteSkuAndItems(db, guid));
    }

    public static void markSkusAsDeleted(SQLiteDatabase db, List<String> guids) {
        Log.d(CLASS_NAME, "[markAsDeleted] start, skuGuids=" + guids);
        DBUtility.runInTransaction(db, () -> markSkusAndItemsAsDeleted(db, guids));
    }

    /**
     * Uses the readable database it obtains itself. The result is absent when no item row matches,
     * or when the linked sku is missing or soft-deleted, because SkuDao.get excludes deleted rows.
     */
    public static Optional<Sku> getSkuByItemGuid(String itemGuid) {
        final SQLiteDatabase db = YMKDatabase.getReadableDatabase();
        final Optional<SkuData> skuItemOpt = SkuItemDao.findByItemGuid(db, itemGuid);
        return skuItemOpt.isPresent() ?
                SkuDao.get(db, skuItemOpt.get().getSkuGuid()) : Optional.<Sku>absent();
    }

    public static Sku getSkuOrDefault(String itemGuid) {
        final Optional<Sku> skuByItemGuid = getSkuByItemGuid(itemGuid);
        return skuByItemGuid.isPresent() ? skuByItemGuid.get() : Sku.EMPTY;
    }

    @Keep
    public static void removeMarkDeletedContent(SQLiteDatabase db) {
        DBUtility.runInTransaction(db, () -> removeDeletedContent(db));
    }

    /**
     * Clears the Sku table first, then every SkuItem row; nothing is soft-deleted along the way.
     */
    private static void deleteAllSkusAndItems(SQLiteDatabase db) {
        SkuDao.deleteAll(db);
        Threads.assertWorkerThread();
        SQLiteInstrumentation.delete(db, YMKDatabase.getMutableTableName(db, "SkuItem"), null, null);
    }

    // Replaces the sku and its items; the old rows are marked deleted first.
    private static void replaceSku(SQLiteDatabase db, SkuRecord record) {
        // Flagging first also sets isDeleted=1 on all SkuItem rows of this guid and marks their
        // patterns. Old items that are absent from record.items are not reinserted, so they stay
        // flagged until removeMarkDeletedContent purges them.
        markSkusAsDeleted(db, Collections.singletonList(record.skuGUID));
        SkuDao.deleteBySkuGuid(db, record.skuGUID);
        SkuDao.insertOrReplace(db, record.toSku());
        // Each item is deleted by itemGuid whichever sku owned it, then inserted under this
        // record's sku guid. An item that moves from another sku therefore ends up with a single
        // row.
        for (SkuRecord.ItemRecord item : record.items) {
            final String[] whereArgs = {item.itemGUID};
            Threads.assertWorkerThread();
            final String tableName = YMKDatabase.getMutableTableName(db, "SkuItem");
            final int rowsAffected = SQLiteInstrumentation.delete(db, tableName, "itemGuid = ?", whereArgs);
            Log.d("SkuItemDao", "[delete] delete id: " + item.itemGUID + ", rowsAffected: " + rowsAffected);
            SkuItemDao.insertOrReplace(db, new SkuData(record.skuGUID, item));
        }
    }

    /**
     * A hard delete of the sku row and all item rows with its guid, with no flagging step; the
     * SkuItem row count is only logged.
     */
    private static void deleteSkuAndItems(SQLiteDatabase db, String guid) {
        SkuDao.deleteBySkuGuid(db, guid);
        Threads.assertWorkerThread();
        final String[] whereArgs = {guid};
        final String tableName = YMKDatabase.getMutableTableName(db, "SkuItem");
        final int rowsAffected = SQLiteInstrumentation.delete(db, tableName, "skuGuid = ?", whereArgs);
        Log.d("SkuItemDao", "[delete] delete id: " + guid + ", rowsAffected: " + rowsAffected);
    }

    private static void markSkusAndItemsAsDeleted(SQLiteDatabase db, List<String> guids) {
        // The items are read before anything is flagged and are handed to
        // PatternDbHelper.markAsDeleted at the end.
        final List items = SkuItemDao.getBySkuGuids(db, guids);
        SkuDao.markAsDeleted(db, guids);
        Threads.assertWorkerThread();
        try {
            final String sqlCommand = DBUtility.getSqlCommand("UPDATE " + YMKDatabase.getMutableTableName(db, "SkuItem")
                    + " SET isDeleted = 1 WHERE skuGuid IN (" + DBUtility.joinIdsWithQuote(guids) + ")");
            SQLiteInstrumentation.execSQL(db, sqlCommand);
        } catch (Throwable throwable) {
            Log.e("SkuItemDao", "[markAsDeletedBySkuGuid] failed", throwable);
            throw Unchecked.of(throwable);
        }
        PatternDbHelper.markAsDeleted(db, items);
    }

    /**
     * Runs inside removeMarkDeletedContent's transaction. For each soft-deleted sku, the cache is
     * cleared before the row is deleted.
     */
    private static void removeDeletedContent(SQLiteDatabase db) {
        // The cache for each deleted sku is cleared and its sku row removed first. SkuItem rows with
        // isDeleted=1 are removed below.
        for (Sku sku : SkuDao.getDeleted(db)) {
            ApplyEffectUtility.cacheCleanerDeleteById(sku.getSkuGuid(), false);
            SkuDao.deleteBySkuGuid(db, sku.getSkuGuid());
        }
        // This removes every SkuItem row with isDeleted=1, including rows whose sku was left as it
        // was, such as old items dropped during replaceSku.
        Threads.assertWorkerThread();
        final String[] whereArgs = {"1"};
        final String tableName = YMKDatabase.getMutableTableName(db, "SkuItem");
        final int rowsAffected = SQLiteInstrumentation.delete(db, tableName, "isDeleted = ?", whereArgs);
        Log.d("SkuItemDao", "[removeIsDeleted] delete " + rowsAffected + " rows!");
    }
}
