/*
 * Exercises SkuHandler without the SDK's full init. setUp creates Globals, loads and applies a
 * configuration pointing the api domain at a MockWebServer that records every path and answers
 * 401, starts the handler with file images, and seeds two SKU records (a ring one with two items,
 * a bracelet one with one) on a single worker thread. The handler answers on the main looper, so
 * await idles Robolectric's main looper until an answer lands. One test lists the stored ring
 * product; the other runs a sync, a listing during it and an update check, then checks that only
 * init requests went out and the stored product is unchanged.
 */
package com.renvivel.perfectlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuDbHelper;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ymk.ConfigurationFile;
import com.renvivel.perfectlib.ymk.Globals;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The SKU handler (started as the SDK's init starts it): the stored products of an effect listed
 * with their items; its server work (the SKU list sync and the update check) stops at the licence
 * (init) service, whose stand-in on this machine refuses, leaving the stored products as they were.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SkuHandlerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MockWebServer server;
    /**
     * Guarded by synchronized because the dispatcher adds from server threads while the test
     * reads.
     */
    private final List<String> paths = new ArrayList<>();
    /**
     * Database writes go through this single thread, keeping them off the main thread.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() throws Exception {
        // The library's application globals are set up before the configuration is loaded and the
        // handler started.
        new Globals(RuntimeEnvironment.getApplication()).onCreate();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (paths) {
                    paths.add(request.getPath());
                }
                // the licence (init) service's stand-in refuses every app
                return new MockResponse().setResponseCode(401);
            }
        });
        server.start();
        final File config = tmp.newFile("config.json");
        try (FileWriter out = new FileWriter(config)) {
            out.write("{\"api_key\":\"test-key\",\"platform\":\"Android\",\"product\":\"shop\",\"version\":\"1.0\","
                    + "\"version_type\":\"for test\",\"domains\":{\"api\":\"" + server.url("/api") + "\"}}");
        }
        // The file is loaded and then applied; the api domain takes effect only after apply.
        ConfigurationFile.load(false, config.getPath());
        ConfigurationFile.apply();
        SkuHandler.init(Configuration.ImageSource.FILE);
        // get waits up to 30 seconds for the seeding and rethrows any save failure as
        // ExecutionException, so setUp fails rather than testing an empty table.
        worker.submit(() -> {
            // featureType maps an effect to the stored type; sku-2 gets the bracelet type, so a
            // ring listing must leave it out.
            SkuDbHelper.saveSku(YMKDatabase.getWritableDatabase(), record("sku-1", SkuHandler.featureType(PerfectEffect.RING), "item-1", "item-2"));
            SkuDbHelper.saveSku(YMKDatabase.getWritableDatabase(), record("sku-2", SkuHandler.featureType(PerfectEffect.BRACELET), "item-3"));
            return null;
        }).get(30, TimeUnit.SECONDS);
    }

    @After
    public void tearDown() throws Exception {
        // The handler is released first, then the worker and the server.
        SkuHandler.release();
        worker.shutdown();
        server.shutdown();
    }

    /**
     * Builds a record named "name " + guid, with lastModified 1000 and one ItemRecord per item
     * guid in the given order; no items gives an empty list.
     */
    private static SkuRecord record(String guid, String type, String... items) {
        final SkuRecord record = new SkuRecord();
        record.skuGUID = guid;
        record.skuName = "name " + guid;
        record.type = type;
        record.lastModified = 1000;
        record.items = new ArrayList<>();
        for (String item : items) {
            final SkuRecord.ItemRecord itemRecord = new SkuRecord.ItemRecord();
            itemRecord.itemGUID = item;
            record.items.add(itemRecord);
        }
        return record;
    }

    /** Runs the main looper (where the handler answers) until the answer came. */
    private static <T> T await(AtomicReference<T> answer) throws Exception {
        // After 30 seconds without an answer the loop ends and null is returned, so a missing
        // callback fails an assertion instead of hanging the run.
        final long end = System.currentTimeMillis() + 30_000;
        while (answer.get() == null && System.currentTimeMillis() < end) {
            // idle runs every task queued on the main looper, where the callbacks are posted; the
            // short sleep lets background work progress between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer.get();
    }

    /**
     * Lists the ring effect's stored products and turns a failure callback into an AssertionError
     * that carries the cause.
     */
    private List<ProductInfo> list() throws Exception {
        final AtomicReference<Object> answer = new AtomicReference<>();
        SkuHandler.getInstance().getListByEffect(PerfectEffect.RING, new SkuHandler.GetListCallback() {
            @Override
            public void onSuccess(List<ProductInfo> productInfos) {
                answer.set(productInfos);
            }

            @Override
            public void onFailure(Throwable error) {
                answer.set(error);
            }
        });
        final Object result = await(answer);
        if (result instanceof Throwable) {
            throw new AssertionError("listing failed", (Throwable) result);
        }
        @SuppressWarnings("unchecked")
        final List<ProductInfo> products = (List<ProductInfo>) result;
        return products;
    }

    @Test
    public void theStoredProductsOfAnEffectAreListedWithTheirItems() throws Exception {
        final List<ProductInfo> products = list();

        // One product: sku-2 is stored under the bracelet type.
        assertEquals(1, products.size());
        assertEquals("sku-1", products.get(0).getGuid());
        assertEquals("name sku-1", products.get(0).getName());
        final List<String> items = new ArrayList<>();
        for (SkuInfo sku : products.get(0).getSkus()) {
            items.add(sku.getGuid());
        }
        // The items come back in the order they were saved, item-1 then item-2.
        assertEquals(Arrays.asList("item-1", "item-2"), items);
    }

    @Test
    public void withTheLicenceRefusedTheSyncAndTheUpdateCheckFailAndTheStoredProductsStay() throws Exception {
        final AtomicReference<Object> sync = new AtomicReference<>();
        // The sync's answer is not awaited yet, so the listing below is issued while the sync is
        // still running.
        SkuHandler.getInstance().syncSkuListByEffect(PerfectEffect.RING, new SkuHandler.SyncServerCallback() {
            @Override
            public void onSuccess() {
                sync.set("synced");
            }

            @Override
            public void onFailure(Throwable error) {
                sync.set(error);
            }

            @Override
            public void progress(double progress) {
            }
        });
        // while the sync runs, the stored list is not given
        final AtomicReference<Object> during = new AtomicReference<>();
        SkuHandler.getInstance().getListByEffect(PerfectEffect.RING, new SkuHandler.GetListCallback() {
            @Override
            public void onSuccess(List<ProductInfo> productInfos) {
                during.set(productInfos);
            }

            @Override
            public void onFailure(Throwable error) {
                during.set(error);
            }
        });
        // The listing is refused with IllegalStateException because the sync has not finished.
        assertTrue(await(during) instanceof IllegalStateException);
        // The sync ends in failure because the init service answers 401.
        assertTrue(await(sync) instanceof Throwable);

        final AtomicReference<Object> check = new AtomicReference<>();
        SkuHandler.getInstance().checkNeedToUpdateByEffect(PerfectEffect.RING, new SkuHandler.CheckNeedToUpdateCallback() {
            @Override
            public void onSuccess(boolean needToUpdate) {
                check.set(needToUpdate);
            }

            @Override
            public void onFailure(Throwable error) {
                check.set(error);
            }
        });
        // The update check fails the same way, since it too first needs init.
        assertTrue(await(check) instanceof Throwable);

        // The stored ring product is still listed after both failures.
        assertEquals("sku-1", list().get(0).getGuid());
        synchronized (paths) {
            // Any recorded path other than init fails here with that path as the message, proving
            // no SKU request went out.
            for (String path : paths) {
                assertTrue(path, path.startsWith("/api/service/V2/init.action?"));
            }
        }
    }
}
