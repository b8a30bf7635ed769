/*
 * Runs a PrizeLogicComponent on the event bus against a local promotion server set through
 * PromoServer, with "user-7" held as the signed-in user's data. answer posts a PrizeBusRequest,
 * waits up to 20 seconds for the next PrizeBusResponse and checks it echoes the input's id. The
 * tests cover a signed eligibility POST, a refusal whose body message is kept, and a missing
 * server that yields FAIL_NULL_URL with no HTTP call at all.
 */
package com.sec.android.milksdk.core.net.prizelogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.samsung.ecom.net.util.retro.model.PromoResponseCode;
import com.samsung.ecom.net.util.retro.request.RetroSendStatus;
import com.sec.android.milksdk.core.Mediators.MediatorAccess;
import com.sec.android.milksdk.core.net.prizelogic.base.PrizeBusResponse;
import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusCheckEligibilityPostResponse;
import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusGetSubmissionStatusesGetResponse;
import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusRequest;
import com.sec.android.milksdk.core.net.prizelogic.input.PrizeLogicCheckDeviceEligibilityPostInput;
import com.sec.android.milksdk.core.net.prizelogic.input.PrizeLogicGetSubmissionStatusesGetInput;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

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

import promoapi.PromoApi;
import promoapi.PromoServer;
import signature.SignatureHelper;

/**
 * The prize logic component on the bus, calling a local promotion server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrizeLogicComponentTest {

    /**
     * Subscribes to the base response type, so the concrete responses the tests cast to are all
     * collected in one queue.
     */
    public static class Responses {
        final BlockingQueue<PrizeBusResponse<?>> queue = new LinkedBlockingQueue<>();

        @Subscribe
        public void on(PrizeBusResponse<?> response) {
            queue.add(response);
        }
    }

    private MockWebServer web;
    private PrizeLogicComponent component;
    private final Responses responses = new Responses();

    @Before
    public void setUp() throws Exception {
        web = new MockWebServer();
        web.start();
        PromoServer.setServer(web.getHostName(), web.getPort());
        // This user data is what the submission-status call sends as user_data, as the refusal
        // test checks.
        MediatorAccess.getInstance().setUserData("user-7");
        component = new PrizeLogicComponent();
        EventBusHolder.getInstance().register(component);
        EventBusHolder.getInstance().getBus().register(responses);
    }

    @After
    public void tearDown() throws Exception {
        EventBusHolder.getInstance().getBus().unregister(responses);
        EventBusHolder.getInstance().unregister(component);
        web.shutdown();
    }

    /**
     * The id check ties the response to this request, so a stray response from another input fails
     * here rather than in a later cast.
     */
    private PrizeBusResponse<?> answer(com.sec.android.milksdk.core.net.prizelogic.base.PrizeLogicInput<?> input) throws InterruptedException {
        EventBusHolder.getInstance().getBus().post(new PrizeBusRequest(input));
        PrizeBusResponse<?> response = responses.queue.poll(20, TimeUnit.SECONDS);
        assertNotNull("no response on the bus", response);
        assertEquals(input.getId(), response.getId());
        return response;
    }

    @Test
    public void deviceEligibilityIsCheckedWithASignedBody() throws Exception {
        web.enqueue(new MockResponse().setBody("{\"result\":{\"code\":0,\"name\":\"OK\",\"msg\":\"eligible\","
                + "\"details\":[{\"imei\":\"3520\",\"status\":\"ELIGIBLE\"}]}}"));

        // Promotion id "P1" ends up in the path, the device list string is sent as a JSON array,
        // and "user-1" is the user data sent in the body.
        PrizeBusCheckEligibilityPostResponse response = (PrizeBusCheckEligibilityPostResponse) answer(
                new PrizeLogicCheckDeviceEligibilityPostInput("P1", "[{\"imei\":\"3520\"}]", "1700000000", "user-1"));

        assertEquals("3520", response.getResult().result.details.get(0).imei);
        RecordedRequest request = web.takeRequest();
        assertEquals("/v1/promotions/P1/eligibility", request.getPath());
        // The partner id header is expected to equal PromotionConstants.partnerId.
        assertEquals(PromotionConstants.partnerId, request.getHeader(PromoApi.HEADER_PARTNER_ID));
        // The body is read once as UTF-8, then both parsed and signed from that same string.
        String body = request.getBody().readUtf8();
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        assertEquals("3520", json.getAsJsonArray("devices").get(0).getAsJsonObject().get("imei").getAsString());
        // The body takes user_data from the input ("user-1"), not from the signed-in user data set
        // in setUp.
        assertEquals("user-1", json.get("user_data").getAsString());
        // The signature header is recomputed over the exact body text with
        // PromotionConstants.secret and md5, so any change to body formatting changes it.
        assertEquals(SignatureHelper.build(null, body, PromotionConstants.secret, "md5", true),
                request.getHeader(PromoApi.HEADER_SIGNATURE));
    }

    @Test
    public void aRefusalKeepsTheServersMessage() throws Exception {
        // A 400 whose JSON result holds the server's message.
        web.enqueue(new MockResponse().setResponseCode(400)
                .setBody("{\"result\":{\"name\":\"NOT_FOUND\",\"code\":7,\"msg\":\"no submissions\"}}"));

        PrizeBusGetSubmissionStatusesGetResponse response = (PrizeBusGetSubmissionStatusesGetResponse) answer(
                new PrizeLogicGetSubmissionStatusesGetInput("3520", "1700000000"));

        // No result is set on a refusal; the code instead carries the HTTP status 400 and the msg
        // from the body's result.
        assertNull(response.getResult());
        PromoResponseCode code = (PromoResponseCode) response.getCode();
        assertEquals(Integer.valueOf(400), code.statusCode);
        assertEquals("no submissions", code.statusMessage);
        RecordedRequest request = web.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("3520", request.getRequestUrl().queryParameter("imei"));
        // the statuses are asked for the signed-in user
        assertEquals("user-7", request.getRequestUrl().queryParameter("user_data"));
    }

    @Test
    public void withoutAServerNothingIsSent() throws Exception {
        // Clearing the server makes the component answer with FAIL_NULL_URL as its status code,
        // and the request count shows nothing reached the mock server.
        PromoServer.setServer(null, -1);
        PrizeBusGetSubmissionStatusesGetResponse response = (PrizeBusGetSubmissionStatusesGetResponse) answer(
                new PrizeLogicGetSubmissionStatusesGetInput("3520", "1700000000"));
        assertEquals(Integer.valueOf(RetroSendStatus.FAIL_NULL_URL.getErrorCode()), response.getCode().statusCode);
        assertEquals(0, web.getRequestCount());
    }
}
