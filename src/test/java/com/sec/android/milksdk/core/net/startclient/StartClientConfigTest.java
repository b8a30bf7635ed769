/*
 * Robolectric tests that fetch the start-client configuration from a MockWebServer and check the
 * components that depend on it. The startClient helper serves a JSON configuration naming the
 * local server as the user data and referral host, calls StartClientApi directly, checks the
 * request path and wraps the response in a StartClientResponseEvent. The tests post that event to
 * tell registered components the configuration is ready. Events records bus traffic other than
 * requests, so next() can skip unrelated events and return the first of the wanted type. Each test
 * keeps the components it registers in a field so tearDown can unregister them.
 */
package com.sec.android.milksdk.core.net.startclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.samsung.ecom.net.referralapi.model.EnrollAdvocatePayload;
import com.samsung.ecom.net.userdata.api.model.UserDataTable;
import com.samsung.ecomm.api.krypton.KryptonStartClientEndPoint;
import com.sec.android.milksdk.core.net.referral.ReferralApiComponent;
import com.sec.android.milksdk.core.net.referral.event.ReferralEnrollAdvocateRequestEvent;
import com.sec.android.milksdk.core.net.referral.event.ReferralEnrollAdvocateResponseEvent;
import com.sec.android.milksdk.core.net.sso.SSOApiComponent;
import com.sec.android.milksdk.core.net.sso.event.SSOValidateEPPRequestEvent;
import com.sec.android.milksdk.core.net.sso.event.SSOValidateEPPResponseEvent;
import com.sec.android.milksdk.core.net.startclient.event.StartClientRequestEvent;
import com.sec.android.milksdk.core.net.startclient.event.StartClientResponseEvent;
import com.sec.android.milksdk.core.net.userdata.UserDataComponent;
import com.sec.android.milksdk.core.net.userdata.UserDataUtil;
import com.sec.android.milksdk.core.net.userdata.event.UdbDeleteResponse;
import com.sec.android.milksdk.core.net.userdata.event.UdbGetRecentlyViewedResponse;
import com.sec.android.milksdk.core.net.userdata.event.UdbInsertResponse;
import com.sec.android.milksdk.core.net.userdata.event.UdbRequest;
import com.sec.android.milksdk.core.net.userdata.event.UdbUpdateResponse;
import com.sec.android.milksdk.core.net.userdata.model.UserDataRecentlyViewed;
import com.sec.android.milksdk.core.platform.BaseEvent;
import com.sec.android.milksdk.core.platform.BaseComponent;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import config.ConfigStore;
import json.JsonBuilder;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start-client configuration fetched from a local server, stored, and taken up by the parts
 * that wait for it: the user data component (its JSON-RPC calls), the referral and SSO components
 * (the requests they held until their host was known).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StartClientConfigTest {

    /**
     * Its single handler takes BaseEvent, so it sees whatever event types the bus hands to a
     * BaseEvent subscriber.
     */
    public static class Events {
        final BlockingQueue<BaseEvent> queue = new LinkedBlockingQueue<>();

        @Subscribe
        public void on(BaseEvent event) {
            // Drops UdbRequest and any class whose simple name ends in "RequestEvent", so the
            // queue holds responses and other events rather than the requests the tests post
            // themselves.
            if (!(event instanceof UdbRequest) && !(event.getClass().getSimpleName().endsWith("RequestEvent"))) {
                queue.add(event);
            }
        }

        <T> T next(Class<T> type) throws InterruptedException {
            // Loops past events of other types; each poll waits up to 20 seconds, and only a poll
            // that comes back empty fails the test.
            while (true) {
                BaseEvent event = queue.poll(20, TimeUnit.SECONDS);
                assertNotNull("no " + type.getSimpleName() + " on the bus", event);
                if (type.isInstance(event)) {
                    return type.cast(event);
                }
            }
        }
    }

    private MockWebServer web;
    private final Events events = new Events();
    /**
     * Null until a test registers components, in which case tearDown has nothing to unregister.
     */
    private BaseComponent[] components;

    @Before
    public void setUp() throws Exception {
        web = new MockWebServer();
        web.start();
        // The start-client call goes to the mock server's root, so startClient's enqueued body is
        // what it receives.
        KryptonStartClientEndPoint.setStartClientEndPoint(web.url("/").toString());
        EventBusHolder.getInstance().getBus().register(events);
    }

    @After
    public void tearDown() throws Exception {
        EventBusHolder.getInstance().getBus().unregister(events);
        if (components != null) {
            for (BaseComponent component : components) {
                EventBusHolder.getInstance().unregister(component);
            }
        }
        web.shutdown();
    }

    private StartClientResponseEvent startClient() throws Exception {
        // The configuration names the mock server itself, so later user data and referral calls
        // land on the same server in the order their responses were enqueued.
        JsonObject config = new JsonObject();
        config.addProperty("user_data_server", web.getHostName());
        config.addProperty("user_data_port", web.getPort());
        config.addProperty("referral_api_server", web.getHostName());
        // The referral port is sent as a string while the user data port is a number; the first
        // test checks the string is read back as an int.
        config.addProperty("referral_api_port", String.valueOf(web.getPort()));
        config.addProperty("payment_ui_url", "http://pay.local/ui");
        web.enqueue(new MockResponse().setBody(config.toString()));
        // The first test reads ConfigStore right after this call alone, so the call itself is what
        // stores the values.
        StartClientResponse response = new StartClientApi().startClient();
        // takeRequest removes the recorded request, so later takeRequest calls in a test see only
        // requests made after this one.
        RecordedRequest request = web.takeRequest();
        assertEquals("/v7/startClient", request.getPath());
        // The response is set by hand on an event wrapping a fresh request event; posting it is
        // the signal the components act on.
        StartClientResponseEvent event = new StartClientResponseEvent(new StartClientRequestEvent());
        event.response = response;
        return event;
    }

    @Test
    public void configurationIsStoredUnderTheKeysItsReadersUse() throws Exception {
        StartClientResponseEvent event = startClient();
        assertNull(event.response.error);
        assertEquals(web.getHostName(), ConfigStore.getInstance().getString("user_data_server", null));
        // the referral port comes as text and is read as a number
        assertEquals(web.getPort(), ConfigStore.getInstance().getInt("referral_api_port", -1));
        assertEquals("http://pay.local/ui", ConfigStore.getInstance().getString("payment_ui_url", null));
    }

    @Test
    public void failedStartClientKeepsTheStoredConfiguration() throws Exception {
        startClient();
        // A 503 yields a response with a null result and error.code 503, and the values stored by
        // the earlier call stay in ConfigStore.
        web.enqueue(new MockResponse().setResponseCode(503));
        StartClientResponse failed = new StartClientApi().startClient();
        assertNull(failed.result);
        assertEquals(503, failed.error.code);
        assertEquals(web.getHostName(), ConfigStore.getInstance().getString("user_data_server", null));
    }

    @Test
    public void userDataIsInsertedReadUpdatedAndDeleted() throws Exception {
        StartClientResponseEvent started = startClient();
        // The component is registered before the started event is posted, so it receives the
        // configuration that names the mock host and port.
        UserDataComponent component = new UserDataComponent();
        components = new BaseComponent[]{component};
        EventBusHolder.getInstance().register(component);
        EventBusHolder.getInstance().getBus().post(started);

        // the user's session (as the sign-in leaves it): the key and algorithm the JSON-RPC calls are signed with
        kd.UserProfileSessionStore.setAccessSecret("session-secret");
        partner.PartnerInfo.getInstance().setSignatureAlgorithm("sha256");
        UserDataRecentlyViewed viewed = new UserDataRecentlyViewed(1700000000000L, "SM-1", "99.99");
        // MockWebServer serves enqueued responses in order, so each reply is enqueued just before
        // the request it answers.
        web.enqueue(new MockResponse().setBody("{\"jsonrpc\":\"2.0\",\"id\":1,\"result\":{\"status\":true,\"message\":\"ok\"}}"));
        EventBusHolder.getInstance().getBus().post(new UdbRequest(
                UserDataUtil.getInsertRecentlyViewedInput("guid-1", "recently", 7L, Collections.singletonList(viewed))));
        UdbInsertResponse inserted = events.next(UdbInsertResponse.class);
        // When the result is null, the failure message shows the error's message if a code is set,
        // to say why.
        assertNotNull(String.valueOf(inserted.getCode() == null ? null : inserted.getCode().message), inserted.getResult());
        assertTrue(inserted.getResult().isStatus());
        assertNull(inserted.getCode());
        // The insert call's JSON body must carry the model "SM-1" from the viewed entry.
        JsonObject sent = JsonParser.parseString(web.takeRequest().getBody().readUtf8()).getAsJsonObject();
        assertTrue(sent.toString(), sent.toString().contains("SM-1"));

        web.enqueue(new MockResponse().setBody("{\"jsonrpc\":\"2.0\",\"id\":2,\"result\":{\"status\":true,\"data\":[{\"data\":\"{\\\"map\\\":{\\\"RECENTLY_VIEWED\\\":\\\"x\\\"}}\"}]}}"));
        EventBusHolder.getInstance().getBus().post(new UdbRequest(UserDataUtil.getGetInput(UserDataTable.HISTORY, "guid-1", 7L, 10)));
        UdbGetRecentlyViewedResponse got = events.next(UdbGetRecentlyViewedResponse.class);
        // each entry's map comes inside its data string
        assertEquals("x", got.getResult().getData().get(0).map.get("RECENTLY_VIEWED"));
        // Drains the get call's recorded request so the next takeRequest sees the update call.
        web.takeRequest();

        web.enqueue(new MockResponse().setBody("{\"jsonrpc\":\"2.0\",\"id\":3,\"result\":{\"status\":true}}"));
        EventBusHolder.getInstance().getBus().post(new UdbRequest(
                UserDataUtil.getUpdateRecentlyViewedInput("guid-1", "recently", 2L, Collections.singletonList(viewed))));
        assertTrue(events.next(UdbUpdateResponse.class).getResult().isStatus());
        web.takeRequest();

        // A JSON-RPC error object instead of a result yields a response with the code set and the
        // result null.
        web.enqueue(new MockResponse().setBody("{\"jsonrpc\":\"2.0\",\"id\":4,\"error\":{\"code\":-32000,\"message\":\"gone\"}}"));
        EventBusHolder.getInstance().getBus().post(new UdbRequest(
                UserDataUtil.getDeleteRecentlyViewedInput("guid-1", "recently", 2L, Collections.singletonList(viewed))));
        UdbDeleteResponse deleted = events.next(UdbDeleteResponse.class);
        assertNotNull(deleted.getCode());
        assertNull(deleted.getResult());
    }

    @Test
    public void referralRequestHeldUntilTheStartClientNamesItsHost() throws Exception {
        ReferralApiComponent referral = new ReferralApiComponent();
        components = new BaseComponent[]{referral};
        ReferralEnrollAdvocateRequestEvent request = new ReferralEnrollAdvocateRequestEvent();
        request.payload = new EnrollAdvocatePayload();
        // startClient stores the mock host as the referral server; the next line blanks it so the
        // component is registered with no host.
        StartClientResponseEvent started = startClient();
        // registered with no host yet: the request waits
        ConfigStore.getInstance().putAll(new JsonBuilder().putString("referral_api_server", ""));
        EventBusHolder.getInstance().register(referral);
        EventBusHolder.getInstance().getBus().post(request);
        // api still being null shows the request is waiting rather than sent.
        assertNull(referral.api);

        // The host is restored before the started event is posted, so the held request is sent and
        // answered with the enqueued body.
        ConfigStore.getInstance().putAll(new JsonBuilder().putString("referral_api_server", web.getHostName()));
        web.enqueue(new MockResponse().setBody("{\"result\":{}}"));
        EventBusHolder.getInstance().getBus().post(started);
        ReferralEnrollAdvocateResponseEvent response = events.next(ReferralEnrollAdvocateResponseEvent.class);
        // The response carries the transaction id of the request that was held.
        assertEquals(request.getTransactionId(), response.getTransactionId());
        assertEquals(200, response.response.code);
        assertNotNull(response.response.result.getResult());
        RecordedRequest sent = web.takeRequest();
        assertEquals("POST", sent.getMethod());
        assertEquals("/advocates", sent.getPath());
    }

    @Test
    public void ssoValidationHeldUntilItsHostIsConfigured() throws Exception {
        SSOApiComponent sso = new SSOApiComponent();
        components = new BaseComponent[]{sso};
        // Unlike the referral test, this one never calls startClient: the host and port are
        // written straight to ConfigStore, and a bare StartClientResponseEvent with no response
        // serves as the signal.
        ConfigStore.getInstance().putAll(new JsonBuilder().putString("sso_api_server", ""));
        EventBusHolder.getInstance().register(sso);
        SSOValidateEPPRequestEvent request = new SSOValidateEPPRequestEvent();
        request.app = "epp";
        request.uid = "u-1";
        EventBusHolder.getInstance().getBus().post(request);

        ConfigStore.getInstance().putAll(new JsonBuilder().putString("sso_api_server", web.getHostName()).putInt("sso_api_port", web.getPort()));
        // A 403 reaches the response event as its code with isSuccessful false.
        web.enqueue(new MockResponse().setResponseCode(403));
        EventBusHolder.getInstance().getBus().post(new StartClientResponseEvent(new StartClientRequestEvent()));
        SSOValidateEPPResponseEvent response = events.next(SSOValidateEPPResponseEvent.class);
        assertEquals(request.getTransactionId(), response.getTransactionId());
        assertEquals(403, response.response.code);
        assertTrue(!response.response.isSuccessful());
        // The query string is built from the request's app and uid.
        assertEquals("/epp/validate?app=epp&uid=u-1", web.takeRequest().getPath());
    }
}
