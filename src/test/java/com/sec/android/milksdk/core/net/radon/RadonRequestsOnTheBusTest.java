/*
 * Defines a bus component, RadonComponent, whose visitor turns each ecom input into a radon API
 * request, sends it, and posts a typed response built from that request's status code and result.
 * answer posts an EcbRequest, waits up to 20 seconds for the next EcbResponse, checks its id, and
 * casts it to the expected type. The tests point RadonServerConfig at a local server and check
 * paths, methods, headers, body shape and signature. They also check that a state header from one
 * reply is sent back on the next request, that HTTP and connection errors map into the response
 * code, and that a 204 gives no result.
 */
package com.sec.android.milksdk.core.net.radon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.samsung.ecom.net.ecom.api.model.EcomCartAddRequestBody;
import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemPayload;
import com.samsung.ecom.net.ecom.api.model.EcomOrderCancelPayload;
import com.samsung.ecom.net.ecom.api.model.EcomOrderWrapper;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartServicePayload;
import com.samsung.ecom.net.radon.api.request.RadonApiCartsLineItemsPostRequest;
import com.samsung.ecom.net.radon.api.request.RadonApiCartsPostRequest;
import com.samsung.ecom.net.radon.api.request.RadonApiInventoryAvailableDeliveryDatesGetRequest;
import com.samsung.ecom.net.radon.api.request.RadonApiOrderCancelLineItemPostRequest;
import com.samsung.ecom.net.radon.api.request.RadonApiOrderGetRequest;
import com.samsung.ecom.net.radon.api.request.RadonApiShoppingCartsGetIdRequest;
import com.samsung.ecom.net.util.retro.request.RetroSendStatus;
import com.sec.android.milksdk.core.net.ecom.event.EcbCartAddResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbCartCreateResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbCartGetResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbOrderCancelLineItemResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbOrderGetResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbRequest;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;
import com.sec.android.milksdk.core.net.ecom.event.EciCartAddInput;
import com.sec.android.milksdk.core.net.ecom.event.EciCartCreateInput;
import com.sec.android.milksdk.core.net.ecom.event.EciCartGetInput;
import com.sec.android.milksdk.core.net.ecom.event.EciOrderCancelLineItemInput;
import com.sec.android.milksdk.core.net.ecom.event.EciOrderGetInput;
import com.sec.android.milksdk.core.net.radon.event.EcbInventoryGetAvailableDeliveryDatesResponse;
import com.sec.android.milksdk.core.net.radon.event.EciInventoryGetAvailableDeliveryDatesInput;
import com.sec.android.milksdk.core.net.util.bus.BusComponent;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;
import com.sec.android.milksdk.core.platform.EventBusHolder;
import com.sec.android.milksdk.core.platform.EventProcessor;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import environment.AppEnvironment;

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

import radonapi.RadonServerConfig;
import sc.EcomApiVersion;
import signature.SignatureHelper;

/**
 * Radon cart and order requests sent from a bus component's visitor (as the SDK's ecom component
 * sends them) to a local radon server, their responses posted back on the bus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RadonRequestsOnTheBusTest {

    /** The cart and order inputs, answered the way the SDK's ecom visitor answers them. */
    public static class RadonVisitor extends BusVisitor {
        /**
         * The processor given here is the owning component's, as getEventBusVisitor passes
         * mEventProcessor.
         */
        RadonVisitor(EventProcessor processor) {
            super(processor);
        }

        @Override
        protected String getNetworkCategory() {
            return "Radon";
        }

        /**
         * Each visit sends the request and only then builds the response, reading code and result
         * from the request object after the send.
         */
        public void visit(EciCartCreateInput input) {
            RadonApiCartsPostRequest request = new RadonApiCartsPostRequest(input.getBody());
            // Set before sending; the first test expects it back as the x-radon-auth header.
            request.setJwToken("jwt-1");
            sendRequest(input, request);
            sendResponse(input, new EcbCartCreateResponse(input.getId(), request.getCode(), request.getRadonResult()));
        }

        public void visit(EciCartGetInput input) {
            RadonApiShoppingCartsGetIdRequest request = new RadonApiShoppingCartsGetIdRequest(input.getCartId());
            sendRequest(input, request);
            sendResponse(input, new EcbCartGetResponse(input.getId(), request.getCode(), request.getRadonResult()));
        }

        public void visit(EciCartAddInput input) {
            // The input's line items are wrapped in a request body; the parent line item id may be
            // null, as in the cart test.
            EcomCartAddRequestBody body = new EcomCartAddRequestBody();
            body.lineItems = input.getBody();
            RadonApiCartsLineItemsPostRequest request = new RadonApiCartsLineItemsPostRequest(input.getCartId(), input.getParentLineItemId(), body);
            sendRequest(input, request);
            sendResponse(input, new EcbCartAddResponse(input.getId(), request.getCode(), request.getRadonResult()));
        }

        public void visit(EciOrderGetInput input) {
            RadonApiOrderGetRequest request = new RadonApiOrderGetRequest(input.getOrderId());
            sendRequest(input, request);
            // Wraps the result only when one exists, so a failed read yields a null result rather
            // than a wrapper around null.
            sendResponse(input, new EcbOrderGetResponse(input.getId(), request.getCode(),
                    request.getRadonResult() != null ? new EcomOrderWrapper(request.getRadonResult()) : null));
        }

        public void visit(EciOrderCancelLineItemInput input) {
            // The fixed token "search-token" is sent as the x-ecom-order-search-token header, as
            // the cancel test checks.
            RadonApiOrderCancelLineItemPostRequest request = new RadonApiOrderCancelLineItemPostRequest("search-token", input.getOrderId(), input.getInput());
            sendRequest(input, request);
            sendResponse(input, new EcbOrderCancelLineItemResponse(input.getId(), request.getCode(),
                    request.getRadonResult() != null ? new EcomOrderWrapper(request.getRadonResult()) : null));
        }

        public void visit(EciInventoryGetAvailableDeliveryDatesInput input) {
            RadonApiInventoryAvailableDeliveryDatesGetRequest request = new RadonApiInventoryAvailableDeliveryDatesGetRequest(input.getParamsPayload());
            sendRequest(input, request);
            // This response takes getResult rather than getRadonResult, unlike the other visits.
            sendResponse(input, new EcbInventoryGetAvailableDeliveryDatesResponse(input.getId(), request.getCode(), request.getResult()));
        }
    }

    /**
     * Handles every EcbRequest posted on the bus and passes the wrapped input to its visitor, so
     * the visit overload is picked by the input's class.
     */
    public static class RadonComponent extends BusComponent<EcbRequest> {
        public RadonComponent() {
            super("RadonTestComponent", EcbRequest.class);
        }

        @Override
        protected BusVisitor getEventBusVisitor() {
            // A new visitor per call, sharing the component's event processor.
            return new RadonVisitor(mEventProcessor);
        }

        @Override
        protected Object getVisitObject(EcbRequest request) {
            return request.getInput();
        }
    }

    /**
     * Subscribes to the base EcbResponse type, so every concrete response the visitor posts lands
     * in one queue.
     */
    public static class Responses {
        final BlockingQueue<EcbResponse<?>> queue = new LinkedBlockingQueue<>();

        @Subscribe
        public void on(EcbResponse<?> response) {
            queue.add(response);
        }
    }

    private MockWebServer web;
    private RadonComponent component;
    private final Responses responses = new Responses();

    @Before
    public void setUp() throws Exception {
        web = new MockWebServer();
        web.start();
        // Every radon request goes to the local server's host and port.
        RadonServerConfig.setServer(web.getHostName(), web.getPort());
        // "app-9" is expected back as the x-radon-app-id header.
        AppEnvironment.getInstance().setAppId("app-9");
        AppEnvironment.getInstance().setEndlessAisle(false);
        component = new RadonComponent();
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
     * type.cast throws ClassCastException if the response has another type, while the id check
     * ties it to this input.
     */
    private <T extends EcbResponse<?>> T answer(com.sec.android.milksdk.core.net.ecom.event.EcbInput input, Class<T> type) throws InterruptedException {
        EventBusHolder.getInstance().getBus().post(new EcbRequest(input));
        EcbResponse<?> response = responses.queue.poll(20, TimeUnit.SECONDS);
        assertNotNull("no response on the bus", response);
        assertEquals(input.getId(), response.getId());
        return type.cast(response);
    }

    @Test
    public void cartIsCreatedReadAndFilledWithSignedRequests() throws Exception {
        // The x-radon-data reply header "state-1" is expected to be sent back on the next request,
        // the cart read.
        web.enqueue(new MockResponse().setBody("{\"result\":{\"cart_id\":\"C1\"}}").addHeader("x-radon-data", "state-1"));
        EcbCartCreateResponse created = answer(new EciCartCreateInput(new EcomShoppingCartServicePayload()), EcbCartCreateResponse.class);
        assertEquals("C1", created.getResult().cartId);

        RecordedRequest create = web.takeRequest();
        assertEquals("POST", create.getMethod());
        assertEquals("/v1/carts", create.getPath());
        assertEquals("app-9", create.getHeader("x-radon-app-id"));
        assertEquals("jwt-1", create.getHeader("x-radon-auth"));
        assertNotNull(create.getHeader("x-radon-partner-id"));
        // The timestamp travels only as a header, and its value is needed to rebuild the signed
        // payload.
        String timestamp = create.getHeader("x-radon-timestamp");
        assertNotNull(timestamp);
        JsonObject body = JsonParser.parseString(create.getBody().readUtf8()).getAsJsonObject();
        assertTrue(body.has("params"));
        // Only params goes in the body; timestamp and path_params stay out of it.
        assertTrue("path, query and timestamp stay out of the body", !body.has("timestamp") && !body.has("path_params"));
        // the signature covers the whole payload, timestamp included, with the (undecoded, empty) secret
        JsonObject signed = new JsonObject();
        // Rebuilds the signed payload as params plus the header's timestamp as a number,
        // serialised with stableStringify before signing with md5.
        signed.add("params", body.get("params"));
        signed.addProperty("timestamp", Long.parseLong(timestamp));
        assertEquals(SignatureHelper.sign(null, SignatureHelper.stableStringify(signed), "", "md5", true, true),
                create.getHeader("x-radon-signature"));

        web.enqueue(new MockResponse().setBody("{\"result\":{\"cart_id\":\"C1\"}}"));
        EcbCartGetResponse got = answer(new EciCartGetInput("C1"), EcbCartGetResponse.class);
        assertEquals("C1", got.getResult().cartId);
        RecordedRequest get = web.takeRequest();
        assertEquals("GET", get.getMethod());
        assertEquals("/v1/carts/C1", get.getPath());
        // The state header from the create reply is sent back on the read.
        assertEquals("state-1", get.getHeader("x-radon-data"));

        // line_items is an object keyed by line item id, which getLineItemById("L1") looks up.
        web.enqueue(new MockResponse().setBody("{\"result\":{\"cart_id\":\"C1\",\"line_items\":{\"L1\":{\"line_item_id\":\"L1\",\"sku_id\":\"SM-1\"}}}}"));
        EcomCartLineItemPayload item = new EcomCartLineItemPayload();
        item.skuId = "SM-1";
        EcbCartAddResponse added = answer(new EciCartAddInput("C1", null, Arrays.asList(item)), EcbCartAddResponse.class);
        assertEquals("SM-1", added.getResult().getLineItemById("L1").skuId);
        RecordedRequest add = web.takeRequest();
        assertEquals("/v1/carts/C1/line-items", add.getPath());
        // skuId is expected in the body as params.line_items[0].sku_id.
        assertEquals("SM-1", JsonParser.parseString(add.getBody().readUtf8()).getAsJsonObject()
                .getAsJsonObject("params").getAsJsonArray("line_items").get(0).getAsJsonObject().get("sku_id").getAsString());
    }

    @Test
    public void orderIsReadAndALineCancelled() throws Exception {
        // The cancellation map marks L1 with Cancellable 1, which isCancellable("L1") reports as
        // true.
        String order = "{\"result\":{\"id\":\"O1\",\"data\":{\"line_items\":[{\"line_item_id\":\"L1\",\"sku_id\":\"SM-1\"}],"
                + "\"detailed_status\":{\"cancellation\":{\"L1\":{\"Cancellable\":1}}}}}}";
        web.enqueue(new MockResponse().setBody(order));
        EcbOrderGetResponse got = answer(new EciOrderGetInput("O1", EcomApiVersion.API_VERSION_4, "test"), EcbOrderGetResponse.class);
        assertEquals("O1", got.getResult().getOrderId());
        assertTrue(got.getResult().isCancellable("L1"));
        assertEquals("/v1/orders/O1", web.takeRequest().getPath());

        // The same order with L1 marked Cancelled, which getCancelledLineitems reports as ["L1"].
        web.enqueue(new MockResponse().setBody(order.replace("\"Cancellable\":1", "\"Cancelled\":1")));
        EcbOrderCancelLineItemResponse cancelled = answer(new EciOrderCancelLineItemInput("O1", new EcomOrderCancelPayload(), null,
                EcomApiVersion.API_VERSION_4), EcbOrderCancelLineItemResponse.class);
        assertEquals(Arrays.asList("L1"), cancelled.getResult().getCancelledLineitems());
        RecordedRequest cancel = web.takeRequest();
        assertEquals("POST", cancel.getMethod());
        assertEquals("/v1/orders/O1/cancel", cancel.getPath());
        assertEquals("search-token", cancel.getHeader("x-ecom-order-search-token"));
    }

    @Test
    public void aFailingServerGivesErrorEvents() throws Exception {
        // A 422 error body: the status becomes statusCode, error_code becomes errorCode, and
        // short_error_message becomes the radon error's message.
        web.enqueue(new MockResponse().setResponseCode(422)
                .setBody("{\"error\":{\"error_code\":42,\"error_group\":\"inventory\",\"short_error_message\":\"bad zip\"}}"));
        EcbInventoryGetAvailableDeliveryDatesResponse failed = answer(
                new EciInventoryGetAvailableDeliveryDatesInput(Arrays.asList("SM-1"), "00000"),
                EcbInventoryGetAvailableDeliveryDatesResponse.class);
        assertNull(failed.getResult());
        assertEquals(Integer.valueOf(422), failed.getCode().statusCode);
        assertEquals(Integer.valueOf(42), failed.getCode().errorCode);
        assertEquals("bad zip", failed.getRadonError().message);

        // With the server shut down, the next request cannot connect; its statusCode is
        // FAIL_CANNOT_CONNECT_TO_SERVER's code and the radon error code is -3.
        web.shutdown();
        EcbInventoryGetAvailableDeliveryDatesResponse down = answer(
                new EciInventoryGetAvailableDeliveryDatesInput(Arrays.asList("SM-1"), "00000"),
                EcbInventoryGetAvailableDeliveryDatesResponse.class);
        assertEquals(Integer.valueOf(RetroSendStatus.FAIL_CANNOT_CONNECT_TO_SERVER.getErrorCode()), down.getCode().statusCode);
        assertEquals(Integer.valueOf(-3), down.getRadonError().code);
    }

    @Test
    public void aSuccessWithNoBodyGivesAnEventWithNoResult() throws Exception {
        // A 204 with no body still gives a response carrying status 204, with a null result.
        web.enqueue(new MockResponse().setResponseCode(204));
        EcbCartGetResponse got = answer(new EciCartGetInput("C1"), EcbCartGetResponse.class);
        assertNull(got.getResult());
        assertEquals(Integer.valueOf(204), got.getCode().statusCode);
    }
}
