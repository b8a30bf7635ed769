package com.renvivel.perfectlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Pair;

import com.renvivel.perfectlib.exceptions.AuthorizationFailedException;
import com.renvivel.perfectlib.exceptions.ProductMappingFailedException;
import com.renvivel.perfectlib.ph.database.mcsdk.IdRow;
import com.renvivel.perfectlib.ph.database.mcsdk.ProductMappingDatabase;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sdk.SdkResponse;
import com.renvivel.perfectlib.ymk.ConfigurationFile;
import com.renvivel.perfectlib.ymk.Globals;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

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
 * The product-ID mapping: the table is synced from the server's mapping answer (behind the
 * licence check, which the init service's stand-in on this machine refuses) and maps a product
 * ID and shade ID to the SKU and SKU item GUIDs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProductMappingUtilityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MockWebServer server;
    // the mapping database is used off the main thread only
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() throws Exception {
        new Globals(RuntimeEnvironment.getApplication()).onCreate();
        server = new MockWebServer();
        // the licence (init) service's stand-in refuses every app
        server.enqueue(new MockResponse().setResponseCode(401));
        server.start();
        final File config = tmp.newFile("config.json");
        try (FileWriter out = new FileWriter(config)) {
            out.write("{\"api_key\":\"test-key\",\"platform\":\"Android\",\"product\":\"shop\",\"version\":\"1.0\","
                    + "\"version_type\":\"for test\",\"domains\":{\"api\":\"" + server.url("/api") + "\"}}");
        }
        ConfigurationFile.load(false, config.getPath());
        ConfigurationFile.apply();
        SettingHelper.setCountryCode("US");
    }

    @After
    public void tearDown() throws Exception {
        worker.shutdown();
        server.shutdown();
    }

    private <T> T onWorker(Callable<T> work) throws Exception {
        return worker.submit(work).get(30, TimeUnit.SECONDS);
    }

    private static SdkResponse.Sku sku(String json) {
        return GsonBaseResponse.GSON.fromJson(json, SdkResponse.Sku.class);
    }

    @Test
    public void syncedMappingReplacesTheTableButARefusedLicenceLeavesItAsItWas() throws Exception {
        final List<Pair<String, List<SdkResponse.Sku>>> answer = Collections.singletonList(new Pair<>("lipstick", Arrays.asList(
                sku("{\"skuGUID\":\"sku-1\",\"productId\":\"P1\",\"items\":[{\"skuItemGUID\":\"item-1\",\"shadetId\":\"S1\"},"
                        + "{\"skuItemGUID\":\"\",\"shadetId\":\"S2\"}]}"),
                sku("{\"skuGUID\":\"sku-2\",\"productId\":\"\",\"items\":[{\"skuItemGUID\":\"item-3\",\"shadetId\":\"S3\"}]}"))));
        onWorker(() -> {
            ProductMappingDatabase.getInstance().insert(Collections.singletonList(new IdRow("blush", "old", "P0", "old-item", "S0")));
            ProductMappingUtility.updateMappingConsumer.accept(answer);
            return null;
        });

        // the answer's rows replace the table; rows with an empty id are left out
        final IdRow byShade = onWorker(() -> ProductMappingUtility.getIdRowSingle("", "S1").blockingGet());
        assertEquals("sku-1", byShade.getSkuGuid());
        assertEquals("item-1", byShade.getSkuItemGuid());
        assertEquals("sku-1", onWorker(() -> ProductMappingUtility.getIdRowSingle("P1", "S1").blockingGet()).getSkuGuid());
        assertSame(IdRow.EMPTY, onWorker(() -> ProductMappingUtility.getIdRowSingle("P0", "").blockingGet()));
        assertSame(IdRow.EMPTY, onWorker(() -> ProductMappingUtility.getIdRowSingle("", "S3").blockingGet()));

        // the sync asks the licence first; refused, it fails and the table keeps its rows
        try {
            ProductMappingUtility.syncProductMappings(Collections.singletonList("lipstick")).blockingAwait(30, TimeUnit.SECONDS);
            fail("the mapping was synced without a licence");
        } catch (AuthorizationFailedException e) {
            assertEquals(401, e.getStatusCode());
        }
        assertEquals(1, server.getRequestCount());
        assertTrue(server.takeRequest().getPath().startsWith("/api/service/V2/init.action?"));
        assertEquals("item-1", onWorker(() -> ProductMappingUtility.getIdRowSingle("P1", "").blockingGet()).getSkuItemGuid());
    }

    @Test
    public void requiredMappingFailsForUnknownOrMissingIds() throws Exception {
        for (String[] ids : new String[][] {{"", ""}, {"P9", ""}, {"P9", "S9"}}) {
            try {
                onWorker(() -> ProductMappingUtility.requireIdRowSingle(ids[0], ids[1]).blockingGet());
                fail("mapped " + Arrays.toString(ids));
            } catch (ExecutionException e) {
                assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof ProductMappingFailedException);
            }
        }
        assertFalse(server.getRequestCount() > 0);
    }
}
