/*
 * Checks that an SDK init analytics event is posted to the analytics domain named in the
 * configuration file, and that the file logger keeps only lines at or above its level. A further
 * check confirms the logger keeps its earlier lines when it starts writing again after going idle.
 * Each test builds its fixtures in the TemporaryFolder. The logger tests poll the log directory
 * for up to five seconds, because a line need not be on disk when the Log call returns.
 */
package com.renvivel.perfectlib.ymk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renvivel.common.logger.LogController;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ymk.clflurry.CLFlurryAgentHelper;
import com.renvivel.perfectlib.ymk.clflurry.MCSDKInitEvent;
import com.renvivel.uma.countly.CountlyConfig;

import java.io.File;
import java.io.FileWriter;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnalyticsAndLogsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void sentEventsArePostedToTheAnalyticsServerOfTheConfiguration() throws Exception {
        new Globals(RuntimeEnvironment.getApplication()).onCreate();
        try (MockWebServer server = new MockWebServer()) {
            // Only one response is queued, enough for the single POST this test expects.
            server.enqueue(new MockResponse().setBody("{\"result\":\"Success\"}"));
            server.start();
            final File config = tmp.newFile("config.json");
            try (FileWriter out = new FileWriter(config)) {
                out.write("{\"api_key\":\"k\",\"countly_id\":\"app-1\",\"countly_domain\":\""
                        + server.url("/").toString().replaceAll("/$", "") + "\",\"domains\":{\"api\":\"http://localhost\"}}");
            }
            ConfigurationFile.load(false, config.getPath());
            // A queue size of 1 lets the one event sent below trigger the POST without waiting for
            // more events.
            CountlyConfig.eventQueueSize = 1;
            CLFlurryAgentHelper.onStart(RuntimeEnvironment.getApplication());

            new MCSDKInitEvent().send();

            // takeRequest returns null after 10 seconds if nothing arrives, which the next
            // assertion reports.
            final RecordedRequest post = server.takeRequest(10, TimeUnit.SECONDS);
            assertNotNull("no analytics request", post);
            assertEquals("/i", post.getPath());
            // The body is a URL-encoded form, so it is decoded before its JSON fragments are
            // matched.
            final String body = URLDecoder.decode(post.getBody().readUtf8(), "UTF-8");
            assertTrue(body, body.contains("app_key=app-1"));
            assertTrue(body, body.contains("\"key\":\"MCSDK_Init\""));
            assertTrue(body, body.contains("\"sdk_version\":\"5.13.1.95112008\""));
        }
    }

    @Test
    public void fileLoggerWritesLinesAtItsLevelOnly() throws Exception {
        final File dir = tmp.newFolder("logs");
        LogController.enableFileLogger(dir);
        // At INFO, Log.i passes and Log.d is filtered out.
        LogController.setFileLoggerLevel(android.util.Log.INFO);
        Log.i("LogTest", "kept line");
        Log.d("LogTest", "dropped line");
        LogController.disableFileLogger();

        String text = "";
        // Tries up to 50 times, 100 ms apart. The file is read only once the directory holds
        // exactly one file.
        for (int i = 0; i < 50 && !text.contains("kept line"); i++) {
            Thread.sleep(100);
            final File[] files = dir.listFiles();
            if (files != null && files.length == 1) {
                text = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
            }
        }
        // Each line is written as a space, the level letter, a slash, the tag, a colon, a tab and
        // the message.
        assertTrue(text, text.contains(" I/LogTest:\tkept line"));
        assertFalse(text, text.contains("dropped line"));
    }

    @Test
    public void fileLoggerKeepsItsLinesWhenItWritesAgainAfterAPause() throws Exception {
        final File dir = tmp.newFolder("paused-logs");
        LogController.enableFileLogger(dir);
        LogController.setFileLoggerLevel(android.util.Log.INFO);
        Log.i("LogTest", "line before the pause");
        // the writer closes after two seconds without a line
        Thread.sleep(3000);
        Log.i("LogTest", "line after the pause");
        LogController.disableFileLogger();

        String text = "";
        for (int i = 0; i < 50 && !text.contains("line after the pause"); i++) {
            Thread.sleep(100);
            final File[] files = dir.listFiles();
            if (files != null && files.length == 1) {
                text = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
            }
        }
        assertTrue(text, text.contains("line after the pause"));
        // The earlier line is still there, so reopening the file after the pause appended to it
        // rather than replacing it.
        assertTrue(text, text.contains("line before the pause"));
    }
}
