/*
 * Runs the SKU-set sync and the SKU metadata requests against a local server whose licence call
 * returns 401. This shows that both stop after the licence step and that the SKU requests check
 * their guid lists before sending anything. It then stores SKU-set answers straight into the
 * database, through the lookup's insert method. It checks which sets and items remain when sets
 * that are no longer listed are removed or kept. setUp queues exactly one 401 and points the
 * configuration's api domain at the server. A test that needs a second response queues it itself.
 */
package com.renvivel.perfectlib.ph.unit.sku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.renvivel.perfectlib.exceptions.AuthorizationFailedException;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetItem;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetItemDao;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetResponse;
import com.renvivel.perfectlib.ph.kernelctrl.sku.SkuManager;
import com.renvivel.perfectlib.ph.kernelctrl.sku.SkuMetadataResult;
import com.renvivel.perfectlib.ph.template.EffectTemplates;
import com.renvivel.perfectlib.ymk.ConfigurationFile;
import com.renvivel.perfectlib.ymk.Globals;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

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
 * The SKU-set sync and the SKU metadata requests: the licence (init) service's stand-in refuses,
 * so both stop there; the storing of the sets the server gives starts behind that check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SkuSetSyncTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each test gets a new server, so request counts start at zero.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        new Globals(RuntimeEnvironment.getApplication()).onCreate();
        server = new MockWebServer();
        // the licence (init) service's stand-in refuses every app
        server.enqueue(new MockResponse().setResponseCode(401));
        server.start();
        final File config = tmp.newFile("config.json");
        try (FileWriter out = new FileWriter(config)) {
            // The api domain is the server's /api URL, so the init call arrives as
            // /api/service/V2/init.action.
            out.write("{\"api_key\":\"test-key\",\"platform\":\"Android\",\"product\":\"shop\",\"version\":\"1.0\","
                    + "\"version_type\":\"for test\",\"domains\":{\"api\":\"" + server.url("/api") + "\"}}");
        }
        ConfigurationFile.load(false, config.getPath());
        ConfigurationFile.apply();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static List<SkuSetResponse.SkuSetInfo> sets(String json) {
        // Parses an answer in the server's JSON form and returns only its list of sets.
        return GsonBaseResponse.GSON.fromJson(json, SkuSetResponse.class).getSkuSets();
    }

    /**
     * Runs the insert on the io scheduler and waits at most 30 seconds. When removeOthers is true,
     * stored sets that are missing from the list are deleted.
     */
    private static void store(List<SkuSetResponse.SkuSetInfo> sets, boolean removeOthers) {
        EffectTemplates.TemplateSkuSetLookup.insertSkuSets(sets, removeOthers).subscribeOn(Schedulers.io())
                .blockingAwait(30, TimeUnit.SECONDS);
    }

    /**
     * Uses a new single-thread executor each call; a failure in the work comes back as an
     * ExecutionException.
     */
    private static <T> T onWorker(java.util.concurrent.Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get(30, TimeUnit.SECONDS);
    }

    @Test
    public void refusedLicenceStopsTheSyncAndTheSkuRequests() throws Exception {
        try {
            // Blocks until the sync ends; the 401 from the init call comes out as an
            // AuthorizationFailedException carrying that status.
            SkuSetUnit.querySkuSetListAndInsertToDB(new DownloadTaskCancelable("test")).blockingAwait(30, TimeUnit.SECONDS);
            fail("the SKU sets were asked without a licence");
        } catch (AuthorizationFailedException e) {
            assertEquals(401, e.getStatusCode());
        }
        // The SKU request makes its own init call, so a second 401 is queued for it.
        server.enqueue(new MockResponse().setResponseCode(401));
        // a SKU request gives the refusal as its result's error, and is not asked again
        final SkuMetadataResult<List<SkuRecord>> result = SkuManager.requestSkuMetadataByGuids(Collections.singletonList("sku-1"), 0,
                new SkuManager.SkuRequestOptions.Builder().build()).blockingGet();
        // The refusal comes back as the result's error instead of being thrown.
        assertTrue(String.valueOf(result.getError()), result.getError() instanceof AuthorizationFailedException);
        // Two requests in all, and the next two lines show both were init calls. Neither the sync
        // nor the SKU request went past the licence step.
        assertEquals(2, server.getRequestCount());
        assertTrue(server.takeRequest().getPath().startsWith("/api/service/V2/init.action?"));
        assertTrue(server.takeRequest().getPath().startsWith("/api/service/V2/init.action?"));
    }

    @Test
    public void skuRequestsWithoutGuidsAreRefused() {
        // An empty guid list is turned down before any request, with an IllegalArgumentException
        // as the result's error.
        final SkuMetadataResult<List<SkuRecord>> none = SkuManager.requestSkuMetadataByGuids(Collections.<String>emptyList(), 0,
                new SkuManager.SkuRequestOptions.Builder().build()).blockingGet();
        assertTrue(none.getError() instanceof IllegalArgumentException);
        final List<String> blank = new ArrayList<>(Arrays.asList("", null));
        try {
            // Shade ids that are only an empty string and a null make the call throw
            // IllegalArgumentException instead of returning an error.
            SkuManager.requestSkuMetadataByShadeIds(blank, 0, new SkuManager.SkuRequestOptions.Builder().build()).blockingGet();
            fail("blank shade ids were asked");
        } catch (IllegalArgumentException expected) {
        }
        // Neither call reached the server, so the queued 401 is still unused.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void skuSetsAreStoredWithTheirItemsAndSetsNoLongerListedAreRemoved() throws Exception {
        store(sets("{\"status\":\"OK\",\"results\":["
                + "{\"skuSetId\":\"set-1\",\"type\":\"lipstick\",\"relatedSkus\":[{\"skuGuid\":\"sku-1\"}],\"patternGuids\":[\"pat-1\"]},"
                + "{\"skuSetId\":\"set-2\",\"type\":\"ring\",\"accessories\":[{\"skuGuid\":\"sku-2\",\"itemGuid\":\"item-2\"}]}]}"), true);
        // The set's type is stored and returned by buildSkuSetSku.
        assertEquals("lipstick", onWorker(() -> SkuSetUnit.buildSkuSetSku("set-1")).getType());
        final List<SkuSetItem> items = new ArrayList<>(onWorker(() -> SkuSetItemDao.getBySkuSetId(YMKDatabase.getReadableDatabase(), "set-2")));
        assertEquals(1, items.size());
        assertEquals("sku-2", items.get(0).getSkuGuid());
        assertEquals("item-2", items.get(0).getItemGuid());

        // A second answer that lists only set-2, with no accessories and no status field.
        final List<SkuSetResponse.SkuSetInfo> onlySet2 = sets("{\"results\":[{\"skuSetId\":\"set-2\",\"type\":\"ring\"}]}");
        // kept when the others are not to be removed
        store(onlySet2, false);
        assertEquals("lipstick", onWorker(() -> SkuSetUnit.buildSkuSetSku("set-1")).getType());
        // Now removeOthers is true, so set-1, which this answer does not list, is deleted.
        store(onlySet2, true);
        try {
            onWorker(() -> SkuSetUnit.buildSkuSetSku("set-1"));
            fail("a removed SKU set was found");
        } catch (java.util.concurrent.ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalArgumentException);
        }
        // set-2 is still stored, with its type from the latest answer.
        assertEquals("ring", onWorker(() -> SkuSetUnit.buildSkuSetSku("set-2")).getType());
        // the set's items are those of its last answer
        assertEquals(0, onWorker(() -> SkuSetItemDao.getBySkuSetId(YMKDatabase.getReadableDatabase(), "set-2")).size());
    }
}
