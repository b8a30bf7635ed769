/*
 * Stores two background templates through BackgroundInfoDao in the library database on a worker
 * thread, then checks lookup order, thumbnail and sticker parsing, payload parsing, hiding by the
 * deleted mark, and removal. The background helper gives each template the root folder
 * /data/bg/<guid>, version 2, and data naming a thumbnail and one background sticker.
 */
package com.renvivel.perfectlib.ph.database.ymk.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.makeupcam.camera.BackgroundPayload;
import com.renvivel.perfectlib.ymk.Globals;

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
 * Background templates in the makeup database: stored with their sticker data and SKU payload,
 * looked up, hidden when marked deleted, and removed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackgroundDatabaseTest {

    /**
     * Builds a template from a guid and payload; the data JSON is the same for every template.
     */
    private static BackgroundInfo background(String guid, String payload) {
        return new BackgroundInfo.Builder().setGuid(guid).setRootFolder("/data/bg/" + guid).setVersion(2)
                .setData("{\"thumbnail\":\"thumb.png\",\"background_sticker\":[{\"imageUrl\":\"back.png\"}],"
                        + "\"foreground_sticker\":[]}")
                .setPayload(payload).build();
    }

    @Test
    public void backgroundsAreStoredLookedUpHiddenAndRemoved() throws Exception {
        new Globals(RuntimeEnvironment.getApplication()).onCreate();
        // the library's database is used off the main thread only
        final ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> {
            final SQLiteDatabase db = YMKDatabase.getWritableDatabase();
            final BackgroundInfoDao dao = BackgroundInfoDao.INSTANCE;
            // bg-2 gets a payload that parses; bg-1 gets one that does not.
            dao.insertOrReplace(db, background("bg-2", "{\"data\":{\"name\":\"Beach\",\"thumbnail\":\"t.png\"}}"));
            dao.insertOrReplace(db, background("bg-1", "not json"));

            // Both come back, bg-1 first although it was inserted second.
            final List<BackgroundInfo> all = dao.getBackgrounds(db, true);
            assertEquals(2, all.size());
            final BackgroundInfo first = all.get(0);
            assertEquals("bg-1", first.guid);
            assertEquals(UsageType.FREE, first.getUsageType());
            // The thumbnail path joins the root folder and the thumbnail file named in the data.
            assertEquals("/data/bg/bg-1/thumb.png", first.getThumbnailPath());
            assertEquals("back.png", ((BackgroundPayload.BackgroundSticker) first.getBackgroundStickers().get(0)).imageUrl);
            // a payload that does not parse gives an empty one
            assertNull(first.getParsePayload().data.name);
            assertEquals("Beach", all.get(1).getParsePayload().data.name);

            // setDeleted returns true; after it, lookups by guid leave bg-2 out, so a query for
            // both returns only bg-1.
            assertTrue(dao.setDeleted(db, Collections.singletonList("bg-2"), true));
            assertEquals(Collections.emptyList(), dao.getByGuids(db, Arrays.asList("bg-2")));
            assertEquals(1, dao.getByGuids(db, Arrays.asList("bg-1", "bg-2")).size());
            assertFalse(dao.exists(db, "bg-2", true));

            // deleteByGuids returns true, and afterwards neither guid exists.
            assertTrue(dao.deleteByGuids(db, Arrays.asList("bg-1", "bg-2")));
            assertFalse(dao.exists(db, "bg-1", true));
            assertFalse(dao.exists(db, "bg-2", true));
            return null;
        }).get(30, TimeUnit.SECONDS);
        worker.shutdown();
    }
}
