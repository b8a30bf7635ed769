/*
 * Runs under Robolectric against a local mock HTTP server, whose address is stored as the content
 * services' server URL before the host activity is built. Each test opens the fragment through
 * show2 and idles the main looper. It then looks the fragment up by the web view tag. The first
 * test checks the page, its JavaScript and bridge, then registers a product and waits for the
 * script the fragment evaluates. The second checks the register call with the product registration
 * flag off, then on.
 */
package com.samsung.ecomm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.samsung.ecomm.ECommApp;
import com.samsung.ecomm.R;
import com.samsung.ecomm.commons.ui.fragment.FragmentTags;
import com.samsung.sdkcontentservices.api.product.request.RegisterProductRequest;
import com.samsung.sdkcontentservices.module.CSModuleFactory;
import com.samsung.sdkcontentservices.module.net.NetHttp;
import com.sec.android.milksdk.core.util.FeatureFlags;

import config.ConfigStore;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The product registration web page: opened on a page address, it gives the page its bridge, and
 * tells the page how a product registration at the content services went; the page's call to
 * register opens the registration only where registration is enabled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ECommApp.class)
public class SamsungProductWebViewFragmentTest {

    private MockWebServer server;
    private ActivityController<HostActivity> controller;
    private HostActivity host;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // All HTTP calls from the content services go to this mock server, so no real network is
        // used.
        ConfigStore.getInstance().putString(NetHttp.SERVER_URL_KEY, server.url("/").toString());
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        host = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        // FeatureFlags.set is a static call, so the flag is cleared here and the next test does
        // not start with it on.
        FeatureFlags.set(FeatureFlags.PRODUCT_REGISTRATION, false);
        server.shutdown();
    }

    private SamsungProductWebViewFragment open(String url) {
        SamsungProductWebViewFragment.show2(host, url);
        // Runs the posted work so the fragment transaction from show2 has committed before the tag
        // lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        return (SamsungProductWebViewFragment) host.getSupportFragmentManager()
                .findFragmentByTag(FragmentTags.WEB_VIEW_TAG);
    }

    @Test
    public void opensThePageAndTellsItTheRegistrationResult() throws Exception {
        String url = server.url("/support/register").toString();
        SamsungProductWebViewFragment fragment = open(url);
        // The fragment's root view is the WebView itself.
        WebView page = (WebView) fragment.getView();
        ShadowWebView shadow = shadowOf(page);
        assertEquals(url, shadow.getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        // The fragment is the page's bridge, registered under its TAG name.
        assertSame(fragment, shadow.getJavascriptInterface(SamsungProductWebViewFragment.TAG));

        server.enqueue(new MockResponse().setResponseCode(200));
        CSModuleFactory.get().products.registerProduct(new RegisterProductRequest("SM-R800", "R58M123", "2026-12-01"));
        // The reply is handled asynchronously, so this polls at most 500 times, 10 ms apart (about
        // five seconds). Each pass idles the main looper, until a script has been evaluated.
        for (int i = 0; i < 500 && shadow.getLastEvaluatedJavascript() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A 200 response is reported to the page as 'true'.
        assertEquals("window.onProductRegistrationResult('true')", shadow.getLastEvaluatedJavascript());
        // Compared with startsWith, so a query string after the endpoint path still passes.
        assertTrue(server.takeRequest().getPath().startsWith("/v1/customer/registerProduct"));
    }

    @Test
    public void thePagesRegisterCallOpensTheRegistrationOnlyWhenEnabled() {
        SamsungProductWebViewFragment fragment = open(server.url("/support/register").toString());
        ShadowWebView shadow = shadowOf((WebView) fragment.getView());

        // The flag is still off here, so the call only toasts and reports 'false' to the page.
        fragment.launchProductRegistration();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.registration_not_available), ShadowToast.getTextOfLatestToast());
        assertEquals("window.onProductRegistrationResult('false')", shadow.getLastEvaluatedJavascript());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("SDKFragment.TAG"));

        // With the flag on, the same call adds an SDKFragment under its tag.
        FeatureFlags.set(FeatureFlags.PRODUCT_REGISTRATION, true);
        fragment.launchProductRegistration();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("SDKFragment.TAG") instanceof SDKFragment);
    }
}
