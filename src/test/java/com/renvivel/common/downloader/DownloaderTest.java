package com.renvivel.common.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvivel.common.concurrent.NamedThreadFactory;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void brokenPartIsResumedAfterTheBytesItAlreadyWrote() throws Exception {
        final byte[] content = new byte[1_300_000];
        new Random(11).nextBytes(content);
        final FileServer files = new FileServer(content, DownloadConfig.blockSize);
        try (MockWebServer server = new MockWebServer()) {
            server.setDispatcher(files);
            server.start();
            final File dest = new File(tmp.getRoot(), "sku/pattern.zip");

            final File result = new Downloader(4, NamedThreadFactory.withName("DownloaderTest")).builder()
                    .setRetries(1)
                    .setUriAndFile(URI.create(server.url("/pattern.zip").toString()), dest)
                    .build().start().get(60, TimeUnit.SECONDS);

            assertEquals(dest, result);
            assertArrayEquals(content, Files.readAllBytes(dest.toPath()));
            assertEquals(1, files.broken.get());
            boolean resumed = false;
            for (int i = server.getRequestCount(); i > 0; i--) {
                final String range = server.takeRequest().getHeader("Range");
                if (range != null) {
                    final int start = Integer.parseInt(range.substring(6, range.indexOf('-')));
                    resumed |= start > DownloadConfig.blockSize && start < 2 * DownloadConfig.blockSize;
                }
            }
            assertTrue("the broken part was fetched again from where it broke", resumed);
        }
    }
}
