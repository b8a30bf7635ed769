/*
 * Runs ButtonApiImpl against a MockWebServer whose URL, plus "/api", is the base address, with an
 * application id set before each test. Each test queues the responses, calls the API, and inspects
 * the recorded requests: their path, header and JSON body. The pending-link test also moves
 * Robolectric's SystemClock to check when a cached answer is reused and when it is fetched again.
 */
package com.rallelio.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.rallelio.merchant.exception.ButtonNetworkException;

import java.time.Duration;
import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/** The merchant API: orders and the pending link are posted to the configured server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ButtonApiImplTest {
    private final MockWebServer server = new MockWebServer();
    private ButtonApiImpl api;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Request paths are built under this base path, so the order endpoint is recorded as
        // /api/v1/app/order.
        api = new ButtonApiImpl(server.url("/api").toString());
        // The id set here is expected as the X-Application-Id header of each request.
        api.setApplicationId("app-123");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void postOrderSendsTheAttributedOrder() throws Exception {
        // The 200 response has an empty body.
        server.enqueue(new MockResponse().setResponseCode(200));

        // A successful post returns null. The third argument is expected in the body as btn_ref.
        assertNull(api.postOrder(new Order("order-1", 4999, "USD"), "checkout", "srctok-42", "a,b"));

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/api/v1/app/order", request.getPath());
        assertEquals("app-123", request.getHeader("X-Application-Id"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("order-1", body.getString("order_id"));
        assertEquals(4999, body.getLong("amount"));
        assertEquals("USD", body.getString("currency"));
        assertEquals("srctok-42", body.getString("btn_ref"));
    }

    @Test
    public void refusedRequestThrowsNetworkException() {
        // With a 500 response, postEvents must throw ButtonNetworkException, even for an empty
        // event list, and the message must include the status code.
        server.enqueue(new MockResponse().setResponseCode(500));
        try {
            api.postEvents(Collections.emptyList(), "ctx");
            fail("a refused request must throw");
        } catch (ButtonNetworkException e) {
            assertTrue(e.getMessage().contains("500"));
        }
    }

    @Test
    public void pendingLinkIsKeptUntilItsTtlRunsOut() throws Exception {
        // Two responses are queued in order: a match with an action for the first fetch, and no
        // match for a later fetch.
        server.enqueue(new MockResponse().setBody("{\"match\":true,\"action\":\"shop://product/1\"}"));
        server.enqueue(new MockResponse().setBody("{\"match\":false}"));

        PostInstallLink first = api.getPendingLink("app-123", "device-9", Collections.emptyMap());
        assertTrue(first.isMatch());
        assertEquals("shop://product/1", first.getAction());

        // Advancing by exactly the TTL still returns the same cached object without a new request.
        // The cached answer therefore expires only once the elapsed time exceeds the TTL.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ButtonApiImpl.PENDING_LINK_TTL_MS));
        assertSame(first, api.getPendingLink("app-123", "device-9", Collections.emptyMap()));
        assertEquals(1, server.getRequestCount());

        // One more millisecond is past the TTL, so the next call fetches again and gets the second
        // queued response.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        PostInstallLink second = api.getPendingLink("app-123", "device-9", Collections.emptyMap());
        assertEquals(false, second.isMatch());
        assertEquals(2, server.getRequestCount());
        // takeRequest returns the earliest request not yet taken, here the first lookup, and its
        // body carries the device id.
        JSONObject body = new JSONObject(server.takeRequest().getBody().readUtf8());
        assertEquals("device-9", body.getString("device_id"));
    }
}
