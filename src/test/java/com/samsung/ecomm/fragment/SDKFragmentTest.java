/*
 * Checks that the product registration host asks for a permission, shows its first slide and
 * accepts the EULA that sign-in asks for. It adds SDKFragment to the file-level HostActivity and
 * checks the permission fragment, the permission request and the first child slide. A mock content
 * server answers sign-in by requiring EULA acceptance and answers every other path with an empty
 * 200. The test then reads that server's requests in arrival order: sign-in first, then the EULA
 * acceptance.
 */
package com.samsung.ecomm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.samsung.ecomm.ECommApp;
import com.samsung.sdkcontentservices.module.net.NetHttp;
import com.samsung.sdkcontentservices.ui.product_registration.ProductRegistrationMethodSlide;

import java.util.concurrent.TimeUnit;

import config.ConfigStore;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The product registration host: it asks for the phone-state permission, shows the registration's
 * first slide, and accepts the content services' EULA when their sign-in asks for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ECommApp.class)
public class SDKFragmentTest {

    private MockWebServer server;
    private ActivityController<HostActivity> controller;

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        server.shutdown();
    }

    @Test
    public void showsTheFirstSlideAndAcceptsTheEulaTheSignInAsksFor() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The sign-in answer sets requireEulaAcceptance to true, which should lead to the
                // EULA request checked below. Its token expires an hour ahead.
                if (request.getPath().startsWith("/v6/auth/samsung")) {
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody(
                            "{\"oAuthToken\":\"token-1\",\"expiryDate\":" + (System.currentTimeMillis() + 3600000L)
                                    + ",\"nextSteps\":{\"requireEulaAcceptance\":true,\"requireDeviceRegistration\":false}}");
                }
                // Every other request, the EULA acceptance included, gets an empty 200.
                return new MockResponse().setResponseCode(200);
            }
        });
        server.start();
        // The content services client builds its requests on this base URL.
        ConfigStore.getInstance().putString(NetHttp.SERVER_URL_KEY, server.url("/").toString());
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity host = controller.get();

        // The host's add commits asynchronously, so the looper is idled before the tag lookup.
        host.add(new SDKFragment(), "SDKFragment.TAG");
        shadowOf(Looper.getMainLooper()).idle();
        SDKFragment registration = (SDKFragment) host.getSupportFragmentManager().findFragmentByTag("SDKFragment.TAG");
        // A PermissionFragment is expected under the tag "SDKPermissionFragment".
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("SDKPermissionFragment") instanceof PermissionFragment);
        // READ_PHONE_STATE is expected as the first permission of the last request.
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(host).getLastRequestedPermission().requestedPermissions[0]);
        // The registration's first child fragment is its method slide.
        Fragment slide = registration.getChildFragmentManager().getFragments().get(0);
        assertTrue(slide instanceof ProductRegistrationMethodSlide);

        // takeRequest waits up to five seconds. The first request the server receives must be the
        // sign-in.
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().startsWith("/v6/auth/samsung"));
        RecordedRequest eula = null;
        // Idles the main looper between 10 ms waits, up to 500 times, so callbacks posted from the
        // sign-in response can send the EULA request.
        for (int i = 0; i < 500 && eula == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            eula = server.takeRequest(10, TimeUnit.MILLISECONDS);
        }
        assertNotNull("no EULA acceptance", eula);
        assertTrue(eula.getPath().startsWith("/v1/customer/eula"));
        // The acceptance body must say accepted is true.
        assertTrue(eula.getBody().readUtf8().contains("\"accepted\":true"));
    }
}
