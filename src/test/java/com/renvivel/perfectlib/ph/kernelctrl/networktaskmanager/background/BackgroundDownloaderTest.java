/*
 * Runs the background-template download in two steps: first the zip download and its checksum
 * check, then the unzip, parse and store. Each test builds a zip in memory and serves it from a
 * local server. It takes the download metadata from a parsed template-list answer, then runs both
 * steps through the downloader's implementation class. The stored rows, the unpacked folder and
 * the progress values show whether the template was accepted. A zip with a wrong checksum, or one
 * with a missing preview file, must leave no row behind.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.hash.Hashing;
import com.renvivel.common.downloader.FileServer;
import com.renvivel.common.network.DownloadKey;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfo;
import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfoDao;
import com.renvivel.perfectlib.ymk.Globals;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Background templates behind the (refused) licence check: the server's metadata picked, the zip
 * downloaded from a server on this machine and checked, unzipped, parsed and stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackgroundDownloaderTest {
    /**
     * Started separately in each test, after its dispatcher is set.
     */
    private MockWebServer server;

    @Before
    public void setUp() {
        new Globals(RuntimeEnvironment.getApplication()).onCreate();
        server = new MockWebServer();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    /**
     * Builds the template zip: a JSON that names preview.png as its thumbnail and back.png as its
     * one background sticker, plus back.png itself. The preview.png entry is added only when
     * withPreview is true, so with false the thumbnail the JSON names is missing.
     */
    private static byte[] zip(boolean withPreview) throws IOException {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("background_template.json"));
            out.write(("{\"version\":2,\"guid\":\"bg-1\",\"thumbnail\":\"preview.png\","
                    + "\"background_sticker\":[{\"imageUrl\":\"back.png\"}],\"foreground_sticker\":[]}")
                    .getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("back.png"));
            // One byte of content is enough, because only whether the file exists is checked.
            out.write(1);
            if (withPreview) {
                out.putNextEntry(new ZipEntry("preview.png"));
                out.write(2);
            }
        }
        return bytes.toByteArray();
    }

    /** The template metadata the server answers, as the downloader picks it out. */
    private TemplateInfo metadata(String md5) throws Exception {
        // The answer lists two templates; only bg-1 points at this server and carries a checksum.
        final TemplateListResponse answer = GsonBaseResponse.GSON.fromJson("{\"status\":\"OK\",\"templates\":["
                + "{\"guid\":\"bg-0\",\"downloadurl\":\"http://localhost/other.zip\"},"
                + "{\"guid\":\"bg-1\",\"usage_type\":\"free\",\"downloadurl\":\"" + server.url("/files/bg-1.zip")
                + "\",\"downloadchecksum\":\"" + md5 + "\"}]}", TemplateListResponse.class);
        // The parser made for "bg-1" picks that guid's entry out of the list; bg-0 is ignored.
        return BackgroundInfoParser.create("bg-1").apply(answer);
    }

    /**
     * Reads the stored rows on a fresh single thread and waits up to 30 seconds.
     */
    private static List<BackgroundInfo> stored() throws Exception {
        return Executors.newSingleThreadExecutor().submit(() ->
                BackgroundInfoDao.INSTANCE.getByGuids(YMKDatabase.getReadableDatabase(), Collections.singletonList("bg-1")))
                .get(30, TimeUnit.SECONDS);
    }

    private static void run(BackgroundDownloader.DownloaderImpl downloader, TemplateInfo info) throws Exception {
        // The unzip step takes the metadata through this reference, not as a plain argument.
        final AtomicReference<TemplateInfo> ref = new AtomicReference<>(info);
        // Downloads the zip and checks it against the metadata's checksum; a failure surfaces from
        // blockingGet as an exception.
        final File zip = downloader.createDownloadSingle(info).timeout(30, TimeUnit.SECONDS).blockingGet();
        // Only the downloaded file is passed here; the unzip step gets the metadata from the
        // reference.
        UnzipFunction.create(downloader, ref).apply(zip).blockingAwait(30, TimeUnit.SECONDS);
    }

    @Test
    public void downloadedTemplateIsCheckedUnzippedParsedAndStored() throws Exception {
        final byte[] content = zip(true);
        // Every request, whatever its path, gets the same zip bytes.
        server.setDispatcher(new FileServer(content, -1));
        server.start();
        // The checksum is the MD5 of exactly the bytes served, so the check passes.
        final TemplateInfo info = metadata(Hashing.md5().hashBytes(content).toString());
        // Cast to the implementation class to reach createDownloadSingle and progressSubject.
        final BackgroundDownloader.DownloaderImpl downloader = (BackgroundDownloader.DownloaderImpl)
                new BackgroundDownloader.TaskBuilder(DownloadKey.Guid.make("bg-1"), "bg-1").build();
        // A list that can take values added from the thread that emits progress while this thread
        // reads it.
        final List<Double> progress = new java.util.concurrent.CopyOnWriteArrayList<>();
        downloader.progressSubject.subscribe(progress::add);

        run(downloader, info);

        final List<BackgroundInfo> stored = stored();
        assertEquals(1, stored.size());
        assertEquals(2, stored.get(0).version);
        final File folder = new File(DownloadFolderHelper.getBackgroundFolderPath(), "bg-1");
        // The thumbnail path is stored in canonical form inside the template's own folder under
        // the background folder.
        assertEquals(new File(folder, "preview.png").getCanonicalPath(), stored.get(0).getThumbnailPath());
        assertTrue(new File(stored.get(0).getThumbnailPath()).exists());
        // the temporary unzip folder is gone
        assertFalse(new File(folder.getPath() + "_temp").exists());
        // The last progress value is 1.0, meaning the download finished.
        assertEquals(Double.valueOf(1.0), progress.get(progress.size() - 1));
    }

    @Test
    public void badDownloadsAndIncompleteTemplatesAreNotStored() throws Exception {
        final byte[] content = zip(false);
        server.setDispatcher(new FileServer(content, -1));
        server.start();
        final BackgroundDownloader.DownloaderImpl downloader = (BackgroundDownloader.DownloaderImpl)
                new BackgroundDownloader.TaskBuilder(DownloadKey.Guid.make("bg-1"), "bg-1").build();
        try {
            // This checksum differs from the zip's MD5, so the download step rejects the file;
            // blockingGet rethrows the failure as a RuntimeException whose cause is an
            // IOException.
            run(downloader, metadata("0123456789abcdef0123456789abcdef"));
            fail("a download with another checksum was taken");
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof IOException);
        }
        try {
            // The checksum now matches, but the zip has no preview.png, so the unzip step throws
            // IllegalStateException.
            run(downloader, metadata(Hashing.md5().hashBytes(content).toString()));
            fail("a template without its preview was stored");
        } catch (IllegalStateException expected) {
        }
        // Neither attempt left a row for bg-1.
        assertEquals(Collections.emptyList(), stored());
    }
}
