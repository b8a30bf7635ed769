/*
 * Robolectric tests for the sync services. One test checks that SyncAdapterService returns a
 * binder and that running SyncAdapter.onPerformSync posts catalog and pricing sync requests to the
 * bus with no I/O errors counted. The other checks that the authenticator service binds. Events
 * records every event the bus delivers to its BaseEvent handler.
 */
package com.sec.android.milksdk.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.app.Application;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.IBinder;


import com.sec.android.milksdk.core.net.krypton.event.KryptonCatalogSyncRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonPricingSyncRequestEvent;
import com.sec.android.milksdk.core.platform.BaseEvent;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sync the system runs through SyncAdapterService: it asks the SDK to sync the catalog and the
 * prices; the authenticator service binds for the sync account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SyncAdapterTest {

    public static class Events {
        /**
         * CopyOnWriteArrayList lets the bus add events while the test streams over the list.
         */
        final List<BaseEvent> events = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(BaseEvent event) {
            events.add(event);
        }
    }

    private final Events events = new Events();

    @Before
    public void setUp() {
        EventBusHolder.init(org.robolectric.RuntimeEnvironment.getApplication());
        EventBusHolder.getInstance().getBus().register(events);
    }

    @After
    public void tearDown() {
        EventBusHolder.getInstance().getBus().unregister(events);
    }

    @Test
    public void syncAsksTheSdkForCatalogAndPrices() {
        // Robolectric runs the service's onCreate before onBind; a non-null binder means the
        // service built what it hands to the system.
        IBinder binder = Robolectric.buildService(SyncAdapterService.class).create().get().onBind(new Intent());
        assertNotNull(binder);
        SyncAdapter adapter = new SyncAdapter(org.robolectric.RuntimeEnvironment.getApplication(), true);
        SyncResult result = new SyncResult();
        // The checks right after this call rely on both requests having been posted by the time it
        // returns, since nothing waits for them.
        adapter.onPerformSync(new Account("shop", "com.samsung.ecomm.sync"), new Bundle(), "com.samsung.ecomm.sync.provider", null, result);
        assertTrue(events.events.stream().anyMatch(e -> e instanceof KryptonCatalogSyncRequestEvent));
        assertTrue(events.events.stream().anyMatch(e -> e instanceof KryptonPricingSyncRequestEvent));
        // SyncResult counts I/O failures in stats; zero means the sync recorded none.
        assertEquals(0, result.stats.numIoExceptions);
    }

    @Test
    public void authenticatorServiceBindsForTheSyncAccount() {
        IBinder binder = Robolectric.buildService(SyncAuthenticatorService.class).create().get().onBind(new Intent());
        assertNotNull(binder);
    }
}
