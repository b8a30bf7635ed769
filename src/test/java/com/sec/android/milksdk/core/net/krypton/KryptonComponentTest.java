/*
 * Wires the krypton, prize logic and promotion components onto one event bus against two local
 * mock servers, then drives them with request events and checks the response events and the HTTP
 * requests they cause. setUp starts both servers first, because their URLs are written into the
 * start-client endpoint and ConfigStore. It then builds a fresh database, registers the event
 * collector and the components, and finally posts a start-client response. Each test enqueues
 * canned server replies, posts a request, and takes the awaited events strictly in posting order
 * through Events.next. Only then does it inspect what each server recorded.
 */
package com.sec.android.milksdk.core.net.krypton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.samsung.ecomm.api.krypton.KryptonStartClientEndPoint;
import com.samsung.ecomm.api.krypton.model.KryptonPromotionItem;
import com.sec.android.milksdk.core.db.helpers.DBHelper;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPrice;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DaoMaster;
import com.sec.android.milksdk.core.net.krypton.event.KryptonCatalogRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonCatalogResponseEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonPricingSyncRequestEvent;
import com.sec.android.milksdk.core.net.prizelogic.PrizeLogicComponent;
import com.sec.android.milksdk.core.net.promotion.PromotionComponent;
import com.sec.android.milksdk.core.net.promotion.event.PromotionBusGetAllValidResponse;
import com.sec.android.milksdk.core.net.promotion.event.PromotionBusGetDetailsResponse;
import com.sec.android.milksdk.core.net.promotion.event.PromotionBusRequest;
import com.sec.android.milksdk.core.net.promotion.input.PromotionGetAllValidInput;
import com.sec.android.milksdk.core.net.promotion.input.PromotionGetDetailsInput;
import com.sec.android.milksdk.core.net.startclient.event.StartClientRequestEvent;
import com.sec.android.milksdk.core.net.startclient.event.StartClientResponseEvent;
import com.sec.android.milksdk.core.platform.BaseComponent;
import com.sec.android.milksdk.core.platform.BaseEvent;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import config.ConfigStore;
import json.JsonBuilder;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import syncevent.SyncCompleteEvent;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The krypton component answering requests on the bus: the catalog from the catalog server the
 * start-client configuration names, the pricing sync stored and reported, the promotion list (from
 * the catalog server too) for the promotion component, and a server error handed on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KryptonComponentTest {

    /**
     * Gathers the four response types these tests wait for into one queue, in the order the bus
     * delivers them, so a test must consume events in that same order or next fails on the class
     * check.
     */
    public static class Events {
        /**
         * A blocking queue lets the handlers add from whatever thread the bus delivers on while
         * the test thread waits in poll.
         */
        final BlockingQueue<BaseEvent> queue = new LinkedBlockingQueue<>();

        @Subscribe
        public void on(KryptonCatalogResponseEvent event) {
            queue.add(event);
        }

        @Subscribe
        public void on(SyncCompleteEvent event) {
            queue.add(event);
        }

        @Subscribe
        public void on(PromotionBusGetAllValidResponse event) {
            queue.add(event);
        }

        @Subscribe
        public void on(PromotionBusGetDetailsResponse event) {
            queue.add(event);
        }

        <T> T next(Class<T> type) throws InterruptedException {
            // poll gives null after 20 seconds instead of blocking forever, and the assertion
            // turns that null into a failure naming the awaited type.
            BaseEvent event = queue.poll(20, TimeUnit.SECONDS);
            assertNotNull("no " + type.getSimpleName() + " on the bus", event);
            // Compares exact classes rather than using instanceof, so an event of a subclass, or
            // an earlier event not yet consumed, fails here.
            assertSame(type, event.getClass());
            return type.cast(event);
        }
    }

    /** the start-client endpoint (krypton, here also the prize logic server) and the catalog and pricing server */
    private MockWebServer krypton;
    private MockWebServer catalog;
    private final Events events = new Events();
    /**
     * Kept so tearDown unregisters the very instances setUp registered.
     */
    private BaseComponent[] components;

    @Before
    public void setUp() throws Exception {
        krypton = new MockWebServer();
        krypton.start();
        catalog = new MockWebServer();
        catalog.start();
        // Start-client calls go to the root of the krypton server.
        KryptonStartClientEndPoint.setStartClientEndPoint(krypton.url("/").toString());
        // Catalog and pricing share the catalog server's host and port, while promo_status_url_v3
        // points at krypton, which therefore also answers the prize logic calls.
        ConfigStore.getInstance().putAll(new JsonBuilder()
                .putString("catalog_api_server", catalog.getHostName()).putInt("catalog_api_port", catalog.getPort())
                .putString("pricing_api_server", catalog.getHostName()).putInt("pricing_api_port", catalog.getPort())
                .putString("promo_status_url_v3", krypton.url("/v1/promotions/submissions").toString()));
        // The bus is initialised with the Robolectric application before anything registers on it.
        EventBusHolder.init(RuntimeEnvironment.getApplication());
        // The DBHelper instance is discarded; the tables are then created on the session
        // DBHelper.getDaoSession returns, with greenDAO's if-not-exists flag set to true.
        new DBHelper(RuntimeEnvironment.getApplication(), "hobbesEcom", null);
        DaoMaster.createAllTables(DBHelper.getDaoSession().getDatabase(), true);
        // The collector goes straight onto the underlying bus, while components go through the
        // holder's own register.
        EventBusHolder.getInstance().getBus().register(events);
        components = new BaseComponent[]{new KryptonComponent(), new PrizeLogicComponent(), new PromotionComponent()};
        for (BaseComponent component : components) {
            EventBusHolder.getInstance().register(component);
        }
        // Posted only after every component is registered, so each of them receives the
        // start-client response before any test request.
        EventBusHolder.getInstance().getBus().post(new StartClientResponseEvent(new StartClientRequestEvent()));
    }

    @After
    public void tearDown() throws Exception {
        EventBusHolder.getInstance().getBus().unregister(events);
        for (BaseComponent component : components) {
            EventBusHolder.getInstance().unregister(component);
        }
        krypton.shutdown();
        catalog.shutdown();
    }

    private void post(BaseEvent event) {
        EventBusHolder.getInstance().getBus().post(event);
    }

    @Test
    public void catalogIsAnsweredAndThePricingSyncStoredFromTheConfiguredServer() throws Exception {
        // Two empty productCategories entries are expected to come back as two entries in
        // result.products.
        catalog.enqueue(new MockResponse().setBody("{\"productCategories\":[{},{}]}"));
        KryptonCatalogRequestEvent request = new KryptonCatalogRequestEvent();
        request.siteId = "ATT";
        request.setTag("home");
        post(request);

        KryptonCatalogResponseEvent response = events.next(KryptonCatalogResponseEvent.class);
        // The response carries the request's transaction id and tag, which is how a caller matches
        // it to its request.
        assertEquals(request.getTransactionId(), response.getTransactionId());
        assertEquals("home", response.getTag());
        assertNull(response.response.error);
        assertEquals(2, response.response.result.products.size());
        // takeRequest returns the first request the catalog server recorded, here the catalog call
        // with siteId in its query.
        HttpUrl url = catalog.takeRequest().getRequestUrl();
        assertEquals("/v2/getCatalog", url.encodedPath());
        assertEquals("ATT", url.queryParameter("siteId"));

        // One priced SKU, so exactly one CatalogPrice row is expected after the sync.
        catalog.enqueue(new MockResponse().setBody("[{\"sku\":\"SM-1\",\"displayName\":\"Phone\"}]"));
        KryptonPricingSyncRequestEvent sync = new KryptonPricingSyncRequestEvent();
        sync.segmentId = "seg-1";
        post(sync);

        // The pricing sync yields two SyncCompleteEvents in order: first with dbUpdated false once
        // fetched, then with dbUpdated true once stored.
        SyncCompleteEvent fetched = events.next(SyncCompleteEvent.class);
        assertTrue(fetched.isPricingSync());
        // Boxed because the event's transaction id is compared as a Long against the request's
        // value.
        assertEquals(Long.valueOf(sync.getTransactionId()), fetched.getTransactionId());
        assertFalse(fetched.dbUpdated);
        assertTrue("then stored", events.next(SyncCompleteEvent.class).dbUpdated);
        List<CatalogPrice> prices = DBHelper.getCatalogPriceDao().loadAll();
        assertEquals(1, prices.size());
        assertEquals("SM-1", prices.get(0).getSku());
        url = catalog.takeRequest().getRequestUrl();
        assertEquals("/v2/getPricing", url.encodedPath());
        assertEquals("seg-1", url.queryParameter("segmentId"));
        // No request reached krypton, since setUp posted the start-client response directly and
        // both sync calls went to the catalog server.
        assertEquals(0, krypton.getRequestCount());
    }

    @Test
    public void promotionListAndDetailsAreAnsweredFromKrypton() throws Exception {
        // The catalog server answers the promotion list with a single promotion, P-1.
        catalog.enqueue(new MockResponse().setBody("{\"promotions\":[{\"promoId\":\"P-1\",\"title\":\"Trade up\"}]}"));
        // the prize logic server knows no submissions of the device
        krypton.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(400)
                        .setBody("{\"result\":{\"name\":\"NOT_FOUND\",\"code\":7,\"msg\":\"no submissions\"}}");
            }
        });

        // the device id the submission statuses are asked for
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "3520");
        // The list arrives despite the 400 from the submission lookup, holding P-1 as the only
        // promotion.
        PromotionGetAllValidInput input = new PromotionGetAllValidInput();
        post(new PromotionBusRequest(input));
        PromotionBusGetAllValidResponse list = events.next(PromotionBusGetAllValidResponse.class);
        assertEquals(input.getId(), list.getId());
        List<KryptonPromotionItem> promotions = list.getResult();
        assertEquals(1, promotions.size());
        assertEquals("P-1", promotions.get(0).getPromoId());

        // Asks for the details of the promotion already in the list.
        post(new PromotionBusRequest(new PromotionGetDetailsInput("P-1")));
        PromotionBusGetDetailsResponse details = events.next(PromotionBusGetDetailsResponse.class);
        assertEquals("P-1", details.getResult().getPromoId());
        // A null code means the details response carries no error.
        assertNull(details.getCode());
        RecordedRequest promotion = catalog.takeRequest();
        assertEquals("/v3/getPromotion", promotion.getRequestUrl().encodedPath());
        assertNotNull(promotion.getRequestUrl().queryParameter("model"));
        // Only one catalog request in the whole test: the details are served without a second call
        // to the catalog server.
        assertEquals("the details come from the list already fetched", 1, catalog.getRequestCount());
    }

    @Test
    public void aServerErrorReachesTheResponse() throws Exception {
        // A 503 with a plain-text body, not JSON.
        catalog.enqueue(new MockResponse().setResponseCode(503).setBody("down"));
        KryptonCatalogRequestEvent request = new KryptonCatalogRequestEvent();
        post(request);

        KryptonCatalogResponseEvent response = events.next(KryptonCatalogResponseEvent.class);
        assertEquals(request.getTransactionId(), response.getTransactionId());
        // The HTTP status becomes the error code and no result is set, while the transaction id
        // still matches the request.
        assertEquals(503, response.response.error.code);
        assertNull(response.response.result);
    }
}
