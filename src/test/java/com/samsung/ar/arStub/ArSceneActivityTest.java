/*
 * Drives ArSceneActivity under Robolectric in two tests. The first test uses open() to build the
 * activity with TV product extras and sceneChecksAr to play the scene's start-up AR check through
 * the fragment's static callbacks. It runs once without and once with the AR services package
 * installed. The second test points the start-client endpoint at a MockWebServer whose Servers
 * dispatcher answers config, auth and cart calls, and registers the ecom and start-client
 * components on the shared event bus. It then adds an item to the cart and polls the Analytics
 * notification events for the answer. tearDown undoes the bus registrations only when that second
 * test has set the fields.
 */
package com.samsung.ar.arStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.google.gson.JsonObject;
import com.samsung.ar.ARDelegate;
import com.samsung.ar.ShopARDelegate;
import com.samsung.ar.arStub.fragments.MarkerBasedARFragment;
import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemPayload;
import com.samsung.ecomm.api.krypton.KryptonStartClientEndPoint;
import com.sec.android.milksdk.core.Mediators.CartMediator;
import com.sec.android.milksdk.core.db.helpers.DBHelper;
import com.sec.android.milksdk.core.net.ecom.EcomComponent;
import com.sec.android.milksdk.core.net.startclient.StartClientComponent;
import com.sec.android.milksdk.core.platform.EventBusHolder;
import com.unity3d.player.UnityPlayer;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import analytics.Analytics;
import environment.AppEnvironment;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The AR screen opened for a TV: closed with the AR error when the device has no AR services, the
 * AR scene shown with the product's prices when it has; an add-to-cart answered by the ecom server
 * (on this machine) reaches the screen, which tracks it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArSceneActivityTest {

    /**
     * Robolectric's application for the running test; it is the context for the intents, the
     * package manager and the DBHelper.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The DBHelper is not kept; it is constructed against the test application for the
        // "hobbesEcom" database before any activity opens.
        new DBHelper(app, "hobbesEcom", null);
    }

    /**
     * Opens the screen as a TV product, with "QN65" as both display name and SKU. The price
     * strings pass through unchanged, so the first test can look for them in the
     * "QN65;$999.99;$899.99;false" scene message.
     */
    private ActivityController<ArSceneActivity> open() {
        Intent intent = new Intent(app, ArSceneActivity.class)
                .putExtra(ArSceneActivity.AR_EXTRA_TV_PRODUCT, true)
                .putExtra(ArSceneActivity.ARG_DISPLAY, "QN65")
                .putExtra(ArSceneActivity.ARG_SKU, "QN65")
                .putExtra(ArSceneActivity.ARG_MSRP, "$999.99")
                .putExtra(ArSceneActivity.ARG_CURPRICE, "$899.99");
        // Robolectric's setup() runs create, start, postCreate, resume and visible, so the
        // activity is on screen before the caller continues.
        return Robolectric.buildActivity(ArSceneActivity.class, intent).setup();
    }

    /** What the AR scene does at its start: it reports whether the device can run AR. */
    private static void sceneChecksAr(Application app) {
        // NOT_AVAILABLE leads to arCoreNotSupported and any other state to arCapable("true").
        // Installing the services package between the two runs is what makes the first test take
        // each branch once.
        if (new ShopARDelegate().isARCapable(app) == ARDelegate.State.NOT_AVAILABLE) {
            MarkerBasedARFragment.arCoreNotSupported();
        } else {
            MarkerBasedARFragment.arCapable("true");
        }
    }

    @Test
    public void theScreenClosesWithoutArServicesAndShowsTheSceneWithThem() {
        // Without the services package, the activity must finish with AR_VIEW_REQUEST_CODE as its
        // result code and "AR NOT SUPPORTED" in the error extra.
        ActivityController<ArSceneActivity> without = open();
        sceneChecksAr(app);
        // Idling the main looper runs any tasks the callback posted, so finishing and the result
        // are in place before they are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ArSceneActivity closed = without.get();
        assertTrue(closed.isFinishing());
        assertEquals(ArSceneActivity.AR_VIEW_REQUEST_CODE, shadowOf(closed).getResultCode());
        assertEquals("AR NOT SUPPORTED",
                shadowOf(closed).getResultIntent().getStringExtra(ArSceneActivity.AR_VIEW_EXTRA_ERROR));
        // Driving the first controller to destroyed ends that activity before the second open()
        // builds a fresh one.
        without.pause().stop().destroy();

        // Registering a PackageInfo with this package name in the shadow package manager is the
        // only change between the two runs.
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.ar.core";
        shadowOf(app.getPackageManager()).installPackage(services);
        ActivityController<ArSceneActivity> with = open();
        sceneChecksAr(app);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(with.get().isFinishing());
        // The scene fragment is found by its "arFragment" tag. The UnityPlayer message carries the
        // display name, MSRP and current price from the intent, separated by semicolons and
        // followed by false.
        assertNotNull(with.get().getSupportFragmentManager().findFragmentByTag("arFragment"));
        assertTrue(UnityPlayer.sentMessages().contains("UnityInterface.updateJsonDetails(QN65;$999.99;$899.99;false)"));
    }

    /** The servers: start-client points the SDK here, auth hands out a JWT, the cart call answers cart C1. */
    static class Servers extends Dispatcher {
        /**
         * Collects every request the dispatcher did not answer as config or auth. A
         * CopyOnWriteArrayList is used because dispatch runs on the mock server's threads while
         * the test thread reads the list.
         */
        final List<RecordedRequest> cartCalls = new CopyOnWriteArrayList<>();

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            String path = request.getPath();
            if (path.startsWith("/v7/startClient")) {
                JsonObject config = new JsonObject();
                // The config names the mock server's own host and port for both the ecom and radon
                // servers, and the test expects the cart call to land on this same dispatcher.
                config.addProperty("ecom_api_server", request.getRequestUrl().host());
                config.addProperty("ecom_api_port", request.getRequestUrl().port());
                config.addProperty("radon_api_server", request.getRequestUrl().host());
                config.addProperty("radon_api_port", request.getRequestUrl().port());
                return new MockResponse().setBody(config.toString());
            }
            if (path.startsWith("/v1/auth")) {
                // Any path starting with /v1/auth gets a JWT "jwt-1" valid for 3600.
                return new MockResponse().setBody("{\"result\":{\"jwt\":\"jwt-1\",\"expires_in\":3600}}");
            }
            // Every other path is treated as a cart call and answered with cart C1. The test
            // asserts exactly one such call, so any extra request would make it fail.
            cartCalls.add(request);
            return new MockResponse().setBody("{\"cart_id\":\"C1\"}");
        }
    }

    /**
     * These three fields are set only by the second test; tearDown treats a non-null web as the
     * sign that all three exist.
     */
    private MockWebServer web;
    private EcomComponent ecom;
    private StartClientComponent startClient;

    @After
    public void tearDown() throws Exception {
        if (web != null) {
            // Unregistering from the shared EventBusHolder keeps these components from receiving
            // events in later tests before the server goes away.
            EventBusHolder.getInstance().unregister(ecom);
            EventBusHolder.getInstance().unregister(startClient);
            web.shutdown();
        }
    }

    @Test
    public void anAddToCartAnswerReachesTheScreen() throws Exception {
        Servers servers = new Servers();
        web = new MockWebServer();
        web.setDispatcher(servers);
        web.start();
        // The endpoint must point at the mock server's root before sendStartClientEvent, or the
        // config request would not reach Servers.
        KryptonStartClientEndPoint.setStartClientEndPoint(web.url("/").toString());
        AppEnvironment.getInstance().setAppId("app-7");
        // The event bus is initialised before the components are created and registered on it.
        EventBusHolder.init(app);
        ecom = new EcomComponent();
        EventBusHolder.getInstance().register(ecom);
        startClient = new StartClientComponent();
        EventBusHolder.getInstance().register(startClient);
        // Both components are registered before the start-client event is sent, so they are
        // listening when it fires.
        StartClientComponent.sendStartClientEvent();

        open();
        EcomCartLineItemPayload item = new EcomCartLineItemPayload();
        item.skuId = "QN65";
        item.quantity = 1;
        // The returned request id must come back in the tracked event's request_id.
        long requestId = CartMediator.getInstance().addToCart("C1", Collections.singletonList(item));

        Map<String, String> tracked = null;
        // The cart answer arrives on another thread, so this polls up to 200 times, 100 ms apart
        // (about 20 seconds). The loop stops after the first pass that finds a "cart_request"
        // event, and within a pass the last match is kept.
        for (int i = 0; i < 200 && tracked == null; i++) {
            for (Map<String, String> event : Analytics.getInstance().getNotificationEvents()) {
                if ("cart_request".equals(event.get("event"))) {
                    tracked = event;
                }
            }
            Thread.sleep(100);
        }
        assertNotNull("the cart answer reached the screen", tracked);
        assertEquals(String.valueOf(requestId), tracked.get("request_id"));
        // The |= over every event passes if any one event is "ar_add_to_cart" on page "AR_TV".
        boolean arAddToCart = false;
        for (Map<String, String> event : Analytics.getInstance().getNotificationEvents()) {
            arAddToCart |= "ar_add_to_cart".equals(event.get("event")) && "AR_TV".equals(event.get("page"));
        }
        assertTrue(arAddToCart);
        // Exactly one cart call must have reached the server: a POST under /v4/carts/C1 whose body
        // names the SKU.
        assertEquals(1, servers.cartCalls.size());
        assertEquals("POST", servers.cartCalls.get(0).getMethod());
        assertTrue(servers.cartCalls.get(0).getPath(), servers.cartCalls.get(0).getPath().startsWith("/v4/carts/C1"));
        assertTrue(servers.cartCalls.get(0).getBody().readUtf8().contains("QN65"));
    }
}
