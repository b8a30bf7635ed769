/*
 * Points all seven base URLs of KryptonApi at one MockWebServer and inspects each recorded
 * request: its path, query parameters and headers. It also checks how a body or an error status
 * becomes a KryptonResponse. The app id and the endless-aisle switch live on the process-wide
 * AppEnvironment, which the query builder reads, so setUp sets both before every test. The catalog
 * search goes through KryptonCatalogSearchApi once the static start-client end point is moved to
 * the same server. Each enqueued response serves one call, in order.
 */
package com.samsung.ecomm.api.krypton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.samsung.ecomm.api.krypton.event.KryptonCatalogSearchResponse;
import com.samsung.ecomm.api.krypton.event.KryptonResponse;
import com.samsung.ecomm.api.krypton.model.KryptonCatalog;

import java.util.Arrays;
import java.util.HashMap;

import environment.AppEnvironment;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The catalog API and the start-client catalog search, with every base URL pointed at a local
 * server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KryptonApiTest {

    /**
     * A fresh server for each test, shut down in tearDown so its port is released.
     */
    private MockWebServer web;
    private KryptonApi api;

    @Before
    public void setUp() throws Exception {
        web = new MockWebServer();
        web.start();
        // web.url("/") ends in a slash, so the API's paths such as v2/getCatalog are appended
        // after it.
        String base = web.url("/").toString();
        // These values are shared state, and the last test turns endless aisle on, so each setUp
        // resets both.
        AppEnvironment.getInstance().setAppId("app-7");
        AppEnvironment.getInstance().setEndlessAisle(false);
        api = new KryptonApi(base, base, base, base, base, base, base);
    }

    @After
    public void tearDown() throws Exception {
        web.shutdown();
    }

    @Test
    public void catalogIsFetchedWithTheAppAndDeviceQuery() throws Exception {
        // Two empty objects under productCategories are enough for the parsed result to hold two
        // entries in products.
        web.enqueue(new MockResponse().setBody("{\"productCategories\":[{},{}]}"));

        // The second test shows that the second argument is sent as If-None-Match and the sixth as
        // status. Here the etag is null and the status is empty, neither is sent, and country US
        // adds no path prefix.
        KryptonResponse<KryptonCatalog> response = api.getCatalog("v2", null, "SM-G930P", "ATT", "US", "", null);

        assertNull(response.error);
        assertEquals(2, response.result.products.size());
        HttpUrl url = web.takeRequest().getRequestUrl();
        assertEquals("/v2/getCatalog", url.encodedPath());
        assertEquals("SM-G930P", url.queryParameter("storeId"));
        assertEquals("ATT", url.queryParameter("siteId"));
        assertEquals("app-7", url.queryParameter("appId"));
        // Ties the constant KEY_APP_ID to the literal appId key used when endless aisle is off.
        assertEquals("app-7", url.queryParameter(KryptonApi.KEY_APP_ID));
        // mobileCatalog=yes is sent even though no argument passes it in.
        assertEquals("yes", url.queryParameter("mobileCatalog"));
        assertNull(url.queryParameter("status"));
    }

    @Test
    public void otherCountriesUseTheirPathAndErrorsKeepTheHttpCode() throws Exception {
        web.enqueue(new MockResponse().setResponseCode(500).setBody("down"));

        // Country "ca" becomes the first path segment, giving /ca/v2/getCatalog, whereas US
        // produced plain /v2/getCatalog.
        KryptonResponse<KryptonCatalog> response = api.getCatalog("v2", "etag-1", "SM-1", "ATT", "ca", "live", null);

        // A 500 status shows up as error.code 500 on the response rather than as an exception.
        assertEquals(500, response.error.code);
        RecordedRequest request = web.takeRequest();
        assertEquals("/ca/v2/getCatalog", request.getRequestUrl().encodedPath());
        // The etag argument travels as the If-None-Match header.
        assertEquals("etag-1", request.getHeader("If-None-Match"));
        assertEquals("live", request.getRequestUrl().queryParameter("status"));
    }

    @Test
    public void catalogSearchGoesToTheStartClientEndPointAndKeepsProducts() throws Exception {
        // A static setter, so the search base is global, unlike the bases passed to the KryptonApi
        // constructor.
        KryptonStartClientEndPoint.setStartClientEndPoint(web.url("/").toString());
        // One hit has type Product and the other Page; the assertion below expects only the
        // Product's modelcode in modelcodeList.
        web.enqueue(new MockResponse().setBody("{\"hits\":{\"found\":2,\"hit\":["
                + "{\"id\":\"1\",\"fields\":{\"modelcode\":\"SM-1\",\"type\":\"Product\"}},"
                + "{\"id\":\"2\",\"fields\":{\"modelcode\":\"PAGE-1\",\"type\":\"Page\"}}]}}"));

        KryptonCatalogSearchResponse result = new KryptonCatalogSearchApi().searchCatalog("galaxy", "v5", "store-1", "app-7");

        // A successful search reports an error object with code 0, whereas getCatalog above left
        // error null.
        assertEquals(0, result.error.code);
        assertEquals(Arrays.asList("SM-1"), result.modelcodeList);
        HttpUrl url = web.takeRequest().getRequestUrl();
        // The version argument v5 becomes the path /v5/search, and the query text is sent as q.
        assertEquals("/v5/search", url.encodedPath());
        assertEquals("galaxy", url.queryParameter("q"));
    }

    @Test
    public void queryKeysFollowTheEndlessAisleMode() {
        // addAppId takes its value from AppEnvironment, which setUp set to app-7.
        HashMap<String, String> phone = KryptonApi.RetrofitParamConfigurator.getInstance().addAppId().addStoreId("12").getQueryMap();
        assertEquals("app-7", phone.get(KryptonApi.KEY_APP_ID));
        assertEquals("12", phone.get(KryptonApi.KEY_STORE_ID));

        // With endless aisle on, the same builder calls write under the endless-aisle key names,
        // and the plain app-id key is absent.
        AppEnvironment.getInstance().setEndlessAisle(true);
        HashMap<String, String> kiosk = KryptonApi.RetrofitParamConfigurator.getInstance().addAppId().addStoreId("12").getQueryMap();
        assertEquals("app-7", kiosk.get(KryptonApi.KEY_APP_ID_ENDLESS_AISLE));
        assertEquals("12", kiosk.get(KryptonApi.KEY_STORE_ID_ENDLESS_AISLE));
        assertNull(kiosk.get(KryptonApi.KEY_APP_ID));
    }
}
