/*
 * Stores two tutorials as downloaded, marks one of them as not downloaded by guid, and reads the
 * isDownloaded column back for each row. The database work runs as one task on a single-thread
 * executor that the test waits on for up to 30 seconds.
 */
package com.renvivel.perfectlib.ph.database.ymk.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.ymk.BaseDao;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.look.GetTutorialByGuidResponse;
import com.renvivel.perfectlib.ymk.Globals;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Tutorials in the makeup database: stored, then marked as no longer downloaded when their files are
 * cleaned up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TutorialDatabaseTest {

    @Test
    public void cleanedUpTutorialsAreMarkedNotDownloaded() throws Exception {
        new Globals(RuntimeEnvironment.getApplication()).onCreate();
        // the library's database is used off the main thread only
        final ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> {
            final SQLiteDatabase db = YMKDatabase.getWritableDatabase();
            for (String guid : new String[]{"t-1", "t-2"}) {
                // Both tutorials share the video type, an empty payload, lastModified 5 and
                // isDownloaded true, and differ only in guid.
                TutorialDataDao.INSTANCE.insertOrReplace(db, new GetTutorialByGuidResponse.TutorialData.Builder()
                        .guid(guid).type("video").payload(new GetTutorialByGuidResponse.Payload())
                        .lastModified(5).isDownloaded(true).build());
            }
            // The guid list holds t-1 twice; the call is expected to return true, clear the flag
            // on t-1 and leave t-2 as it was.
            assertTrue(TutorialDataDao.INSTANCE.setDownloaded(db, Arrays.asList("t-1", "t-1"), false));
            assertEquals(0, downloaded(db, "t-1"));
            assertEquals(1, downloaded(db, "t-2"));
            return null;
        }).get(30, TimeUnit.SECONDS);
        worker.shutdown();
    }

    /**
     * Reads isDownloaded for one guid through BaseDao.getQueryCursor. moveToFirst fails the test
     * when no row matches, and try-with-resources closes the cursor.
     */
    private static int downloaded(SQLiteDatabase db, String guid) {
        try (Cursor c = BaseDao.getQueryCursor(db, "TutorialInfo", new String[]{"isDownloaded"},
                new String[]{"guid"}, new String[]{guid})) {
            assertTrue(c.moveToFirst());
            return c.getInt(0);
        }
    }
}
