/*
 * Robolectric test that drives the start-client component through app mode switches over the event
 * bus, checking each step by the events the component posts. setUp points the start-client
 * endpoint at a MockWebServer that answers every request with "{}", initialises the bus and the
 * greenDAO tables, and starts in B2C with the B2B flag off. It then registers the component and an
 * Events subscriber that queues switch results and the two sync requests. The single test posts
 * requests in sequence and reads events back in arrival order, so each step depends on the mode,
 * flag and pending switch left by the step before it.
 */
package com.sec.android.milksdk.core.net.startclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sec.android.milksdk.core.db.helpers.DBHelper;
import com.sec.android.milksdk.core.db.model.greenDaoModel.DaoMaster;
import com.sec.android.milksdk.core.models.AppMode;
import com.sec.android.milksdk.core.net.krypton.event.KryptonCatalogSyncRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonPricingSyncRequestEvent;
import com.sec.android.milksdk.core.platform.BaseEvent;
import com.sec.android.milksdk.core.platform.EventBusHolder;
import com.sec.android.milksdk.core.util.FeatureFlags;
import com.samsung.ecomm.api.krypton.KryptonStartClientEndPoint;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import appmode.AppModeSwitchCompleteEvent;
import appmode.AppModeSwitchRequest;
import appmode.AppModeSwitchResultEvent;
import broadcast.BroadcastActions;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import syncevent.SyncCompleteEvent;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The start-client component's app mode switch: refused while disabled or while another runs,
 * answered at once for the current mode, otherwise the data cleared and the switch reported done
 * once both syncs it asked for have completed, then again once their data is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppModeSwitchTest {

    /**
     * Subscribes only to the three event types the test reads back, so the queue's order is the
     * order in which the component posted those three.
     */
    public static class Events {
        final BlockingQueue<BaseEvent> queue = new LinkedBlockingQueue<>();

        @Subscribe
        public void on(AppModeSwitchResultEvent event) {
            queue.add(event);
        }

        @Subscribe
        public void on(KryptonCatalogSyncRequestEvent event) {
            queue.add(event);
        }

        @Subscribe
        public void on(KryptonPricingSyncRequestEvent event) {
            queue.add(event);
        }

        <T> T next(Class<T> type) throws InterruptedException {
            // Waits up to 20 seconds so that events posted from other threads still arrive; a null
            // means nothing came, and the assertion fails naming the expected type.
            BaseEvent event = queue.poll(20, TimeUnit.SECONDS);
            assertNotNull("no " + type.getSimpleName(), event);
            // assertSame on the class demands the exact type, not a subclass, so an event arriving
            // out of the expected order fails here rather than being skipped.
            assertSame(type, event.getClass());
            return type.cast(event);
        }
    }

    private MockWebServer web;
    private StartClientComponent component;
    private final Events events = new Events();

    @Before
    public void setUp() throws Exception {
        web = new MockWebServer();
        // Every request, whatever its path, gets an empty JSON object, so any network call the
        // component makes succeeds without content.
        web.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setBody("{}");
            }
        });
        web.start();
        KryptonStartClientEndPoint.setStartClientEndPoint(web.url("/").toString());
        EventBusHolder.init(RuntimeEnvironment.getApplication());
        // The helper instance is not kept; the next line reaches the database only through the
        // static DBHelper.getDaoSession().
        new DBHelper(RuntimeEnvironment.getApplication(), "hobbesEcom", null);
        // The true argument is greenDAO's ifNotExists flag, so the tables are created only where
        // they are missing.
        DaoMaster.createAllTables(DBHelper.getDaoSession().getDatabase(), true);
        // Current mode B2C with the B2B flag off is the state the first two requests of the test
        // depend on.
        AppMode.B2C.setCurrent();
        FeatureFlags.set(FeatureFlags.B2B, false);
        component = new StartClientComponent();
        // The component is registered through EventBusHolder and the collector directly on the
        // bus; tearDown undoes each the same way.
        EventBusHolder.getInstance().register(component);
        EventBusHolder.getInstance().getBus().register(events);
    }

    @After
    public void tearDown() throws Exception {
        EventBusHolder.getInstance().getBus().unregister(events);
        EventBusHolder.getInstance().unregister(component);
        web.shutdown();
    }

    private void post(BaseEvent event) {
        EventBusHolder.getInstance().getBus().post(event);
    }

    @Test
    public void switchIsRefusedOrAnsweredOrRunsUntilBothSyncsComplete() throws Exception {
        // With the B2B flag off, a request for B2B is refused with RejectDisabled, and the result
        // carries the very request object that was posted.
        AppModeSwitchRequest disabled = new AppModeSwitchRequest(AppMode.B2B);
        post(disabled);
        AppModeSwitchResultEvent refused = events.next(AppModeSwitchResultEvent.class);
        assertSame(disabled, refused.getRequest());
        assertEquals(AppModeSwitchResultEvent.Result.RejectDisabled, refused.getResult());

        // Asking for the mode already current gets Succeeded with no sync request posted before
        // it, since next() would fail on any other type.
        post(new AppModeSwitchRequest(AppMode.B2C));
        assertEquals("the current mode needs no work", AppModeSwitchResultEvent.Result.Succeeded,
                events.next(AppModeSwitchResultEvent.class).getResult());

        // Once the flag is on, the same kind of request proceeds: a catalog sync request and then
        // a pricing sync request are posted, and each transaction id is kept for matching
        // completions.
        FeatureFlags.set(FeatureFlags.B2B, true);
        AppModeSwitchRequest toB2b = new AppModeSwitchRequest(AppMode.B2B);
        post(toB2b);
        long catalogSync = events.next(KryptonCatalogSyncRequestEvent.class).getTransactionId();
        long pricingSync = events.next(KryptonPricingSyncRequestEvent.class).getTransactionId();
        // The mode has already changed while both syncs are still outstanding.
        assertSame(AppMode.B2B, AppMode.getCurrent());
        boolean cleared = false;
        // Robolectric's shadow records every broadcast sent; one with the data-cleared action is
        // enough.
        for (Intent broadcast : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            cleared |= BroadcastActions.ACTION_DATA_CLEARED.equals(broadcast.getAction());
        }
        assertTrue("the app is told its data was cleared", cleared);

        // While the B2B switch waits on its syncs, a second request is refused with
        // RejectConcurrentRequest.
        post(new AppModeSwitchRequest(AppMode.B2C));
        assertEquals(AppModeSwitchResultEvent.Result.RejectConcurrentRequest,
                events.next(AppModeSwitchResultEvent.class).getResult());

        // Completions are matched by type and transaction id: a pricing completion carrying the
        // catalog id does not count, so nothing is posted within 500 ms.
        post(new SyncCompleteEvent(SyncCompleteEvent.SyncType.CATALOG, catalogSync, false));
        post(new SyncCompleteEvent(SyncCompleteEvent.SyncType.PRICING, catalogSync, false));
        assertNull("one sync still runs", events.queue.poll(500, TimeUnit.MILLISECONDS));
        // The pricing completion with its own id is the last one missing, so Succeeded is then
        // reported for the original request.
        post(new SyncCompleteEvent(SyncCompleteEvent.SyncType.PRICING, pricingSync, false));
        AppModeSwitchResultEvent done = events.next(AppModeSwitchResultEvent.class);
        assertSame(toB2b, done.getRequest());
        assertEquals(AppModeSwitchResultEvent.Result.Succeeded, done.getResult());

        // The same two syncs are reported again with the last flag true, after which the test
        // expects an AppModeSwitchCompleteEvent for the original request.
        post(new SyncCompleteEvent(SyncCompleteEvent.SyncType.CATALOG, catalogSync, true));
        post(new SyncCompleteEvent(SyncCompleteEvent.SyncType.PRICING, pricingSync, true));
        AppModeSwitchCompleteEvent stored = events.next(AppModeSwitchCompleteEvent.class);
        assertSame(toB2b, stored.getRequest());
        // Nothing else may follow, so no extra result or sync request was posted along the way.
        assertTrue(events.queue.isEmpty());
    }
}
