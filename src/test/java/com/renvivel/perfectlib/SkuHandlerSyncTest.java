/*
 * Runs the SDK's SKU handler end to end against a MockWebServer on this machine. setUp starts a
 * dispatcher that answers the init, SKU list and SKU detail paths, writes a configuration file
 * pointing the api domain at it, installs an HTTP response cache, initializes the SDK and sets a
 * country code. The single test then syncs the ring effect's SKUs, lists them, and checks whether
 * an update is needed; each answer arrives through a callback into an AtomicReference that
 * PerfectLibTest.await waits on. Init and the country code must come first, and the listing and
 * update check depend on the sync having stored ring-1 and its digest.
 */
package com.renvivel.perfectlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.net.http.HttpResponseCache;

import java.io.File;
import java.io.FileWriter;
import java.util.Collections;
import java.util.List;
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
 * The SKU handler of an initialized SDK against a SKU server on this machine (the configuration
 * file's api domain). The init service's stand-in grants no functionality (its licences have
 * ended); the SKU lists need none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SkuHandlerSyncTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Created and started in setUp and shut down in tearDown, so each test gets its own server.
     */
    private MockWebServer server;

    /**
     * The list answer holds one ring-1 entry and the digest "digest-1"; the dispatcher answers 304
     * once a request sends that digest back.
     */
    private static final String LIST = "{\"status\":\"OK\",\"results\":[{\"skuGUID\":\"ring-1\",\"lastModified\":5}],"
            + "\"messageDigest\":\"digest-1\"}";
    /**
     * The detail answer for ring-1, of type ring, with one item carrying one pattern; its guid is
     * what the listing assertion expects.
     */
    private static final String SKUS = "{\"status\":\"OK\",\"results\":[{\"skuGUID\":\"ring-1\",\"type\":\"ring\","
            + "\"skuName\":\"Gold band\",\"info\":{},\"lastModified\":5,\"items\":[{\"itemGUID\":\"ring-1-a\",\"info\":{\"itemContent\":{\"patterns\":[{\"attr_guid\":\"ring-pattern-1\",\"attr_patternGuid\":\"ring-pattern-1\"}]}}}]}]}";

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                final String path = request.getPath();
                // The ring licence spans 0 to 1000, which the init assertion below expects to
                // grant no functionality.
                if (path.startsWith("/api/service/V2/init.action")) {
                    return PerfectLibTest.licences(PerfectLibTest.licence("ring", 0, 1000));
                }
                if (path.startsWith("/api/service/V2/getGenericStoreItemList.action")) {
                    // A messagedigest query value equal to "digest-1" gets 304 Not Modified; any
                    // other value, or none (getQueryParameter gives null and equals is false),
                    // gets the full list.
                    return "digest-1".equals(Uri.parse(path).getQueryParameter("messagedigest"))
                            ? new MockResponse().setResponseCode(304) : new MockResponse().setBody(LIST);
                }
                if (path.startsWith("/api/service/V2/getSkuByGuids.action")) {
                    return new MockResponse().setBody(SKUS);
                }
                // Every path the dispatcher does not know is answered with 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        final File config = tmp.newFile("config.json");
        try (FileWriter out = new FileWriter(config)) {
            // The api domain is server.url("/api"), so the SDK's service paths arrive as
            // /api/service/V2/..., the prefixes the dispatcher matches.
            out.write("{\"api_key\":\"test-key\",\"platform\":\"Android\",\"product\":\"shop\",\"version\":\"1.0\","
                    + "\"version_type\":\"for test\",\"domains\":{\"api\":\"" + server.url("/api") + "\"}}");
        }
        // 1 << 20 bytes gives the response cache 1 MiB inside the temporary folder.
        HttpResponseCache.install(tmp.newFolder("http"), 1 << 20);
        // Holds either the functionality set or the init error, whichever callback runs; await
        // returns that value.
        final AtomicReference<Object> initialized = new AtomicReference<>();
        PerfectLib.init(RuntimeEnvironment.getApplication(), Configuration.builder().setConfigFile(Path.file(config.getPath())).build(),
                new PerfectLib.InitialCallback() {
                    @Override
                    public void onInitialized(java.util.Set<Functionality> functionalities, java.util.Map<String, Throwable> failures) {
                        initialized.set(functionalities);
                    }

                    @Override
                    public void onFailure(Throwable error, java.util.Map<String, Throwable> failures) {
                        initialized.set(error);
                    }
                });
        // An empty set means init succeeded but granted nothing; an error object in the reference
        // would fail this equality.
        assertEquals(Collections.emptySet(), PerfectLibTest.await(initialized));
        // setCountryCode returns true when it accepts the code; it is set before any SKU call.
        assertTrue(PerfectLib.setCountryCode("US"));
    }

    @After
    public void tearDown() throws Exception {
        PerfectLibTest.release();
        server.shutdown();
    }

    @Test
    public void theEffectsSkusAreSyncedListedAndNeedNoUpdateWhileTheDigestHolds() throws Exception {
        final SkuHandler handler = SkuHandler.getInstance();
        final AtomicReference<Object> synced = new AtomicReference<>();
        handler.syncSkuListByEffect(PerfectEffect.RING, new SkuHandler.SyncServerCallback() {
            @Override
            public void progress(double progress) {
            }

            @Override
            public void onSuccess() {
                synced.set(true);
            }

            @Override
            public void onFailure(Throwable throwable) {
                synced.set(throwable);
            }
        });
        // true is stored only by onSuccess; a failure stores its Throwable, which is not equal to
        // true.
        assertEquals(true, PerfectLibTest.await(synced));

        final AtomicReference<Object> listed = new AtomicReference<>();
        handler.getListByEffect(PerfectEffect.RING, new SkuHandler.GetListCallback() {
            @Override
            public void onSuccess(List<ProductInfo> products) {
                listed.set(products);
            }

            @Override
            public void onFailure(Throwable throwable) {
                listed.set(throwable);
            }
        });
        // If listing failed the reference holds a Throwable, and this cast then throws
        // ClassCastException.
        final List<ProductInfo> products = (List<ProductInfo>) PerfectLibTest.await(listed);
        assertEquals(1, products.size());
        // ring-1 comes from the detail answer that the sync stored.
        assertEquals("ring-1", products.get(0).guid);

        final AtomicReference<Object> needed = new AtomicReference<>();
        handler.checkNeedToUpdateByEffect(PerfectEffect.RING, new SkuHandler.CheckNeedToUpdateCallback() {
            @Override
            public void onSuccess(boolean needToUpdate) {
                needed.set(needToUpdate);
            }

            @Override
            public void onFailure(Throwable throwable) {
                needed.set(throwable);
            }
        });
        // The update check sends the stored digest back, the dispatcher answers 304, and the
        // handler reports no update needed.
        assertEquals(false, PerfectLibTest.await(needed));
        // At least init, the list, the SKU detail and the update check's list request; >= allows
        // for further requests.
        assertTrue(server.getRequestCount() >= 4);
    }
}
