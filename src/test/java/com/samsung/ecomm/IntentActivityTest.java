/*
 * Drives IntentActivity with ACTION_VIEW intents built from deep-link strings and checks each
 * outcome: a web view loaded with the decoded url, nothing at all, or a started view intent. The
 * allowed-host list comes from a JVM-wide system property, which is set before each test and
 * cleared after it. The open helper takes each activity only through create and start, which is
 * enough for the assertions on views and started intents.
 */
package com.samsung.ecomm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.samsung.ecomm.commons.ui.util.CloneCartUtils;
import com.samsung.ecomm.commons.ui.view.ECommWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The deep-link activity: a simple web view for a url of an allowed host, and a view intent for an
 * encoded url.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IntentActivityTest {

    @Before
    public void setUp() {
        // With example.com in this list, shop.example.com is accepted in the first test, while
        // example.com.other.test is refused in the second.
        System.setProperty(CloneCartUtils.ALLOWED_HOSTS_PROPERTY, "example.com");
    }

    @After
    public void tearDown() {
        // The property belongs to the whole JVM, so clearing it keeps it from reaching tests in
        // other classes run in the same process.
        System.clearProperty(CloneCartUtils.ALLOWED_HOSTS_PROPERTY);
    }

    private IntentActivity open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // There is no resume here, so each result reflects only what the activity did in onCreate
        // and onStart.
        return Robolectric.buildActivity(IntentActivity.class, intent).create().start().get();
    }

    @Test
    public void anAllowedUrlIsShownInTheWebView() {
        IntentActivity activity = open("com.samsung.ecomm://opensimplewebview?url="
                + Uri.encode("https://shop.example.com/deals?id=7"));

        ECommWebView webView = activity.findViewById(R.id.webView);
        assertNotNull(webView);
        // getLastLoadedUrl is the Robolectric shadow's record of the loadUrl call, so no page is
        // fetched.
        assertEquals("https://shop.example.com/deals?id=7", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void aForeignUrlIsRefused() {
        // Here url sits after # rather than in the query, and the host only begins with
        // example.com; in this case the activity must not add its web view.
        IntentActivity activity = open("com.samsung.ecomm://opensimplewebview#url="
                + Uri.encode("https://example.com.other.test/deals"));

        assertNull(activity.findViewById(R.id.webView));
    }

    @Test
    public void anIntentWithoutALinkOpensNothing() {
        // An intent with no data exercises the path where the activity has no Uri to read.
        IntentActivity activity = Robolectric.buildActivity(IntentActivity.class,
                new Intent(Intent.ACTION_VIEW)).create().start().get();

        assertNull(activity.findViewById(R.id.webView));
        // getNextStartedActivity returns null when nothing was started, so this also rules out any
        // fallback intent.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void launchIntentOpensTheEncodedUrl() {
        // encodedurl is decoded and handed to a new ACTION_VIEW intent, after which the activity
        // is expected to finish itself.
        IntentActivity activity = open("com.samsung.ecomm://launchintent?encodedurl="
                + Uri.encode("https://example.com/product/SM-1"));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.com/product/SM-1"), started.getData());
        assertTrue(activity.isFinishing());
    }
}
