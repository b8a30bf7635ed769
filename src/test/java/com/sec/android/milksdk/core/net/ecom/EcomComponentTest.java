/*
 * Starts a MockWebServer whose Servers dispatcher plays the start-client, auth and ecom servers on
 * a single port. The start-client answer points the ecom and radon hosts back at that same port.
 * setUp points the start-client endpoint at the server, sets the app id and registers the ecom and
 * start-client components on the event bus, along with a Responses subscriber. Tests post
 * EcbRequest events and block on Responses for the matching response type. They then check the
 * HTTP requests the dispatcher recorded. tearDown unregisters everything and shuts the server
 * down, so no subscriber stays on the shared bus for the next test.
 */
package com.sec.android.milksdk.core.net.ecom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.samsung.ecom.net.ecom.api.model.EcomPlaceOrderRequestPayload;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartServicePayload;
import com.samsung.ecomm.api.krypton.KryptonStartClientEndPoint;
import com.sec.android.milksdk.core.net.ecom.event.EcbCartCreateResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbCartGetResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbPlaceOrderResponse;
import com.sec.android.milksdk.core.net.ecom.event.EcbRequest;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;
import com.sec.android.milksdk.core.net.ecom.event.EciCartCreateInput;
import com.sec.android.milksdk.core.net.ecom.event.EciCartGetInput;
import com.sec.android.milksdk.core.net.ecom.event.EciPlaceOrderInput;
import com.sec.android.milksdk.core.net.startclient.StartClientComponent;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import environment.AppEnvironment;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The ecom component against a local server that plays the start-client, radon auth and ecom
 * servers: requests held until the start-client component has fetched and stored the configuration, the JWT fetched for them,
 * a rejected JWT refreshed and the call sent again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EcomComponentTest {

    /**
     * Collects every EcbResponse posted on the bus, so the test thread can wait for one.
     */
    public static class Responses {
        /**
         * A blocking queue lets the test thread wait for responses delivered from other threads.
         */
        final BlockingQueue<EcbResponse<?>> queue = new LinkedBlockingQueue<>();

        @Subscribe
        public void on(EcbResponse<?> response) {
            queue.add(response);
        }

        <T> T next(Class<T> type) throws InterruptedException {
            // Waits up to 20 seconds; a null result fails with the name of the expected type, and
            // a response of another type makes cast throw.
            EcbResponse<?> response = queue.poll(20, TimeUnit.SECONDS);
            assertNotNull("no " + type.getSimpleName() + " on the bus", response);
            return type.cast(response);
        }
    }

    /** The servers: auth hands out jwt-1, its refresh jwt-2; the ecom calls take only jwt-2. */
    static class Servers extends Dispatcher {
        /**
         * These lists and the counter are written on the server's threads and read on the test
         * thread, hence the concurrent types.
         */
        final List<RecordedRequest> ecomCalls = new CopyOnWriteArrayList<>();
        final List<String> authCalls = new CopyOnWriteArrayList<>();
        final java.util.concurrent.atomic.AtomicInteger startClientCalls = new java.util.concurrent.atomic.AtomicInteger();
        /**
         * Volatile, so a value set by a test is seen by the server threads handling later calls.
         */
        volatile String validJwt = "jwt-2";
        volatile boolean alternateServerErrors;

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            String path = request.getPath();
            // Matches on the prefix, so anything after the versioned path still reaches the
            // start-client answer.
            if (path.startsWith("/v7/startClient")) {
                startClientCalls.incrementAndGet();
                return new MockResponse().setBody(startClientConfig(request).toString());
            }
            if (path.equals("/v1/auth") || path.equals("/v1/auth/refresh")) {
                authCalls.add(path);
                // The first fetch yields jwt-1 and a refresh yields jwt-2; since only jwt-2 is
                // accepted by default, the first ecom call with a fresh JWT is refused.
                String jwt = path.endsWith("refresh") ? "jwt-2" : "jwt-1";
                return new MockResponse().setBody("{\"result\":{\"jwt\":\"" + jwt + "\",\"expires_in\":3600}}");
            }
            ecomCalls.add(request);
            if (alternateServerErrors) {
                // Odd-numbered ecom calls get 502 and even ones 503, so calls 1, 2 and 3 get 502,
                // 503 and 502.
                return new MockResponse().setResponseCode(ecomCalls.size() % 2 == 1 ? 502 : 503).setBody("{}");
            }
            // The JWT header is the only check; the error body is what a refused response reports
            // as its error.
            if (!validJwt.equals(request.getHeader("x-ecom-jwt"))) {
                return new MockResponse().setResponseCode(401).setBody("{\"error\":\"JWTTokenValidationError\"}");
            }
            // Every accepted ecom call gets this body whatever its path, including the place-order
            // call.
            return new MockResponse().setBody("{\"cart_id\":\"C1\"}");
        }

        private JsonObject startClientConfig(RecordedRequest request) {
            JsonObject config = new JsonObject();
            // The host and port of the incoming request send both ecom and radon traffic back to
            // this same server.
            String host = request.getRequestUrl().host();
            int port = request.getRequestUrl().port();
            config.addProperty("ecom_api_server", host);
            config.addProperty("ecom_api_port", port);
            config.addProperty("radon_api_server", host);
            config.addProperty("radon_api_port", port);
            return config;
        }
    }

    private MockWebServer web;
    private final Servers servers = new Servers();
    private final Responses responses = new Responses();
    private EcomComponent component;
    private StartClientComponent startClientComponent;

    @Before
    public void setUp() throws Exception {
        web = new MockWebServer();
        web.setDispatcher(servers);
        web.start();
        // The endpoint is set before the components are created and registered.
        KryptonStartClientEndPoint.setStartClientEndPoint(web.url("/").toString());
        AppEnvironment.getInstance().setAppId("app-7");
        EventBusHolder.init(RuntimeEnvironment.getApplication());
        component = new EcomComponent();
        EventBusHolder.getInstance().register(component);
        startClientComponent = new StartClientComponent();
        EventBusHolder.getInstance().register(startClientComponent);
        // The collector registers on the underlying bus through getBus(), unlike the components,
        // which register through the holder.
        EventBusHolder.getInstance().getBus().register(responses);
    }

    @After
    public void tearDown() throws Exception {
        EventBusHolder.getInstance().getBus().unregister(responses);
        EventBusHolder.getInstance().unregister(component);
        EventBusHolder.getInstance().unregister(startClientComponent);
        web.shutdown();
    }

    /** The app's start-client request, answered by the start-client component. */
    private void startClient() {
        // Posts the start-client event that the registered start-client component answers by
        // fetching and storing the configuration.
        StartClientComponent.sendStartClientEvent();
    }

    @Test
    public void startClientReleasesHeldCartRequestThenCheckoutReusesToken() throws Exception {
        EciCartCreateInput create = new EciCartCreateInput(new EcomShoppingCartServicePayload());
        EventBusHolder.getInstance().getBus().post(new EcbRequest(create));
        // Waiting 500 ms and getting nothing, with no ecom call recorded, shows the request is
        // held rather than sent.
        assertNull("held until the start-client response", responses.queue.poll(500, TimeUnit.MILLISECONDS));
        assertTrue(servers.ecomCalls.isEmpty());

        startClient();
        EcbCartCreateResponse created = responses.next(EcbCartCreateResponse.class);
        assertEquals(1, servers.startClientCalls.get());
        assertEquals(create.getId(), created.getId());
        assertEquals(200, (int) created.getCode().statusCode);
        assertEquals("C1", created.getResult().cartId);
        // the JWT fetched (jwt-1) is refused, refreshed (jwt-2) and the call sent once more
        assertEquals(1, (int) created.getCode().numRetries);
        assertEquals(List.of("/v1/auth", "/v1/auth/refresh"), servers.authCalls);
        // Two ecom calls in all, the refused one and the retry.
        assertEquals(2, servers.ecomCalls.size());
        RecordedRequest first = servers.ecomCalls.get(0);
        assertEquals("POST", first.getMethod());
        assertEquals("/v4/carts", first.getPath());
        assertEquals("jwt-1", first.getHeader("x-ecom-jwt"));
        assertEquals("app-7", first.getHeader("x-ecom-app-id"));
        assertEquals("jwt-2", servers.ecomCalls.get(1).getHeader("x-ecom-jwt"));

        EciPlaceOrderInput checkout = new EciPlaceOrderInput(new EcomPlaceOrderRequestPayload(), "C1");
        EventBusHolder.getInstance().getBus().post(new EcbRequest(checkout));
        EcbPlaceOrderResponse placed = responses.next(EcbPlaceOrderResponse.class);
        assertEquals(checkout.getId(), placed.getId());
        assertEquals(200, (int) placed.getCode().statusCode);
        // The auth list stays at its two entries, so checkout sends the JWT already held.
        assertEquals("the kept JWT is sent, none fetched", 2, servers.authCalls.size());
        // The third ecom call is the checkout, made to the cart's place-order path.
        RecordedRequest order = servers.ecomCalls.get(2);
        assertEquals("/v4/carts/C1/place-order", order.getPath());
        assertEquals("jwt-2", order.getHeader("x-ecom-jwt"));
    }

    @Test
    public void refusedJwtIsSentOnceMoreOnlyAndItsRefusalAnswered() throws Exception {
        startClient();
        // every JWT is refused: the call is refreshed and sent again once, then the 401 answered
        servers.validJwt = "none";
        EciCartGetInput get = new EciCartGetInput("C1");
        EventBusHolder.getInstance().getBus().post(new EcbRequest(get));
        EcbCartGetResponse answer = responses.next(EcbCartGetResponse.class);
        assertEquals(401, (int) answer.getCode().statusCode);
        assertEquals("JWTTokenValidationError", answer.getCode().error);
        assertEquals(1, (int) answer.getCode().numRetries);
        assertEquals(2, servers.ecomCalls.size());
        // The last auth call is the refresh made before the single retry.
        assertEquals("/v1/auth/refresh", servers.authCalls.get(servers.authCalls.size() - 1));
        assertNull(answer.getResult());
    }

    @Test
    public void alternatingServerErrorsAreRetriedOnlyUpToTheCap() throws Exception {
        startClient();
        // Every ecom call from now on gets a server error whose status changes on each call.
        servers.alternateServerErrors = true;
        EventBusHolder.getInstance().getBus().post(new EcbRequest(new EciCartGetInput("C1")));
        EcbCartGetResponse answer = responses.next(EcbCartGetResponse.class);
        assertEquals(502, (int) answer.getCode().statusCode);
        // 502, then 503 (the one change of status restarts the count), then 502 and no more
        assertEquals(3, servers.ecomCalls.size());
    }
}
