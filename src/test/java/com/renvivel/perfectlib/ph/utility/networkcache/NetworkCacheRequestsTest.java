/*
 * Exercises the network cache's request builders, providers and response converters against a
 * local MockWebServer whose dispatcher picks its answer from the request path. setUp points the
 * configuration's api domain at that server, so every request the library builds reaches the
 * dispatcher. One test calls a builder's own build() and meets the refused init call. The others
 * send through send or a RequestTask started on initDone, and their first recorded request is the
 * data request itself. Database work is handed to the single worker thread through onWorker, and
 * its assertions fail the test from there.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Pair;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.network.RequestTask;
import com.renvivel.common.network.ResponseConverter;
import com.renvivel.common.utility.CacheStrategies;
import com.renvivel.perfectlib.exceptions.AuthorizationFailedException;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.makeupcam.template.ColorInfo;
import com.renvivel.perfectlib.ph.database.ymk.makeup.LookMetadata;
import com.renvivel.perfectlib.ph.database.ymk.palette.PaletteInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuMetadataParser;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import com.renvivel.perfectlib.ph.template.idc.IdcPalette;
import com.renvivel.perfectlib.ymk.ConfigurationFile;
import com.renvivel.perfectlib.ymk.Globals;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.HttpRequestProviderAppender;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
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
 * The network cache's requests against a server on this machine (the configuration file's api
 * domain): the licence (init) service's stand-in refuses, so the SDK's own requests stop there;
 * the rest runs behind that check, on a task manager whose init is done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkCacheRequestsTest {
    /**
     * Holds the config.json written in setUp. JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A new server is made for each test and shut down in tearDown. takeRequest reads its recorded
     * requests in the order they arrived.
     */
    private MockWebServer server;
    // the library's database is used off the main thread only
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * The init future is already complete with null, so tasks started on this manager go straight
     * to their own request.
     */
    private final NetworkTaskManager initDone = new NetworkTaskManager(handler -> Futures.immediateFuture(null));

    /**
     * Two SKUs in a fixed order. The second has no skuName and no lastModified, so the parser must
     * accept missing fields.
     */
    private static final String SKUS = "{\"status\":\"OK\",\"results\":[{\"skuGUID\":\"sku-1\",\"type\":\"lipstick\","
            + "\"skuName\":\"Red\",\"lastModified\":7},{\"skuGUID\":\"sku-2\",\"type\":\"blush\"}]}";
    /**
     * Three entries. pal-1 is complete: one of its colours has no '#' and is padded with spaces,
     * it has two intensities, a French name inside an array, and one pattern. The second entry has
     * an empty id and the third an empty payload, and the converter is expected to drop both.
     */
    private static final String ID_SYSTEM = "{\"result\":["
            + "{\"id\":\"pal-1\",\"lastModified\":5,\"payload\":{\"palette\":{\"attr_guid\":\"pal-1\",\"attr_sku_guid\":\"sku-1\","
            + "\"attr_color_intensities\":\"50,60\",\"colors\":[{\"color\":[\"#ff0000\",\" 00ff00 \"]}],"
            + "\"name\":[{\"def\":\"Reds\",\"fra\":[\"Rouges\"]}],"
            + "\"patterns\":[{\"pattern_guid\":[{\"inner_text\":\"pat-1\",\"attr_color_intensities\":\"40\"}]}]}}},"
            + "{\"id\":\"\",\"payload\":{\"palette\":{\"attr_guid\":\"pal-2\"}}},"
            + "{\"id\":\"pal-3\",\"payload\":{}}]}";
    /**
     * The looks come back in the reverse of the order asked, plus one without a guid, so the test
     * can check reordering and filtering.
     */
    private static final String LOOKS = "{\"results\":[{\"guid\":\"look-2\",\"name\":\"B\"},{\"guid\":\"look-1\",\"name\":\"A\"},"
            + "{\"name\":\"no guid\"}]}";

    @Before
    public void setUp() throws Exception {
        // Runs first in every test, ahead of the configuration load and any database use.
        new Globals(RuntimeEnvironment.getApplication()).onCreate();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getPath includes the query string, so a guids parameter naming sku-broken
                // selects the bodiless 500 below.
                final String path = request.getPath();
                if (path.startsWith("/api/service/V2/getSkuByGuids.action")) {
                    return path.contains("sku-broken") ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(SKUS);
                }
                if (path.startsWith("/api/service/V2/getIdSystemData.action")) {
                    return new MockResponse().setBody(ID_SYSTEM);
                }
                // Matched anywhere in the path, not as a prefix, so any path naming
                // MakeupItemByGuids gets LOOKS.
                if (path.contains("MakeupItemByGuids")) {
                    return new MockResponse().setBody(LOOKS);
                }
                // the licence (init) service's stand-in refuses every app
                return new MockResponse().setResponseCode(401);
            }
        });
        // Started before the configuration is written, because the api domain below embeds the
        // server's URL with its port.
        server.start();
        final File config = tmp.newFile("config.json");
        try (FileWriter out = new FileWriter(config)) {
            // The api domain has the path /api, which is why every dispatcher branch expects paths
            // beginning /api/service/V2/.
            out.write("{\"api_key\":\"test-key\",\"platform\":\"Android\",\"product\":\"shop\",\"version\":\"1.0\","
                    + "\"version_type\":\"for test\",\"domains\":{\"api\":\"" + server.url("/api") + "\"}}");
        }
        ConfigurationFile.load(false, config.getPath());
        ConfigurationFile.apply();
        // The SKU test expects this value as the country query parameter.
        SettingHelper.setCountryCode("US");
    }

    @After
    public void tearDown() throws Exception {
        // The worker is stopped first, so no database task is left running when the server goes
        // away.
        worker.shutdown();
        server.shutdown();
    }

    /**
     * Blocks for at most 30 seconds. A failing assertion inside the callable comes back as an
     * ExecutionException from get, so the test still fails.
     */
    private <T> T onWorker(Callable<T> work) throws Exception {
        return worker.submit(work).get(30, TimeUnit.SECONDS);
    }

    /** Sends one of the builders' requests the way build() does, past the (refused) licence check. */
    private <T> T send(com.renvivel.common.network.HttpRequestProvider provider, ResponseConverter<T> converter) {
        // Wraps the provider in HttpRequestProviderAppender and starts it on initDone. blockingGet
        // then rethrows any request or converter error, which the failure tests catch.
        final Single<T> answer = new RequestTask.Builder<T>(new HttpRequestProviderAppender(provider), converter)
                .start(initDone, null);
        return answer.timeout(30, TimeUnit.SECONDS).blockingGet();
    }

    @Test
    public void refusedLicenceFailsTheCacheRequestsBeforeTheyAreSent() throws Exception {
        try {
            // build() starts on the library's own task manager, so the init call is made first and
            // receives the dispatcher's 401.
            new NetworkCacheRequests.SkuByGuidsBuilder(Collections.singletonList("sku-1"), 0).build()
                    .timeout(30, TimeUnit.SECONDS).blockingGet();
            fail("a SKU request went out without a licence");
        } catch (AuthorizationFailedException e) {
            assertEquals(401, e.getStatusCode());
        }
        // Only the init call reached the server. The SKU request was never sent.
        assertEquals(1, server.getRequestCount());
        assertTrue(server.takeRequest().getPath().startsWith("/api/service/V2/init.action?"));
    }

    @Test
    public void skuMetadataIsAskedByGuidsAndParsed() throws Exception {
        final SkuMetadataParser parser = send(
                SkuByGuidsRequestProvider.create(new NetworkCacheRequests.SkuByGuidsBuilder(Arrays.asList("sku-1", "sku-2"), 0)),
                SkuByGuidsResponseConverter.create());

        // Copied into a list so the SKUs can be checked by index, in the order the server listed
        // them.
        final List<SkuRecord> skus = new ArrayList<>(parser.getSkus());
        assertEquals(2, skus.size());
        assertEquals("sku-1", skus.get(0).skuGUID);
        assertEquals("Red", skus.get(0).skuName);
        assertEquals(7, skus.get(0).lastModified);
        assertEquals("blush", skus.get(1).type);

        final Uri sent = Uri.parse(server.takeRequest().getPath());
        assertEquals("test-key", sent.getQueryParameter("apikey"));
        assertEquals("US", sent.getQueryParameter("country"));
        // The test expects 4.0 no matter which makeup version the builder was given.
        assertEquals("4.0", sent.getQueryParameter("skuformatver"));
        // no makeup version given: the library's own
        assertEquals(String.valueOf(TemplateUtils.MAKEUP_VERSION), sent.getQueryParameter("makeupver"));
        // Passing the parameter as the assertion message shows the actual guids if the check
        // fails.
        assertTrue(sent.getQueryParameter("guids"), sent.getQueryParameter("guids").contains("sku-2"));

        // A makeup version of 5 is sent as "5", while 0 above gave the library's own
        // MAKEUP_VERSION.
        send(SkuByGuidsRequestProvider.create(new NetworkCacheRequests.SkuByGuidsBuilder(Collections.singletonList("sku-1"), 5)),
                SkuByGuidsResponseConverter.create());
        assertEquals("5", Uri.parse(server.takeRequest().getPath()).getQueryParameter("makeupver"));
    }

    @Test
    public void aSkuRequestTheServerFailsEndsInAnErrorNotInNoSkus() throws Exception {
        try {
            final SkuMetadataParser parser = send(
                    SkuByGuidsRequestProvider.create(new NetworkCacheRequests.SkuByGuidsBuilder(Collections.singletonList("sku-broken"), 0)),
                    SkuByGuidsResponseConverter.create());
            fail("a failed SKU request gave " + parser.getSkus());
        } catch (IllegalStateException expected) {
            // the failed GET's empty body reaches the SKU converter, which refuses it
        }
        // The failing request still went out, carrying the broken guid in its query.
        assertTrue(server.takeRequest().getPath().contains("sku-broken"));
    }

    @Test
    public void idSystemPalettesAreParsedIntoTemplateRowsAndStoredOnce() throws Exception {
        // The server returns its fixed three entries whatever ids are asked for. Only pal-1
        // survives conversion.
        final TemplateHelper.TemplateContainer container = send(
                IdSystemDataRequestProvider.create(new NetworkCacheRequests.IdSystemDataBuilder(Arrays.asList("pal-1", "pal-3"))),
                IdSystemDataResponseConverter.create());
        // entries without an id or without a palette are skipped
        final List<Pair<IdcPalette, Long>> palettes = container.getPalettePairs();
        assertEquals(1, palettes.size());
        // The pair's second value is pal-1's lastModified of 5.
        assertEquals(Long.valueOf(5), palettes.get(0).second);
        final IdcPalette palette = palettes.get(0).first;

        onWorker(() -> {
            // The type "eye_shadow" is what makes the item's beauty mode EYE_SHADOW in the check
            // below.
            final TemplateUtils.TemplateBuilder builder = palette.toProcessData(null, "eye_shadow",
                    YMKPrimitiveData.SourceType.DOWNLOAD).get();
            assertEquals(Collections.singleton("sku-1"), builder.skuGuids);
            assertEquals(2, builder.colorInfos.size());
            final ColorInfo red = builder.colorInfos.get(0);
            // "#ff0000" loses its '#' and is upper-cased to FF0000, and " 00ff00 " is trimmed the
            // same way. Intensity 50 is the first value of "50,60".
            assertEquals("FF0000", red.getColor());
            assertEquals("50", red.getIntensity());
            assertEquals("00FF00", builder.colorInfos.get(1).getColor());
            // The palette's name is kept as JSON text in the Name column, with "fra" taking the
            // single string from its array.
            final JSONObject name = new JSONObject(builder.paletteTemplates.get(0).toContentValues().getAsString("Name"));
            assertEquals("Reds", name.getString("def"));
            assertEquals("Rouges", name.getString("fra"));
            assertEquals("pat-1", builder.palettePatterns.get("pal-1").get(0).getPatternGUID());
            final TemplateUtils.TemplateItem item = builder.templateItems.get("pat-1");
            assertEquals(BeautyMode.EYE_SHADOW, item.beautyMode);
            assertEquals(TemplateUtils.TemplateItem.IdType.ID_SYSTEM, item.idType);

            final SQLiteDatabase db = YMKDatabase.getWritableDatabase();
            // Storing pal-1 here is what makes the second DOWNLOAD parse below return nothing.
            PaletteInfoDao.insertPalette(db, builder.paletteTemplates.get(0), builder.palettePatterns.get("pal-1"));
            assertTrue(PaletteInfoDao.exists(db, "pal-1"));
            // a downloaded palette already stored is not parsed again, unless a SKU brings it
            final Optional<TemplateUtils.TemplateBuilder> again = palette.toProcessData(null, "eye_shadow",
                    YMKPrimitiveData.SourceType.DOWNLOAD);
            assertFalse(again.isPresent());
            assertTrue(palette.toProcessData(null, "eye_shadow", YMKPrimitiveData.SourceType.SKU).isPresent());
            return null;
        });
        final Uri sent = Uri.parse(server.takeRequest().getPath());
        // pal-3 is still asked for, even though the server's answer holds no palette for it.
        assertTrue(sent.getQueryParameter("ids"), sent.getQueryParameter("ids").contains("pal-3"));
        // the ID-system request carries no app parameters
        assertEquals(null, sent.getQueryParameter("country"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void looksByGuidsAreCachedAndGivenInTheOrderAsked() throws Exception {
        final NetworkCacheRequests.MakeupItemByGuidsBuilder builder =
                new NetworkCacheRequests.MakeupItemByGuidsBuilder(Arrays.asList("look-1", "look-2"));
        // requestAlwaysNetwork runs the network request and hands its looks to ByGuidsCache, built
        // on the same two guids, for storing and ordering. The result is cast unchecked, which is
        // why the method suppresses that warning.
        final List<LookMetadata> looks = (List<LookMetadata>) CacheStrategies.requestAlwaysNetwork(new MakeupItemCache.ByGuidsCache(builder.guids, false),
                        new RequestTask.Builder<>(new HttpRequestProviderAppender(MakeupItemByGuidsRequestProvider.create(builder)),
                                MakeupItemByGuidsResponseConverter.create()).start(initDone, null))
                .timeout(30, TimeUnit.SECONDS).blockingGet();
        // The server listed look-2 first, yet look-1 comes first here because it was asked for
        // first.
        assertEquals("look-1", looks.get(0).getGuid());
        assertEquals("look-2", looks.get(1).getGuid());
        final int rows = onWorker(() -> {
            // Only the row count matters. Two rows means the look without a guid was dropped.
            try (Cursor cursor = YMKDatabase.getReadableDatabase().rawQuery("SELECT Ext_1 FROM MakeupItemCache", null)) {
                return cursor.getCount();
            }
        });
        // the look without a GUID is not kept
        assertEquals(2, rows);

        // a look the server does not know fails the request
        try {
            // The cache expects look-1 and look-9, but the request is still built from the first
            // builder, so the server returns look-1 and look-2 and look-9 is never found.
            CacheStrategies.requestAlwaysNetwork(new MakeupItemCache.ByGuidsCache(Arrays.asList("look-1", "look-9"), false),
                            new RequestTask.Builder<>(new HttpRequestProviderAppender(MakeupItemByGuidsRequestProvider.create(builder)),
                                    MakeupItemByGuidsResponseConverter.create()).start(initDone, null))
                    .timeout(30, TimeUnit.SECONDS).blockingGet();
            fail("an unknown look was given");
        } catch (IllegalStateException expected) {
        }
    }
}
