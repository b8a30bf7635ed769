/*
 * Exercises UserProfileApiMediator from listener call to HTTP request and back, with
 * UserProfileApiComponent on the event bus and a MockWebServer as the user profile server. setUp
 * points the provider at the server, sets partner and session credentials and the signed-in
 * account's GUID, registers the component on the bus and adds a listener to the mediator. Each
 * listener callback puts a tagged array on a blocking queue, and next() waits for it because the
 * answer can arrive on another thread. The test then compares each answer with the JSON-RPC
 * request body the server recorded.
 */
package com.sec.android.milksdk.core.Mediators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.samsung.ecom.net.userprofile.api.result.UserProfileGetProductsResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileRegisterProductResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileValidateProductResult;
import com.sec.android.milksdk.core.models.AccountDetails;
import com.sec.android.milksdk.core.net.userprofile.UserProfileApiComponent;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kd.UserProfileApiProvider;
import kd.UserProfileSessionStore;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import partner.PartnerInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The product registration slides' calls through the mediator and the user profile component,
 * against a local user profile server: a serial validated for the signed-in user, then a
 * registration the server refuses with a JSON-RPC error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserProfileApiMediatorTest {

    private final LinkedBlockingQueue<Object[]> answers = new LinkedBlockingQueue<>();
    /**
     * Each callback queues an array whose first element names the callback, followed by either the
     * result or the error code and message; the error resolution is not kept.
     */
    private final UserProfileApiMediator.Listener listener = new UserProfileApiMediator.Listener() {
        @Override
        public void onProductValidateSuccess(UserProfileValidateProductResult result) {
            answers.add(new Object[]{"validated", result});
        }

        @Override
        public void onProductValidateError(String errorCode, String errorMessage, String errorResolution) {
            answers.add(new Object[]{"validate error", errorCode, errorMessage});
        }

        @Override
        public void onGetProductsSuccess(UserProfileGetProductsResult result) {
            answers.add(new Object[]{"products", result});
        }

        @Override
        public void onGetProductsError(String errorCode, String errorMessage, String errorResolution) {
            answers.add(new Object[]{"products error", errorCode, errorMessage});
        }

        @Override
        public void onRegisterProductSuccess(UserProfileRegisterProductResult result) {
            answers.add(new Object[]{"registered", result});
        }

        @Override
        public void onRegisterProductError(String errorCode, String errorMessage, String errorResolution) {
            answers.add(new Object[]{"register error", errorCode, errorMessage});
        }
    };
    private MockWebServer web;
    private UserProfileApiComponent component;
    private UserProfileApiMediator mediator;

    @Before
    public void setUp() throws Exception {
        web = new MockWebServer();
        web.start();
        // From here on the provider sends its calls to the mock server's host and port.
        UserProfileApiProvider.setServer(web.getHostName(), web.getPort());
        PartnerInfo.getInstance().setPartnerId("partner-1");
        PartnerInfo.getInstance().setAppId("app-1");
        PartnerInfo.getInstance().setSignatureAlgorithm("md5");
        // Session access token and secret used by the user profile calls; PartnerInfo above
        // supplies partner, app id and signature algorithm.
        UserProfileSessionStore.setAccessToken("tok-9");
        UserProfileSessionStore.setAccessSecret("secret-9");
        EventBusHolder.init(RuntimeEnvironment.getApplication());
        AccountDetails account = new AccountDetails();
        account.setGUID("guid-1");
        // This account's GUID is what the request parameters carry under the GUID key checked in
        // the test.
        MediatorAccess.getInstance().setAccountDetails(account);
        component = new UserProfileApiComponent();
        // The component is registered on the bus before the mediator is built; tearDown
        // unregisters it so it is gone before the next test registers its own.
        EventBusHolder.getInstance().register(component);
        // The mediator is taken from the module's provider method, not constructed directly.
        mediator = new com.sec.android.milksdk.core.platform.UserProfileApiModule().provides();
        mediator.addListener(listener);
    }

    @After
    public void tearDown() throws Exception {
        // Undoes setUp in reverse, and clears the account so the GUID does not carry over to
        // another test.
        mediator.removeListener(listener);
        EventBusHolder.getInstance().unregister(component);
        MediatorAccess.getInstance().setAccountDetails(null);
        web.shutdown();
    }

    private Object[] next() throws InterruptedException {
        // Waits up to ten seconds; on timeout the assertion fails with "no answer" instead of a
        // null array reaching the casts.
        Object[] answer = answers.poll(10, TimeUnit.SECONDS);
        assertNotNull("no answer", answer);
        return answer;
    }

    @Test
    public void aSerialIsValidatedAndARefusedRegistrationReachesTheErrorCallback() throws Exception {
        // The response is queued before the call because the mock server answers requests in the
        // order responses were enqueued.
        web.enqueue(new MockResponse().setBody("{\"id\":1,\"result\":{\"number\":\"R58M123\",\"title\":\"Watch\"}}"));
        mediator.validateProduct("R58M123");

        Object[] validated = next();
        assertEquals("validated", validated[0]);
        assertEquals("Watch", ((UserProfileValidateProductResult) validated[1]).title);
        // takeRequest returns the validate request already served, so its JSON body can be checked
        // after the callback has arrived.
        JsonObject sent = JsonParser.parseString(web.takeRequest().getBody().readUtf8()).getAsJsonObject();
        assertEquals("validateproduct", sent.get("method").getAsString());
        assertEquals("R58M123", sent.getAsJsonObject("params").get("deviceId").getAsString());
        assertEquals("guid-1", sent.getAsJsonObject("params").get("samsungus-GUID").getAsString());

        // The body has an error member and no result; its numeric code 3001 reaches the listener
        // as the string "3001".
        web.enqueue(new MockResponse().setBody("{\"id\":2,\"error\":{\"code\":3001,\"message\":\"already registered\"}}"));
        mediator.registerProduct("SM-R800", "R58M123");

        Object[] refused = next();
        assertEquals("register error", refused[0]);
        assertEquals("3001", refused[1]);
        assertEquals("already registered", refused[2]);
        // The second takeRequest is the register call, because requests come back in the order
        // they arrived.
        JsonObject register = JsonParser.parseString(web.takeRequest().getBody().readUtf8()).getAsJsonObject();
        assertEquals("registerproduct", register.get("method").getAsString());
        assertEquals("SM-R800", register.getAsJsonObject("params").get("modelCode").getAsString());
    }
}
