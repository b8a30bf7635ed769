/*
 * Downloads looks through MakeupDownloader.MakeupDownloadBuilder against a local server and checks
 * what ends up on disk and in the database. Any /looks/<guid>.zip request is answered with a zip
 * built on the fly that holds a makeup_template.xml with the guid filled in, or a readme.txt
 * instead for guids starting with "broken"; every other path gets 404. setUp points the api domain
 * at the server and starts LookHandler by reflection; tearDown releases it before stopping the
 * worker and the server. Builders are created on the worker, and the download future is awaited on
 * the test thread.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.renvivel.common.downloader.FileServer;
import com.renvivel.common.network.DownloadHandle;
import com.renvivel.common.network.DownloadReport;
import com.renvivel.perfectlib.Configuration;
import com.renvivel.perfectlib.exceptions.FunStickerNotFoundException;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.ymk.idusage.IdUsageDao;
import com.renvivel.perfectlib.ph.database.ymk.makeup.LookMetadata;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import com.renvivel.perfectlib.ymk.ConfigurationFile;
import com.renvivel.perfectlib.ymk.Globals;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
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
 * A look downloaded as the look handlers download it (MakeupDownloader): its zip from a local
 * server, unzipped into the look's folder, its template parsed and its rows stored; a look that
 * cannot be downloaded or read leaves nothing behind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MakeupDownloaderTest {
    /**
     * A minimal makeup template with a single preset; the dispatcher replaces its GUID placeholder
     * with the requested look's guid.
     */
    private static final String TEMPLATE = "<makeup version=\"90\"><presets><preset guid=\"GUID\" thumbnail=\"t.png\">"
            + "<effect><effect_type>skin_smooth</effect_type><intensity>50</intensity></effect></preset></presets></makeup>";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MockWebServer server;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() throws Exception {
        new Globals(RuntimeEnvironment.getApplication()).onCreate();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                final String path = request.getPath();
                if (path.startsWith("/looks/")) {
                    // Strips the /looks/ prefix and the .zip suffix, so /looks/look-9.zip gives
                    // look-9.
                    final String guid = path.substring("/looks/".length(), path.length() - ".zip".length());
                    // "broken-…" looks come without a template
                    return new FileServer(zip(guid.startsWith("broken") ? "readme.txt" : "makeup_template.xml",
                            TEMPLATE.replace("GUID", guid)), -1).dispatch(request);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        final File config = tmp.newFile("config.json");
        try (FileWriter out = new FileWriter(config)) {
            out.write("{\"api_key\":\"test-key\",\"platform\":\"Android\",\"product\":\"shop\",\"version\":\"1.0\","
                    + "\"version_type\":\"for test\",\"domains\":{\"api\":\"" + server.url("/api") + "\"}}");
        }
        ConfigurationFile.load(false, config.getPath());
        ConfigurationFile.apply();
        // the SDK's init (behind its licence check) starts the look handler, which keeps the downloads' work
        lookHandler("init", Configuration.ImageSource.class).invoke(null, Configuration.ImageSource.FILE);
    }

    @After
    public void tearDown() throws Exception {
        // Releases the look handler that setUp started, before the worker and server are stopped.
        lookHandler("release").invoke(null);
        worker.shutdown();
        server.shutdown();
    }

    /**
     * Finds a declared, possibly non-public method of LookHandler by name and parameter types and
     * makes it accessible; callers invoke it with a null target, as a static method.
     */
    private static Method lookHandler(String name, Class<?>... parameters) throws Exception {
        final Method method = Class.forName("com.renvivel.perfectlib.LookHandler").getDeclaredMethod(name, parameters);
        method.setAccessible(true);
        return method;
    }

    /**
     * Builds a one-entry zip in memory and turns any exception into an IllegalStateException, so
     * the dispatcher can call it without a throws clause.
     */
    private static byte[] zip(String name, String content) {
        try {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(bytes)) {
                out.putNextEntry(new ZipEntry(name));
                out.write(content.getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
            return bytes.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private <T> T onWorker(Callable<T> work) throws Exception {
        return worker.submit(work).get(60, TimeUnit.SECONDS);
    }

    private LookMetadata look(String guid, String path) throws Exception {
        // The metadata JSON sets only the guid and the downloadUrl on the local server.
        return new LookMetadata(new JSONObject().put("guid", guid).put("downloadUrl", server.url(path).toString()));
    }

    /**
     * Builds the download on the worker, then waits up to 60 seconds on the handle's future. A
     * completed download yields a CompleteReport whose file is the look's unzipped folder, while a
     * failure surfaces as an ExecutionException.
     */
    private File download(LookMetadata look) throws Exception {
        final DownloadHandle handle = onWorker(() -> MakeupDownloader.MakeupDownloadBuilder.forMakeup(look).build4());
        return ((DownloadReport.CompleteReport) handle.toFuture(null).get(60, TimeUnit.SECONDS)).getFile();
    }

    @Test
    public void aLookIsDownloadedUnzippedIntoItsFolderAndStored() throws Exception {
        final LookMetadata look = look("look-9", "/looks/look-9.zip");

        final File folder = download(look);

        assertTrue(new File(folder, "makeup_template.xml").exists());
        // The folder must be the one DownloadFolderHelper gives for this look, compared as a path
        // string.
        assertTrue(folder.getPath().equals(DownloadFolderHelper.getFilesFolderPath(look)));
        assertNotNull(onWorker(() -> TemplateUtils.getLook("look-9")));
        // the look's folder is counted as a makeup look's
        assertTrue(onWorker(() -> IdUsageDao.getById(YMKDatabase.getReadableDatabase(), "look-9").isPresent()));
    }

    @Test
    public void aLookThatCannotBeDownloadedOrReadFailsAndLeavesNothing() throws Exception {
        // One look's URL gets 404 and the other's zip lacks a template; both must fail and leave
        // neither a stored look nor a folder.
        for (LookMetadata look : new LookMetadata[]{look("look-404", "/missing/look-404.zip"), look("broken-1", "/looks/broken-1.zip")}) {
            try {
                download(look);
                fail("downloaded " + look.getGuid());
            } catch (ExecutionException expected) {
                // the download's or the parse's error
            }
            assertNull(onWorker(() -> TemplateUtils.getLook(look.getGuid())));
            assertFalse(new File(DownloadFolderHelper.getFilesFolderPath(look)).exists());
        }
    }

    @Test
    public void aPreloadedLookWhoseFunStickerIsNotAmongTheGivenOnesFailsBeforeItsDownload() throws Exception {
        // This look names the fun sticker sticker-1, while the builder below is given only
        // sticker-2.
        final LookMetadata look = new LookMetadata(new JSONObject().put("guid", "look-7").put("funStickerId", "sticker-1")
                .put("downloadUrl", server.url("/looks/look-7.zip").toString()));
        final DownloadHandle handle = onWorker(() -> MakeupDownloader.MakeupDownloadBuilder.forMakeup(look).setBackground(true)
                .setFunStickerIds(Collections.singleton("sticker-2")).build4());
        try {
            handle.toFuture(null).get(60, TimeUnit.SECONDS);
            fail("downloaded without its fun sticker");
        } catch (ExecutionException expected) {
            assertTrue(expected.getCause() instanceof FunStickerNotFoundException);
        }
        // No request reached the server, so the fun-sticker check ran before any download started.
        assertEquals(0, server.getRequestCount());
        assertNull(onWorker(() -> TemplateUtils.getLook("look-7")));
    }
}
