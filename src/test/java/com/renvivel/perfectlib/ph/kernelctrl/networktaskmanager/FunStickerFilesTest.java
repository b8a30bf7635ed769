/*
 * Drives the ID-system download path against a local MockWebServer whose dispatcher answers three
 * kinds of request: getIdSystemData with the current idSystemAnswer, registered paths with their
 * bytes, and everything else with 401. setUp writes a configuration file that points the api
 * domain at that server and applies it, so the library's requests reach the dispatcher.
 * downloadItems passes through the init call and gets 401. The other tests call
 * IdSystemAnswers.ask with a task manager whose init future is already complete, then hand the
 * result to makeTemplate. Database checks and blocking calls run on a single-thread worker.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.util.concurrent.Futures;
import com.renvivel.common.downloader.FileServer;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.exceptions.AuthorizationFailedException;
import com.renvivel.perfectlib.exceptions.IdSystemDataNotFoundException;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.ph.database.ymk.idsystem.IdSystemInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.palette.PaletteInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternInfoDao;
import com.renvivel.perfectlib.ph.template.PatternItem;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ph.template.TemplateRecord;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import com.renvivel.perfectlib.ph.utility.networkcache.IdSystemAnswers;
import com.renvivel.perfectlib.ymk.ConfigurationFile;
import com.renvivel.perfectlib.ymk.Globals;
import com.renvivel.perfectlib.ymk.model.BeautyMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * ID-system downloads against a server on this machine: the licence (init) service's stand-in
 * refuses, so the library's own download stops there; the rest starts behind that check, with the
 * ID-system answer asked on a task manager whose init is done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FunStickerFilesTest {
    /**
     * Holds the configuration file; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MockWebServer server;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * A task manager built with an init step that returns an already completed future, so answer()
     * does not depend on the init request that the server answers with 401.
     */
    private final NetworkTaskManager initDone = new NetworkTaskManager(handler -> Futures.immediateFuture(null));
    /**
     * Served file bytes, keyed by request path such as /files/pat-1.png. It is a concurrent map
     * because tests fill it while the dispatcher reads it on the server's threads.
     */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /**
     * Body returned for getIdSystemData requests. It is volatile because tests set it on the test
     * thread and the dispatcher reads it on another thread.
     */
    private volatile String idSystemAnswer = "{\"result\":[]}";

    @Before
    public void setUp() throws Exception {
        new Globals(RuntimeEnvironment.getApplication()).onCreate();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                final String path = request.getPath();
                if (path.startsWith("/api/service/V2/getIdSystemData.action")) {
                    return new MockResponse().setBody(idSystemAnswer);
                }
                // Registered paths are matched whole, so a request carrying a query string would
                // not match them.
                final byte[] file = files.get(path);
                if (file != null) {
                    return new FileServer(file, -1).dispatch(request);
                }
                // the licence (init) service's stand-in refuses every app
                return new MockResponse().setResponseCode(401);
            }
        });
        server.start();
        // The api domain is the server's /api URL, so calls such as /api/service/V2/init.action
        // reach the dispatcher.
        final File config = tmp.newFile("config.json");
        try (FileWriter out = new FileWriter(config)) {
            out.write("{\"api_key\":\"test-key\",\"platform\":\"Android\",\"product\":\"shop\",\"version\":\"1.0\","
                    + "\"version_type\":\"for test\",\"domains\":{\"api\":\"" + server.url("/api") + "\"}}");
        }
        // The file is loaded and then applied, before any test makes a request.
        ConfigurationFile.load(false, config.getPath());
        ConfigurationFile.apply();
    }

    @After
    public void tearDown() throws Exception {
        worker.shutdown();
        server.shutdown();
    }

    /**
     * Every item asks for an ID-system id with beauty mode EYE_SHADOW and a DOWNLOAD source; only
     * the guid varies.
     */
    private static TemplateUtils.TemplateItem item(String guid) {
        return new TemplateUtils.TemplateItem(guid, TemplateUtils.TemplateItem.IdType.ID_SYSTEM, BeautyMode.EYE_SHADOW,
                YMKPrimitiveData.SourceType.DOWNLOAD);
    }

    /** The ID-system answer for ids, asked past the (refused) licence check. */
    private List<TemplateHelper.TemplateContainer> answer(String... ids) {
        // Asks for the ids through initDone, so the request goes straight to getIdSystemData; the
        // single container returned is what makeTemplate receives.
        return Collections.singletonList(IdSystemAnswers.ask(initDone, java.util.Arrays.asList(ids)));
    }

    /**
     * Runs makeTemplate on the worker with a first argument of 1 and NORMAL priority, blocking up
     * to 30 seconds on its result. The key is the id the stored records should be referenced by;
     * tests pass an empty key where references are not checked.
     */
    private List<TemplateRecord> make(String key, TemplateUtils.TemplateItem item, List<TemplateHelper.TemplateContainer> containers) throws Exception {
        return onWorker(() -> FunStickerFiles.makeTemplate(1, key, NetworkTaskManager.TaskPriority.NORMAL,
                new DownloadTaskCancelable("test"), item, containers).timeout(30, TimeUnit.SECONDS).blockingGet());
    }

    /**
     * Unwraps ExecutionException so a test can catch the library's own exception type, such as
     * IdSystemDataNotFoundException; a cause that is not an Exception stays wrapped.
     */
    private <T> T onWorker(Callable<T> work) throws Exception {
        try {
            return worker.submit(work).get(60, TimeUnit.SECONDS);
        } catch (java.util.concurrent.ExecutionException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    /**
     * Builds one JSON result for a pattern with lastModified 5; an empty zip string gives the
     * pattern no item zip.
     */
    private static String pattern(String guid, String thumbnail, String zip) {
        return "{\"id\":\"" + guid + "\",\"lastModified\":5,\"payload\":{\"pattern\":{\"attr_guid\":\"" + guid
                + "\",\"attr_thumbnail\":\"" + thumbnail + "\",\"attr_itemZIP\":\"" + zip + "\"}}}";
    }

    @Test
    public void refusedLicenceStopsTheDownloadBeforeTheIdSystemIsAsked() throws Exception {
        try {
            FunStickerFiles.downloadItems(Collections.singleton(item("pat-0")), "sku-1", NetworkTaskManager.TaskPriority.NORMAL,
                    new DownloadTaskCancelable("test")).timeout(30, TimeUnit.SECONDS).blockingGet();
            fail("the ID system was asked without a licence");
        } catch (AuthorizationFailedException e) {
            assertEquals(401, e.getStatusCode());
        }
        // Exactly one request reached the server, and it was init, so getIdSystemData was never
        // called.
        assertEquals(1, server.getRequestCount());
        assertTrue(server.takeRequest().getPath().startsWith("/api/service/V2/init.action?"));
        // Nothing was stored for pat-0 after the refused init.
        assertFalse(onWorker(() -> IdSystemInfoDao.exists(YMKDatabase.getReadableDatabase(), "pat-0")));
    }

    @Test
    public void newComponentsAreDownloadedAndStoredAndUnchangedOnesAreNotAskedAgain() throws Exception {
        files.put("/files/pat-1.png", new byte[]{1, 2, 3});
        files.put("/files/pal-1.png", new byte[]{4});
        // The answer holds the requested pattern plus a palette with lastModified 9 that was not
        // requested, and the test expects a record for each.
        idSystemAnswer = "{\"result\":[" + pattern("pat-1", server.url("/files/pat-1.png").toString(), "") + ","
                + "{\"id\":\"pal-1\",\"lastModified\":9,\"payload\":{\"palette\":{\"attr_guid\":\"pal-1\",\"attr_thumbnail\":\""
                + server.url("/files/pal-1.png") + "\",\"colors\":[{\"color\":[\"#ff0000\"]}]}}}]}";
        final List<TemplateHelper.TemplateContainer> containers = answer("pat-1");

        final List<TemplateRecord> records = make("sku-1", item("pat-1"), containers);

        // one record per component, each referenced by the key
        assertEquals(2, records.size());
        // The 3-byte thumbnail lands in the pattern's own folder under its file name.
        final File thumbnail = new File(FunStickerFiles.getFolder("pat-1"), "pat-1.png");
        assertEquals(3, thumbnail.length());
        onWorker(() -> {
            final SQLiteDatabase db = YMKDatabase.getReadableDatabase();
            final TemplateRecord stored = IdSystemInfoDao.getById(db, "pat-1").get();
            assertEquals(5, stored.getLastModified());
            // The key sku-1 passed to makeTemplate is saved as the record's only referenced id.
            assertEquals(Collections.singletonList("sku-1"), stored.getReferencedIds());
            assertEquals(9, IdSystemInfoDao.getById(db, "pal-1").get().getLastModified());
            // The stored pattern is found by its thumbnail file name alone.
            final List<PatternItem> patterns = PatternInfoDao.getByPossiblePath(db, "pat-1.png");
            assertEquals(1, patterns.size());
            assertEquals("pat-1", patterns.get(0).getGuid());
            assertTrue(PaletteInfoDao.exists(db, "pal-1"));
            return null;
        });

        // the same answer again: nothing is downloaded, the records keep their times
        final int requests = server.getRequestCount();
        // The same containers with another key must not change the request count, and pat-1 still
        // reads lastModified 5, so unchanged components are not fetched again.
        make("sku-2", item("pat-1"), containers);
        assertEquals(requests, server.getRequestCount());
        assertEquals(5, onWorker(() -> IdSystemInfoDao.getById(YMKDatabase.getReadableDatabase(), "pat-1").get().getLastModified()).longValue());
    }

    @Test
    public void anItemZipIsDownloadedAndUnpackedIntoThePatternFolder() throws Exception {
        // An in-memory zip holding a single makeup_template.xml entry, served as the pattern's
        // item zip.
        final ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("makeup_template.xml"));
            out.write("<makeup/>".getBytes(StandardCharsets.UTF_8));
        }
        files.put("/files/pat-2.png", new byte[]{1});
        files.put("/files/pat-2.zip", zip.toByteArray());
        idSystemAnswer = "{\"result\":[" + pattern("pat-2", server.url("/files/pat-2.png").toString(),
                server.url("/files/pat-2.zip").toString()) + "]}";

        make("", item("pat-2"), answer("pat-2"));

        assertTrue(new File(FunStickerFiles.getFolder("pat-2"), "makeup_template.xml").isFile());
        // the downloaded zip is not kept (it is removed once the download's result is handed on)
        final File tempFolder = new File(FunStickerFiles.getFolder("pat-2").getParentFile().getParentFile(), "tmp");
        File[] temp = tempFolder.listFiles();
        // Polls up to 50 times, 20 ms apart (about one second), because the zip may be removed
        // after the result has already been returned; a missing folder counts as empty.
        for (int i = 0; i < 50 && temp != null && temp.length > 0; i++) {
            Thread.sleep(20);
            temp = tempFolder.listFiles();
        }
        assertEquals(0, temp == null ? 0 : temp.length);
        assertTrue(onWorker(() -> IdSystemInfoDao.exists(YMKDatabase.getReadableDatabase(), "pat-2")));
    }

    @Test
    public void anAnswerMissingAnAskedComponentStoresNothing() throws Exception {
        // The answer lists pat-3 with an empty payload, which makeTemplate is expected to reject.
        idSystemAnswer = "{\"result\":[{\"id\":\"pat-3\",\"payload\":{}}]}";
        try {
            make("", item("pat-3"), answer("pat-3"));
            fail("an empty answer was taken");
        } catch (IdSystemDataNotFoundException expected) {
        }
        files.put("/files/pat-4.png", new byte[]{1});
        // This answer holds pat-4 while pat-5 is requested, so the requested component is absent.
        idSystemAnswer = "{\"result\":[" + pattern("pat-4", server.url("/files/pat-4.png").toString(), "") + "]}";
        try {
            make("", item("pat-5"), answer("pat-5"));
            fail("an answer without the asked component was taken");
        } catch (IdSystemDataNotFoundException expected) {
        }
        // pat-4 appeared in the answer, but nothing from it was stored.
        assertFalse(onWorker(() -> IdSystemInfoDao.exists(YMKDatabase.getReadableDatabase(), "pat-4")));
    }
}
