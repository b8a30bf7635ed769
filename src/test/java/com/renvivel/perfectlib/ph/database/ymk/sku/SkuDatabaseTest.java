/*
 * Checks the SKU and SKU-item data-access calls on the library's database. Each test submits its
 * work to one single-thread executor through onWorker and waits for it. setUp prepares the
 * library's globals before each test, and tearDown shuts the executor down. The first test covers
 * insert-or-replace by guid, lookups that hide soft-deleted rows, the subtype filter and hard
 * deletion; the second writes item rows directly and reads them back through the item reader.
 */
package com.renvivel.perfectlib.ph.database.ymk.sku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.ymk.Globals;
import com.renvivel.perfectlib.ymk.model.ItemSubType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The SKU tables of the makeup database: skus stored from the server's record, looked up by guid and
 * type, soft and hard deleted; their items read back in order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SkuDatabaseTest {
    // the library's database is used off the main thread only
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() {
        new Globals(RuntimeEnvironment.getApplication()).onCreate();
    }

    @After
    public void tearDown() {
        worker.shutdown();
    }

    /**
     * Runs the work on the worker and blocks for up to 30 seconds; a failed assertion inside comes
     * back as an ExecutionException, and an overrun as a TimeoutException.
     */
    private <T> T onWorker(Callable<T> work) throws Exception {
        return worker.submit(work).get(30, TimeUnit.SECONDS);
    }

    /**
     * Fills only the fields the tests read or filter on: guid, name ("name " plus the guid), type,
     * subtype and a fixed lastModified of 1000.
     */
    private static SkuRecord record(String guid, String type, String subType) {
        final SkuRecord record = new SkuRecord();
        record.skuGUID = guid;
        record.skuName = "name " + guid;
        record.type = type;
        record.subType = subType;
        record.lastModified = 1000;
        return record;
    }

    @Test
    public void skusAreStoredLookedUpSoftDeletedAndDeleted() throws Exception {
        onWorker(() -> {
            final SQLiteDatabase db = YMKDatabase.getWritableDatabase();
            SkuDao.insertOrReplace(db, new Sku(record("sku-1", "eye_lashes", "mascara")));
            SkuDao.insertOrReplace(db, new Sku(record("sku-2", "eye_lashes", "eyelashes")));
            // get returns an Optional, which the checks after markAsDeleted show to be empty for a
            // soft-deleted guid.
            assertEquals("name sku-1", SkuDao.get(db, "sku-1").get().getSkuName());

            // a replace keeps one row per guid
            final SkuRecord renamed = record("sku-1", "eye_lashes", "mascara");
            renamed.skuName = "renamed";
            SkuDao.insertOrReplace(db, new Sku(renamed));
            assertEquals("renamed", SkuDao.get(db, "sku-1").get().getSkuName());

            // the subtype filter: only the mascara sku
            final List<Sku> mascara = SkuDao.getByType(db, "eye_lashes", false, ItemSubType.MASCARA);
            // Filtering by ItemSubType.MASCARA keeps only sku-1, while ItemSubType.NONE applies no
            // subtype filter and returns both rows.
            assertEquals(1, mascara.size());
            assertEquals("sku-1", mascara.get(0).getSkuGuid());
            assertEquals(2, SkuDao.getByType(db, "eye_lashes", false, ItemSubType.NONE).size());

            // This is a soft delete: get no longer sees sku-1 and the NONE listing drops to 1, but
            // findBySkuGuid with true still finds the row.
            SkuDao.markAsDeleted(db, Collections.singletonList("sku-1"));
            assertFalse(SkuDao.get(db, "sku-1").isPresent());
            assertTrue(SkuDao.findBySkuGuid(db, "sku-1", true).isPresent());
            assertEquals(1, SkuDao.getByType(db, "eye_lashes", false, ItemSubType.NONE).size());

            // A hard delete returns true when a row was removed; afterwards even the lookup that
            // includes deleted rows finds nothing.
            assertTrue(SkuDao.deleteBySkuGuid(db, "sku-2"));
            assertFalse(SkuDao.findBySkuGuid(db, "sku-2", true).isPresent());
            return null;
        });
    }

    @Test
    public void itemsOfASkuAreReadInOrderWithoutDeletedOnes() throws Exception {
        onWorker(() -> {
            final SQLiteDatabase db = YMKDatabase.getWritableDatabase();
            // more items than the reader's first array holds
            for (int i = 0; i < 6; i++) {
                // item-2 is the only row with the deleted flag set, so five of the six sku-1 items
                // are expected back.
                insertItem(db, "item-" + i, "sku-1", i == 2 ? 1 : 0);
            }
            // An item belonging to another sku, which the sku-1 read must leave out.
            insertItem(db, "other", "sku-2", 0);

            final List<String> guids = new ArrayList<>();
            for (SkuData item : SkuItemDao.findBySkuGuid(db, "sku-1")) {
                assertEquals("sku-1", item.getSkuGuid());
                guids.add(item.getSkuItemGuid());
            }
            // Items come back in insertion order, with item-2 skipped.
            assertEquals(java.util.Arrays.asList("item-0", "item-1", "item-3", "item-4", "item-5"), guids);

            // the item lookup ignores the deleted flag
            assertEquals("sku-1", SkuItemDao.findByItemGuid(db, "item-2").get().getSkuGuid());
            // An unknown item guid gives an empty Optional rather than an exception.
            assertFalse(SkuItemDao.findByItemGuid(db, "missing").isPresent());
            return null;
        });
    }

    /**
     * Writes an item row directly; the seven text columns are set to empty strings, so only the
     * item guid, sku guid and deleted flag carry test data.
     */
    private static void insertItem(SQLiteDatabase db, String itemGuid, String skuGuid, int deleted) {
        final ContentValues cv = new ContentValues();
        cv.put("itemGuid", itemGuid);
        cv.put("skuGuid", skuGuid);
        cv.put("isDeleted", deleted);
        for (String column : new String[]{"itemThumbnailPath", "itemThumbnailIndexedPath", "itemPaletteThumbnail",
                "displayColorList", "colorNumber", "itemName", "itemLongName"}) {
            cv.put(column, "");
        }
        // The table name comes from YMKDatabase.getMutableTableName rather than a literal, and
        // insertOrThrow makes a failed insert end the test.
        db.insertOrThrow(YMKDatabase.getMutableTableName(db, "SkuItem"), null, cv);
    }
}
