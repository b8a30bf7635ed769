package com.renvivel.common.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.common.downloader.FileServer;
import com.renvivel.common.utility.HttpRequest;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The try-on library's network layer against a server on this machine: requests (after the init request,
 * with retries) and file downloads (in ranged parts, resumed after a broken connection, failures reported).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkLayerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MockWebServer server;

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    private static NetworkTaskManager manager(ListenableFuture<Object> init) {
        return new NetworkTaskManager(handler -> init);
    }

    private RequestTask.Builder<String> getRequest(String path) {
        final String url = server.url(path).toString();
        return new RequestTask.Builder<>(() -> new HttpRequest(url), new ResponseConverter.StringConverter());
    }

    @Test
    public void requestRetriesAfterBrokenConnectionAndConvertsBody() throws Exception {
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        server.enqueue(new MockResponse().setBody("{\"ok\":true}"));
        server.start();

        final Object result = getRequest("/init?lang=en").start(manager(Futures.immediateFuture(null)), null)
                .timeout(30, TimeUnit.SECONDS).blockingGet();

        assertEquals("{\"ok\":true}", result);
        assertEquals(2, server.getRequestCount());
        server.takeRequest();
        assertEquals("/init?lang=en", server.takeRequest().getPath());
    }

    @Test
    public void failedInitFailsRequestWithItsCauseAndSendsNothing() throws Exception {
        server.start();
        final IllegalStateException refused = new IllegalStateException("init refused");

        try {
            getRequest("/sku").start(manager(Futures.immediateFailedFuture(refused)), null).blockingGet();
            fail("request ran without init");
        } catch (IllegalStateException e) {
            assertEquals(refused, e);
        }
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void shutdownStopsTheManagersPool() throws Exception {
        final NetworkTaskManager manager = manager(Futures.immediateFuture(null));

        new ShutdownTask(manager).run();

        assertTrue(manager.executor.isTerminated());
    }

    private DownloadHandle download(String path, File dest) {
        return download(path, dest, DownloadStateMonitor.NOP);
    }

    private DownloadHandle download(String path, File dest, DownloadStateMonitor monitor) {
        return new DownloadTaskHelper.FileDownloader()
                .setURI(URI.create(server.url(path).toString()))
                .setDestination(dest)
                .setMonitor(monitor)
                .startDownload(manager(Futures.immediateFuture(null)));
    }

    /**
     * Records the monitor calls of one download.
     */
    private static final class RecordingMonitor implements DownloadStateMonitor {
        final java.util.List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();

        @Override
        public void onDownloadStart() {
            calls.add("start");
        }

        @Override
        public void onDownloadComplete() {
            calls.add("complete");
        }

        @Override
        public void onFailed(Throwable error) {
            calls.add("failed");
        }

        @Override
        public void onAbort() {
            calls.add("abort");
        }

        @Override
        public void onUIClick() {
            calls.add("click");
        }
    }

    @Test
    public void largeFileIsDownloadedInRangedParts() throws Exception {
        final byte[] content = new byte[1_300_000];
        new Random(7).nextBytes(content);
        server.setDispatcher(new FileServer(content, -1));
        server.start();
        final File dest = new File(tmp.getRoot(), "look.zip");

        final RecordingMonitor monitor = new RecordingMonitor();
        final DownloadReport.CompleteReport report = (DownloadReport.CompleteReport)
                download("/files/look.zip", dest, monitor).toFuture(null).get(60, TimeUnit.SECONDS);

        assertEquals(dest, report.getFile());
        assertArrayEquals(content, Files.readAllBytes(dest.toPath()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("click", "start", "complete")),
                new java.util.HashSet<>(monitor.calls));
        int ranged = 0;
        for (int i = server.getRequestCount(); i > 0; i--) {
            if (server.takeRequest().getHeader("Range") != null) {
                ranged++;
            }
        }
        assertEquals(3, ranged);
    }

    @Test
    public void failedDownloadIsReported() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
        server.start();

        try {
            download("/files/missing.zip", new File(tmp.getRoot(), "missing.zip")).toFuture(null).get(30, TimeUnit.SECONDS);
            fail("a missing file was reported downloaded");
        } catch (ExecutionException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause().getMessage().contains("Response code=404"));
        }
    }
}
