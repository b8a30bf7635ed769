/*
 * Parses a 3D pattern from its JSON into a template builder, points a copy's mask entries at
 * another model path, and saves that copy. The test then reads the MaskInfo row back. It also
 * checks that changing the copy leaves the parsed builder's entries as they were.
 */
package com.renvivel.perfectlib.ph.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.gson.GsonHelper;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.ph.template.idc.TemplatePattern;
import com.renvivel.perfectlib.ymk.Globals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A SKU's 3D pattern as the SKU data takes it: its masks become template entries of one item
 * group, their model paths are pointed at the unpacked model in a copy of the builder, and the
 * copy is stored as MaskInfo rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PatternTemplateEntriesTest {

    @Test
    public void aPatternsMasksAreStoredWithTheModelTheyArePointedAt() throws Exception {
        // Starts the library globals, which the database calls below rely on.
        new Globals(RuntimeEnvironment.getApplication()).onCreate();
        // One mask group with an empty position that holds one mask: source a.png, empty image
        // source, model path m/model.obb.
        final TemplatePattern pattern = GsonHelper.GSON.fromJson("{\"attr_guid\":\"pat-9\",\"attr_thumbnail\":\"\","
                + "\"pattern_mask\":[{\"attr_position\":\"\",\"mask\":[{\"attr_src\":\"a.png\",\"attr_imagesrc\":\"\","
                + "\"attr_obb_path\":\"m/model.obb\"}]}]}", TemplatePattern.class);
        // Parsed as SKU-sourced with the type "ring" and the current makeup version; the first
        // argument is null.
        final TemplateUtils.TemplateBuilder parsed = pattern.toTemplateBuilder(null, YMKPrimitiveData.SourceType.SKU, "ring",
                TemplateUtils.MAKEUP_VERSION);
        // The pattern's guid is the only item id of the first item group.
        assertEquals(Collections.singletonList("pat-9"), parsed.itemGroups.get(0).getItemIds());
        assertEquals(Collections.singletonList("m/model.obb"), parsed.entries.get(0).getModelPaths());

        // The entries below are changed only in the copy.
        final TemplateUtils.TemplateBuilder copy = TemplateUtils.copyBuilder(parsed);
        final List<TemplateEntry> entries = new ArrayList<>();
        for (TemplateEntry entry : copy.entries) {
            // Entries are rebuilt through their Builder with just the model path swapped, not
            // changed in place.
            entries.add(new TemplateEntry.Builder(entry).setModelPaths(Collections.singletonList("/unpacked/model.obb")).build());
        }
        // Clears the list and fills it again, so the copy keeps its own list object but holds the
        // rebuilt entries.
        copy.entries.clear();
        copy.entries.addAll(entries);
        // the parsed builder keeps its own entries
        assertEquals(Collections.singletonList("m/model.obb"), parsed.entries.get(0).getModelPaths());

        // The database is opened and written on this worker thread, not on the test thread.
        final ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> {
            final SQLiteDatabase db = YMKDatabase.getWritableDatabase();
            TemplateUtils.saveTemplate(db, new TemplateUtils.TemplateResult(copy));
            // Reads the mask rows that were stored under the pattern's guid.
            final Cursor cursor = db.query("MaskInfo", new String[]{"MaskPath", "ObbPath", "MaskOrder"}, "PatternId=?",
                    new String[]{"pat-9"}, null, null, null);
            try {
                assertTrue(cursor.moveToFirst());
                assertEquals("a.png", cursor.getString(0));
                // The stored model path is the copy's new path, not the parsed one.
                assertEquals("/unpacked/model.obb", cursor.getString(1));
                // The first mask of a group is stored with order 0.
                assertEquals("0", cursor.getString(2));
                // One mask in the JSON gives exactly one row.
                assertEquals(1, cursor.getCount());
            } finally {
                cursor.close();
            }
            return null;
        }).get();
        worker.shutdown();
    }
}
