/*
 * Opens PopupActivity from intents that carry in-app message extras. setUp first prepares what the
 * popup uses at start: Picasso's content provider, a notification channel under the app's default
 * channel id, and a local server queued with one 8 by 4 PNG. The first test waits for the image to
 * arrive in the popup's image view, then checks the latest notification event recorded by the
 * Analytics singleton. The second test taps the image, lets the popup be covered, and checks that
 * it finishes.
 */
package com.samsung.ecomm.commons.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.samsung.ecomm.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import analytics.Analytics;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/**
 * The in-app popup shows the image its message names and reports that it was shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PopupActivityTest {

    /**
     * JUnit creates a new test instance for every method, so each test gets its own server.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the app's start: Android creates the manifest's providers, Picasso's among them
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // The channel is created with IMPORTANCE_HIGH, which is the importance the shown event is
        // expected to report.
        app.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                app.getString(R.string.default_channel_id), "Offers", NotificationManager.IMPORTANCE_HIGH));
        // Width and height differ, so the width of 8 asserted below identifies this bitmap's
        // orientation.
        Bitmap bitmap = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect and the decoded image
        // keeps its 8 pixel width.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // A single response is enqueued, and the first test expects exactly one image request for
        // it.
        server.enqueue(new MockResponse().setHeader("Content-Type", "image/png")
                .setBody(new Buffer().write(png.toByteArray())));
        // The response is queued before the server starts, so it is waiting before the activity
        // can ask for it.
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theMessagesImageIsShown() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopupActivity.class)
                .putExtra("inappImageUrl", server.url("/offer.png").toString())
                .putExtra("inappCTAUri", "https://example.com/offer")
                .putExtra("notification_id", "n-1")
                .putExtra("id", "m-1");
        // setup() runs create, start and resume, so the popup has begun loading by the time the
        // image view is read.
        PopupActivity activity = Robolectric.buildActivity(PopupActivity.class, intent).setup().get();
        ImageView image = activity.findViewById(ViewIds.IMAGE_VIEW);

        // Picasso decodes on a background thread and hands the result to the main looper, which
        // Robolectric only runs when idled. The loop therefore alternates idling and sleeping, for
        // up to 10 seconds, until a BitmapDrawable appears.
        long end = System.currentTimeMillis() + 10_000;
        while (!(image.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // takeRequest blocks until the request arrives, which also confirms that the image url
        // extra reached the loader with its path /offer.png intact.
        assertEquals("/offer.png", server.takeRequest().getPath());
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        assertEquals(8, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        List<Map<String, String>> events = Analytics.getInstance().getNotificationEvents();
        // Only the most recent event is checked; the display event is expected to be the last one
        // recorded.
        Map<String, String> shown = events.get(events.size() - 1);
        assertEquals("FCM_NOTIFICAITON_DISPLAY", shown.get("event"));
        assertEquals("m-1", shown.get("id"));
        // The importance is stored as a string, so the channel's int constant is turned into text
        // for the comparison.
        assertEquals(String.valueOf(NotificationManager.IMPORTANCE_HIGH), shown.get("importance"));
    }

    @Test
    public void aTappedImageClosesThePopupWhenItsLinkCoversIt() {
        // No image url and no ids are passed here; only the link the tap opens is needed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopupActivity.class)
                .putExtra("inappCTAUri", "https://example.com/offer");
        ActivityController<PopupActivity> controller = Robolectric.buildActivity(PopupActivity.class, intent).setup();
        PopupActivity activity = controller.get();

        activity.findViewById(ViewIds.IMAGE_VIEW).performClick();
        // the opened link comes up over the popup before the popup's exit animation ends
        controller.pause().stop();
        // Two seconds of looper time lets any delayed finish scheduled after pause and stop run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(activity.isFinishing());
    }
}
