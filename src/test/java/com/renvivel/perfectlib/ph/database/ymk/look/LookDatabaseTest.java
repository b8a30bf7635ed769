/*
 * Exercises the look data-access calls on the library's real database under Robolectric. Three
 * looks are stored, and the test checks listing by type and by fun sticker, replacement by guid, a
 * filter-guid update, and deletion that also clears category rows. All database calls run inside
 * one task on a single-thread executor, and the test waits up to 30 seconds for it, so a failed
 * assertion surfaces as an ExecutionException from get.
 */
package com.renvivel.perfectlib.ph.database.ymk.look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.ymk.Globals;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The looks table: looks stored, replaced, listed by type and by fun sticker, and deleted with
 * their category rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LookDatabaseTest {

    /**
     * Builds a look with a fixed version of 2 and a fixed source of DOWNLOAD. The fourth argument
     * goes into extStr3, and the test expects looks with a non-null value there to be listed as
     * fun-sticker looks.
     */
    private static LookInfo look(String guid, String name, String type, String funSticker) {
        return new LookInfo.Builder(guid).version(2).name(name).source("DOWNLOAD").lookType(type).extStr3(funSticker).build();
    }

    @Test
    public void looksAreStoredReplacedListedAndDeletedWithTheirCategories() throws Exception {
        // Sets up the library's globals with the Robolectric application before any database work
        // is submitted.
        new Globals(RuntimeEnvironment.getApplication()).onCreate();
        // the library's database is used off the main thread only
        final ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> {
            final SQLiteDatabase db = YMKDatabase.getWritableDatabase();
            LookInfoDao.insert(db, look("look-1", "First", "Look", null));
            LookInfoDao.insert(db, look("look-2", "Second", "Look", "sticker-1"));
            LookInfoDao.insert(db, look("look-3", "Nails", "NailLook", null));
            // Listing by type "Look" leaves out look-3, whose type is NailLook, and the expected
            // order is insertion order.
            assertEquals(Arrays.asList("look-1", "look-2"), LookInfoDao.getLookGuidsByType(db, "Look"));
            assertEquals(Collections.singletonList("look-2"), LookInfoDao.getFunStickerLookGuids(db));

            // a look stored again replaces the row
            LookInfoDao.insert(db, look("look-1", "Renamed", "Look", null));
            // getLook returns a LookInfo whose ContentValues use the column name Name, so the
            // rename shows up there.
            assertEquals("Renamed", LookInfoDao.getLook(db, "look-1").toContentValues().getAsString("Name"));
            assertEquals(1, DatabaseUtils.queryNumEntries(db, "LookInfo", "GUID=?", new String[]{"look-1"}));
            // Setting a filter guid on look-1 makes it count as a fun-sticker look as well, so the
            // listing below grows from 1 to 2.
            assertTrue(LookInfoDao.updateFilterGuid(db, "look-1", "filter-1"));
            assertEquals(2, LookInfoDao.getFunStickerLookGuids(db).size());

            // The category row is written straight into LookCategoryInfo so the delete below can
            // be shown to remove it.
            final ContentValues category = new ContentValues();
            category.put("GUID", "look-2");
            category.put("Type", "Look");
            category.put("Category", "Party");
            db.insert("LookCategoryInfo", null, category);
            assertTrue(LookInfoDao.delete(db, "look-2"));
            assertNull(LookInfoDao.getLook(db, "look-2"));
            assertEquals(0, DatabaseUtils.queryNumEntries(db, "LookCategoryInfo", "GUID=?", new String[]{"look-2"}));
            // A second delete of the same guid returns false, so the return value reports whether
            // a row was removed.
            assertFalse(LookInfoDao.delete(db, "look-2"));
            return null;
        }).get(30, TimeUnit.SECONDS);
        worker.shutdown();
    }
}
