/*
 * Checks the pattern data-access calls on the library's database. Three patterns are stored, two
 * of them of type eye_shadow, and are then listed with and without a source filter and with
 * room-hidden ones dropped, found by thumbnail path, stored again and deleted. The counts taken on
 * MaskInfo and PatternPaletteInfo show which child rows a re-insert and a delete touch. All work
 * runs as one task on a single-thread executor that the test waits on for up to 30 seconds.
 */
package com.renvivel.perfectlib.ph.database.ymk.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.ph.template.PatternItem;
import com.renvivel.perfectlib.ymk.Globals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The patterns table: patterns stored with their palettes, listed by type, source and room
 * visibility, replaced without duplicates (their masks go, their palettes stay) and deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PatternDatabaseTest {

    /**
     * Builds a pattern whose name and single thumbnail path derive from the guid; for example, p-3
     * gets "thumbs/p-3.png". The source enum is passed by name, the hidden flag by getName(), and
     * the extra JSON sets a radius of 3.
     */
    private static PatternItem pattern(String guid, String type, YMKPrimitiveData.SourceType source,
                                       YMKPrimitiveData.HiddenInRoom hidden) {
        return new PatternItem(guid, type, "name " + guid, Collections.singletonList("thumbs/" + guid + ".png"), source.name(),
                "", 2, false, "", PatternItem.parseExtra("{\"radius\":\"3\"}"), "", "", "", hidden.getName(), 0);
    }

    @Test
    public void patternsAreStoredListedReplacedAndDeleted() throws Exception {
        new Globals(RuntimeEnvironment.getApplication()).onCreate();
        // the library's database is used off the main thread only
        final ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> {
            final SQLiteDatabase db = YMKDatabase.getWritableDatabase();
            // One palette is tied to p-1, and its row count in PatternPaletteInfo is checked after
            // the re-insert and again after the delete.
            final List<PatternPalette> palettes = Collections.singletonList(new PatternPalette("p-1", "pal-1",
                    "DOWNLOAD", 2, "40, 50", "", "", PatternPalette.EMPTY));
            PatternInfoDao.insert(db, pattern("p-1", "eye_shadow", YMKPrimitiveData.SourceType.DOWNLOAD,
                    YMKPrimitiveData.HiddenInRoom.NO), palettes);
            PatternInfoDao.insert(db, pattern("p-2", "eye_shadow", YMKPrimitiveData.SourceType.SKU,
                    YMKPrimitiveData.HiddenInRoom.YES), Collections.emptyList());
            PatternInfoDao.insert(db, pattern("p-3", "lipstick", YMKPrimitiveData.SourceType.DOWNLOAD,
                    YMKPrimitiveData.HiddenInRoom.NO), Collections.emptyList());

            // The boolean decides whether room-hidden patterns are dropped: false gives p-1 and
            // p-2, while true drops p-2, which was stored with HiddenInRoom.YES.
            assertEquals(Arrays.asList("p-1", "p-2"), new ArrayList<>(PatternInfoDao.getIDsByType(db, "eye_shadow", null, false)));
            assertEquals(Collections.singletonList("p-1"), new ArrayList<>(PatternInfoDao.getIDsByType(db, "eye_shadow", null, true)));
            // A source of SKU keeps only p-2, while null applies no source filter.
            assertEquals(Collections.singletonList("p-2"), new ArrayList<>(PatternInfoDao.getIDsByType(db, "eye_shadow", "SKU", false)));
            // A path without the .png extension still finds p-3, so the lookup matches on part of
            // the stored thumbnail path.
            assertEquals("p-3", PatternInfoDao.getByPossiblePath(db, "thumbs/p-3").get(0).getGuid());

            // A mask row for p-1 is inserted directly so the re-insert below can be seen to remove
            // it.
            final ContentValues mask = new ContentValues();
            mask.put("PatternId", "p-1");
            mask.put("MaskOrder", "0");
            db.insert("MaskInfo", null, mask);
            // stored again: one row, its masks gone, its palettes kept
            PatternInfoDao.insert(db, pattern("p-1", "eye_shadow", YMKPrimitiveData.SourceType.DOWNLOAD,
                    YMKPrimitiveData.HiddenInRoom.NO), Collections.emptyList());
            // Re-inserting with an empty palette list keeps a single PatternInfo row, removes the
            // mask row and leaves the earlier palette row in place.
            assertEquals(1, DatabaseUtils.queryNumEntries(db, "PatternInfo", "GUID=?", new String[]{"p-1"}));
            assertEquals(0, DatabaseUtils.queryNumEntries(db, "MaskInfo", "PatternId=?", new String[]{"p-1"}));
            assertEquals(1, DatabaseUtils.queryNumEntries(db, "PatternPaletteInfo", "PatternGUID=?", new String[]{"p-1"}));

            // Unlike the re-insert above, this delete is expected to remove both the PatternInfo
            // row and its palette rows.
            PatternInfoDao.deleteByIds(db, Collections.singletonList("p-1"), false);
            assertNull(PatternInfoDao.getByID(db, "p-1"));
            assertEquals(0, DatabaseUtils.queryNumEntries(db, "PatternPaletteInfo", "PatternGUID=?", new String[]{"p-1"}));
            return null;
        }).get(30, TimeUnit.SECONDS);
        worker.shutdown();
    }
}
