/*
 * Runs the content services client against a MockWebServer whose dispatcher records each request,
 * then answers it by path prefix with a canned response. An EventBus subscriber collects every
 * CSBaseEvent in a second queue. setUp points the client at the server through the ConfigStore
 * server URL key before any module call. Each step calls a module method, then uses next to wait
 * for the matching event and request to check what was sent. Both helpers discard entries that do
 * not match, so checks must follow the order in which events and requests arrive.
 */
package com.samsung.sdkcontentservices.module.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.samsung.ecom.net.userprofile.api.result.UserProfileValidateProductResult;
import com.samsung.sdkcontentservices.CoreApplication;
import com.samsung.sdkcontentservices.R;
import com.samsung.sdkcontentservices.api.authentication.request.EulaRequest;
import com.samsung.sdkcontentservices.api.authentication.request.SamsungAuthRequest;
import com.samsung.sdkcontentservices.api.product.request.RegisterProductRequest;
import com.samsung.sdkcontentservices.api.product.request.ValidateDeviceRequest;
import com.samsung.sdkcontentservices.core.events.CSBaseEvent;
import com.samsung.sdkcontentservices.model.DeviceIdentifiers;
import com.samsung.sdkcontentservices.module.CSModuleFactory;
import com.samsung.sdkcontentservices.module.auth.events.EventBroadcastEULA;
import com.samsung.sdkcontentservices.module.auth.events.EventBroadcastSamsungAuthentication;
import com.samsung.sdkcontentservices.module.net.NetHttp;
import com.samsung.sdkcontentservices.module.product.events.EventProductRegistration;
import com.samsung.sdkcontentservices.module.product.events.EventProductValidation;
import com.samsung.sdkcontentservices.module.product.events.EventRegisteredProductList;
import com.samsung.sdkcontentservices.ui.product_registration.wifi.ProductRegistrationWiFiRegisterSlide;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import config.ConfigStore;
import json.JsonBuilder;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Product registration against a local content services server: sign-in (the server asks for
 * the EULA and for this device's registration), the EULA accepted, a serial validated and the
 * product registered, then the registered product list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class ProductRegistrationTest {

    /**
     * Holds every CSBaseEvent posted while the test is registered, whatever its subtype; next
     * picks out the wanted type.
     */
    private final LinkedBlockingQueue<CSBaseEvent> events = new LinkedBlockingQueue<>();
    private final LinkedBlockingQueue<RecordedRequest> requests = new LinkedBlockingQueue<>();
    private MockWebServer server;

    @Subscribe
    public void on(CSBaseEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Recorded before routing, so even requests answered with 404 reach the request
                // helper.
                requests.add(request);
                String path = request.getPath();
                if (path.startsWith("/v6/auth/samsung")) {
                    // The expiry is one hour past the current time in milliseconds, so it lies in
                    // the future; the answer asks for both EULA acceptance and device
                    // registration.
                    return json("{\"oAuthToken\":\"token-1\",\"refreshToken\":\"refresh-1\",\"expiryDate\":"
                            + (System.currentTimeMillis() + 3600000L) + ",\"customerReportingId\":\"customer-7\","
                            + "\"nextSteps\":{\"requireEulaAcceptance\":true,\"requireDeviceRegistration\":true}}");
                }
                if (path.startsWith("/v1/customer/registerDevice")) {
                    return json("{\"deviceId\":\"device-1\"}");
                }
                // Both endpoints answer 200 with an empty body.
                if (path.startsWith("/v1/customer/eula") || path.startsWith("/v1/customer/registerProduct")) {
                    return new MockResponse().setResponseCode(200);
                }
                if (path.startsWith("/v4/registration/validateDevice")) {
                    return json("{\"valid\":true,\"number\":\"R58M123\",\"modelCode\":\"SM-R800\",\"title\":\"Watch\"}");
                }
                if (path.startsWith("/v2/dsr/products")) {
                    return json("{\"products\":[{\"serial\":\"R58M123\",\"prdDisplayname\":\"Watch\",\"mdlcd\":\"SM-R800\","
                            + "\"warranty\":{\"result\":\"in\"},\"serviceTypes\":[{\"link\":\"l\",\"type\":\"repair\"}]},"
                            + "{\"serial\":\"0000\",\"prdDisplayname\":\"Unknown\"}]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Must run before the first module call so requests reach this server; server.url("/")
        // gives its base URL with a trailing slash.
        ConfigStore.getInstance().putAll(new JsonBuilder().putString(NetHttp.SERVER_URL_KEY, server.url("/").toString()));
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        server.shutdown();
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /**
     * Waits up to 10 seconds per event and drops any event of another type. For example, a
     * validation event taken while waiting for a registration event is lost, so a later next for
     * it would fail.
     */
    private <T extends CSBaseEvent> T next(Class<T> type) throws InterruptedException {
        while (true) {
            CSBaseEvent event = events.poll(10, TimeUnit.SECONDS);
            assertNotNull("no " + type.getSimpleName(), event);
            if (type.isInstance(event)) {
                return type.cast(event);
            }
        }
    }

    /**
     * Works like next for recorded requests, matching by path prefix. Requests taken on the way
     * are dropped, which is why sign-in is checked before registerDevice.
     */
    private RecordedRequest request(String pathStart) throws InterruptedException {
        while (true) {
            RecordedRequest request = requests.poll(10, TimeUnit.SECONDS);
            assertNotNull("no request to " + pathStart, request);
            if (request.getPath().startsWith(pathStart)) {
                return request;
            }
        }
    }

    @Test
    public void signInAcceptEulaValidateRegisterAndList() throws Exception {
        CSModuleFactory modules = CSModuleFactory.get();
        modules.authentication.loginToSamsung(new SamsungAuthRequest.Builder()
                .setDeviceIdentifiers().setGUID("guid-1").setSSOAuthToken("sso-1").build());

        EventBroadcastSamsungAuthentication signIn = next(EventBroadcastSamsungAuthentication.class);
        assertNotNull(signIn.samsungAuthResponse);
        assertTrue(signIn.samsungAuthResponse.getNextSteps().requireEulaAcceptance);
        // The server asked for device registration, yet the event is expected to carry false;
        // together with the registerDevice request checked below, the client is expected to
        // register the device during sign-in.
        assertFalse(signIn.samsungAuthResponse.getNextSteps().requireDeviceRegistration);
        assertTrue(request("/v6/auth/samsung").getBody().readUtf8().contains("\"userGuid\":\"guid-1\""));
        // The registerDevice call must carry the oAuthToken from the sign-in answer as a bearer
        // token.
        assertEquals("Bearer token-1", request("/v1/customer/registerDevice").getHeader("Authorization"));
        // The customer id is expected to come from customerReportingId in the sign-in answer.
        assertEquals("customer-7", modules.authentication.getCustomerId());

        modules.authentication.acceptEULA(new EulaRequest(true));
        EventBroadcastEULA eula = next(EventBroadcastEULA.class);
        assertNull(eula.apiException);
        assertTrue(request("/v1/customer/eula").getBody().readUtf8().contains("\"accepted\":true"));

        DeviceIdentifiers identifiers = new DeviceIdentifiers();
        identifiers.setSerialNumber("R58M123");
        ValidateDeviceRequest validate = new ValidateDeviceRequest();
        validate.setDeviceIdentifiers(identifiers);
        modules.products.validateDevice(validate);
        EventProductValidation validation = next(EventProductValidation.class);
        assertTrue(validation.response.isValid());
        assertEquals("SM-R800", validation.response.modelCode);

        // The model code and serial come straight from the parsed validation answer, so the
        // registration body depends on validateDevice reading them correctly.
        modules.products.registerProduct(new RegisterProductRequest(validation.response.modelCode,
                validation.response.number, "2026-12-01"));
        EventProductRegistration registration = next(EventProductRegistration.class);
        assertTrue(registration.success);
        assertTrue(request("/v1/customer/registerProduct").getBody().readUtf8().contains("\"serialNumber\":\"R58M123\""));

        modules.products.getRegisteredProducts(false);
        EventRegisteredProductList list = next(EventRegisteredProductList.class);
        // The false argument is expected to reach the server as the query usecache=false.
        assertEquals("usecache=false", request("/v2/dsr/products").getRequestUrl().query());
        // the product whose serial is all zeros is dropped
        assertEquals(1, list.registeredDevices.size());
        assertEquals("Watch", list.registeredDevices.get(0).prdDisplayname);
    }

    @Test
    public void aServerErrorReachesTheEventWithTheErrorBody() throws Exception {
        // Replaces the setUp dispatcher: every path now gets 400 with an error body, and nothing
        // is added to the requests queue.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(400).setBody("{\"errorCode\":3001,\"errorMessage\":\"bad serial\"}");
            }
        });
        CSModuleFactory.get().products.validateDevice(new ValidateDeviceRequest());
        EventProductValidation validation = next(EventProductValidation.class);
        // On an error the event carries no response; the status code and the parsed errorMessage
        // travel in platformException instead.
        assertNull(validation.response);
        assertEquals(400, validation.platformException.code);
        assertEquals("bad serial", validation.platformException.getPlatformError().getErrorMessage());
    }

    @Test
    public void theRegisterSlidesPurchaseDateIsSetInItsFont() {
        UserProfileValidateProductResult product = new UserProfileValidateProductResult();
        product.title = "Watch";
        product.modelCode = "SM-R800";
        product.number = "R58M123";
        Bundle arguments = new Bundle();
        // The slide reads the validated product from its arguments under the productDetails key.
        arguments.putSerializable("productDetails", product);
        ProductRegistrationWiFiRegisterSlide slide = new ProductRegistrationWiFiRegisterSlide();
        slide.setArguments(arguments);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow attaches the fragment and creates its views before returning, so they can be
        // looked up at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, slide).commitNow();

        // the date the picker gives
        slide.onDateSet(null, 2026, 11, 1);
        // Setting a date is expected to enable the register button. Month 11 is zero-based, as the
        // platform date picker passes it, which is why the text shows December.
        assertTrue(activity.findViewById(R.id.btn_register_device).isEnabled());
        assertEquals("December 1, 2026", ((TextView) activity.findViewById(R.id.txt_purchase_date)).getText().toString());
    }
}
