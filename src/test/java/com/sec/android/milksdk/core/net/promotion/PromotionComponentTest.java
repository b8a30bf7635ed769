/*
 * Runs the prize logic and promotion components on the event bus, with promo_status_url_v3 pointed
 * at a local server and a start-client response posted once that configuration is stored. A
 * submission posted before any LoginEvent is answered with FAIL_SA_LOGIN_REQUIRED, with no result
 * and no HTTP call. After a sticky LoginEvent, the same kind of submission is POSTed as a
 * registration carrying the signed-in account's email and GUID, answered with the server's result,
 * and marks PromotionStore as needing a refresh. tearDown removes the sticky login so it does not
 * carry over into later tests.
 */
package com.sec.android.milksdk.core.net.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.samsung.ecom.net.promo.api.model.PromoPromotionInformation;
import com.samsung.ecom.net.promo.api.model.PromoReceiptSubmission;
import com.sec.android.milksdk.core.net.prizelogic.PrizeLogicComponent;
import com.sec.android.milksdk.core.net.promotion.event.PromotionBusRequest;
import com.sec.android.milksdk.core.net.promotion.event.PromotionBusSubmitResponse;
import com.sec.android.milksdk.core.net.promotion.input.PromotionSubmitInput;
import com.sec.android.milksdk.core.net.startclient.event.StartClientRequestEvent;
import com.sec.android.milksdk.core.net.startclient.event.StartClientResponseEvent;
import com.sec.android.milksdk.core.platform.BaseComponent;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import account.AccountInfo;
import account.LoginEvent;
import appcommon.ErrorCode;
import config.ConfigStore;
import json.JsonBuilder;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import promostore.PromotionStore;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A promotion submission through the promotion component: sent, once the user has signed in, to
 * the prize logic server the start-client configuration names (through the prize logic
 * component), and its result answered on the bus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PromotionComponentTest {

    /**
     * next fails the test if no submit response arrives within 20 seconds.
     */
    public static class Responses {
        final BlockingQueue<PromotionBusSubmitResponse> queue = new LinkedBlockingQueue<>();

        @Subscribe
        public void on(PromotionBusSubmitResponse response) {
            queue.add(response);
        }

        PromotionBusSubmitResponse next() throws InterruptedException {
            PromotionBusSubmitResponse response = queue.poll(20, TimeUnit.SECONDS);
            assertNotNull("no submit response on the bus", response);
            return response;
        }
    }

    private MockWebServer web;
    private final Responses responses = new Responses();
    private BaseComponent[] components;

    @Before
    public void setUp() throws Exception {
        web = new MockWebServer();
        web.start();
        // The bus is initialised before the collector and components register on it.
        EventBusHolder.init(RuntimeEnvironment.getApplication());
        EventBusHolder.getInstance().getBus().register(responses);
        components = new BaseComponent[]{new PrizeLogicComponent(), new PromotionComponent()};
        for (BaseComponent component : components) {
            EventBusHolder.getInstance().register(component);
        }
        // the start-client configuration names the promotion server
        ConfigStore.getInstance().putAll(new JsonBuilder().putString("promo_status_url_v3",
                web.url("/v1/promotions/submissions").toString()));
        // Posted only after promo_status_url_v3 is in ConfigStore and the components are
        // registered.
        EventBusHolder.getInstance().getBus().post(new StartClientResponseEvent(new StartClientRequestEvent()));
    }

    @After
    public void tearDown() throws Exception {
        EventBusHolder.getInstance().getBus().unregister(responses);
        // A sticky event stays held by the bus after posting, so without this removal later
        // registrations would still see a signed-in user.
        EventBusHolder.getInstance().getBus().removeStickyEvent(LoginEvent.class);
        for (BaseComponent component : components) {
            EventBusHolder.getInstance().unregister(component);
        }
        web.shutdown();
    }

    /**
     * Builds a new input on each call, so the refused and the sent submissions are separate
     * objects; "P-9" is the promotion id that appears in the registration path.
     */
    private static PromotionSubmitInput submission() {
        return new PromotionSubmitInput("ann@example.com", "P-9", "user-1", "fb-1",
                new PromoPromotionInformation(null, null, Boolean.TRUE),
                Collections.singletonList(new PromoReceiptSubmission("R-1", new byte[]{1, 2}, "r.jpg")),
                "1700000000000", "imei-1", "gaid-1", "02:00:00:00:00:01", "false");
    }

    @Test
    public void submissionIsRefusedUntilSignInThenRegisteredAndItsResultAnswered() throws Exception {
        PromotionSubmitInput refused = submission();
        EventBusHolder.getInstance().getBus().post(new PromotionBusRequest(refused));
        PromotionBusSubmitResponse first = responses.next();
        assertEquals(refused.getId(), first.getId());
        // statusCode is unboxed to compare with the error code's int value.
        assertEquals(ErrorCode.FAIL_SA_LOGIN_REQUIRED.getCode(), (int) first.getCode().statusCode);
        assertNull(first.getResult());
        // The refusal happens before any HTTP call, so the server recorded no request.
        assertEquals("nothing is sent before sign-in", 0, web.getRequestCount());

        // Posted sticky, so the login remains available from the bus after this post instead of
        // reaching only current subscribers.
        EventBusHolder.getInstance().getBus().postSticky(new LoginEvent(
                new LoginEvent.LoginAccount(new AccountInfo("sam@example.com", "guid-5"))));
        // The server reply is enqueued only now; any premature request would have consumed it and
        // failed the count above.
        web.enqueue(new MockResponse().setBody("{\"result\":{\"code\":0,\"name\":\"OK\",\"msg\":\"registered\"}}"));

        PromotionSubmitInput input = submission();
        EventBusHolder.getInstance().getBus().post(new PromotionBusRequest(input));
        PromotionBusSubmitResponse response = responses.next();

        assertEquals(input.getId(), response.getId());
        // The HTTP status 200 and the server's result code 0 both reach the response.
        assertEquals(200, (int) response.getCode().statusCode);
        assertEquals(0, (int) response.getResult().getResult().getCode());
        // Waits at most 5 seconds for the registration request, returning null if none arrived.
        RecordedRequest register = web.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", register.getMethod());
        assertEquals("/v1/promotions/P-9/registrations", register.getPath());
        String body = register.getBody().readUtf8();
        // the signed-in account's email and GUID replace what the input held
        assertTrue(body, body.contains("sam@example.com") && body.contains("guid-5") && !body.contains("ann@example.com"));
        // needsRefresh is expected to be true after the accepted submission.
        assertTrue("an accepted submission makes the stored statuses stale", PromotionStore.needsRefresh());
    }
}
