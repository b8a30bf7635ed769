/*
 * Tests the content store beneath the SKU handler against a MockWebServer that answers HEAD
 * requests empty, paths under /images/ with a body naming the path, and everything else (the init
 * service) with 401. setUp creates Globals and loads a configuration whose api domain is the
 * server's /api and whose content domain is the server root, which turns relative image paths into
 * server URLs. The tests cover image downloads and their database records, a request held behind a
 * refused init, the SKU digest and country preferences, and the kernel preferences with preview
 * mode. Database work runs on a worker thread.
 */
package com.renvivel.perfectlib.hc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.network.RequestTask;
import com.renvivel.common.network.ResponseConverter;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.Configuration;
import com.renvivel.perfectlib.exceptions.AuthorizationFailedException;
import com.renvivel.perfectlib.exceptions.CountryCodeNotSetException;
import com.renvivel.perfectlib.hc.database.ymk.downloadimage.DownloadImageDao;
import com.renvivel.perfectlib.hc.database.ymk.downloadimage.DownloadImageInfo;
import com.renvivel.perfectlib.hc.kernelctrl.networktaskmanager.DownloadImageHelper;
import com.renvivel.perfectlib.hc.preferences.SkuHandlerPreferences;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ymk.ConfigurationFile;
import com.renvivel.perfectlib.ymk.Globals;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.InitResponse;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.InitDomainHandler;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.NetworkTaskManagerHolder;
import com.renvivel.perfectlib.ymk.kernelctrl.preference.PreferenceManager;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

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
 * The try-on library's content store: the makeup database (built-in plus live), image downloads into it,
 * the preference stores, and the init request that every request waits for, against a local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContentDatabaseAndImagesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        new Globals(RuntimeEnvironment.getApplication()).onCreate();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                final String path = request.getPath();
                // HEAD is tested before the path, so a HEAD for an image also gets an empty 200.
                if ("HEAD".equals(request.getMethod())) {
                    return new MockResponse();
                }
                if (path.startsWith("/images/")) {
                    return new MockResponse().setBody("image:" + path);
                }
                // the licence (init) service's stand-in refuses every app
                return new MockResponse().setResponseCode(401);
            }
        });
        server.start();
        final File config = tmp.newFile("config.json");
        try (FileWriter out = new FileWriter(config)) {
            out.write("{\"api_key\":\"test-key\",\"platform\":\"Android\",\"product\":\"shop\",\"version\":\"1.0\","
                    + "\"version_type\":\"for test\",\"domains\":{\"api\":\"" + server.url("/api") + "\","
                    + "\"content\":\"" + server.url("/").toString().replaceAll("/$", "") + "\"}}");
        }
        ConfigurationFile.load(false, config.getPath());
        ConfigurationFile.apply();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void downloadedImagesAreStoredLookedUpUpdatedAndDeleted() throws Exception {
        // Downloads both images at NORMAL priority under one cancel token; blockingFirst waits for
        // the first emission, the list of files, and the timeout fails the test after 30 seconds.
        final List<File> downloaded = DownloadImageHelper.getDownloadImageObservable(
                Arrays.asList(new DownloadImageHelper.DownloadComponent("/images/a.png"),
                        new DownloadImageHelper.DownloadComponent("/images/b.png")),
                NetworkTaskManager.TaskPriority.NORMAL, new DownloadTaskCancelable("test"))
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        assertEquals(2, downloaded.size());
        // the downloads finish in any order
        final List<File> files = new java.util.ArrayList<>(downloaded);
        // With two files, the one whose name ends in "_a.png" is placed first.
        files.sort((x, y) -> x.getName().endsWith("_a.png") ? -1 : 1);
        // The body the server sent for a.png is what the first file holds.
        assertEquals("image:/images/a.png", new String(Files.readAllBytes(files.get(0).toPath()), StandardCharsets.UTF_8));

        // the library's database is used off the main thread only
        final ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> {
            final DownloadImageDao dao = DownloadImageDao.INSTANCE;
            // The record ties the url to a's file, reference id sku-1, type SKU and the file size.
            dao.insertOrReplace(YMKDatabase.getWritableDatabase(), DownloadImageInfo.newBuilder().setUrl("/images/a.png")
                    .setPath(files.get(0).getPath()).setReferenceId("sku-1").setType(DownloadImageDao.Type.SKU)
                    .setSize(files.get(0).length()).build());
            // With FILE the lookup gives the stored file as a file Uri; with URL it gives the
            // content domain plus the path.
            assertEquals(Uri.fromFile(files.get(0)).toString(),
                    DownloadImageHelper.getImagePath(Configuration.ImageSource.FILE, "/images/a.png"));
            assertEquals(server.url("/images/a.png").toString(),
                    DownloadImageHelper.getImagePath(Configuration.ImageSource.URL, "/images/a.png"));

            // Repoints the url's record to b's file, so the FILE lookup now returns b's Uri.
            dao.updateByUrl(YMKDatabase.getWritableDatabase(), "/images/a.png", files.get(1).getPath(), 1);
            assertEquals(Uri.fromFile(files.get(1)).toString(),
                    DownloadImageHelper.getImagePath(Configuration.ImageSource.FILE, "/images/a.png"));

            // Once the record is gone, the FILE lookup falls back to the server URL.
            dao.deleteByReferenceId(YMKDatabase.getWritableDatabase(), "sku-1");
            assertEquals(server.url("/images/a.png").toString(),
                    DownloadImageHelper.getImagePath(Configuration.ImageSource.FILE, "/images/a.png"));
            return null;
        }).get(30, TimeUnit.SECONDS);
        worker.shutdown();
    }

    @Test
    public void refusedInitFailsWithItsStatusAndHoldsBackRequests() throws Exception {
        // Builds a request for the SKU-by-guids service whose answer would be read as a string.
        final RequestTask.Builder<String> sku = new RequestTask.Builder<>(
                () -> new HttpRequest(NetworkManager.Uris.getSkuByGuids()), new ResponseConverter.StringConverter());
        try {
            // Starting the task first needs init; the init service's 401 fails it with
            // AuthorizationFailedException.
            sku.start(NetworkTaskManagerHolder.get(), null).blockingGet();
            fail("a request went out without init");
        } catch (AuthorizationFailedException e) {
            assertEquals(401, e.getStatusCode());
        }
        // The one recorded request is init, carrying the api key from the configuration.
        final RecordedRequest init = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(init.getPath(), init.getPath().startsWith("/api/service/V2/init.action?"));
        assertTrue(init.getPath(), init.getPath().contains("apikey=test-key"));
        // Exactly one request: the SKU request itself was never sent.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void preferenceStoresKeepAndResetTheirValues() {
        // Digests are saved as a map from key to digest and read back one key at a time.
        SkuHandlerPreferences.saveMessageDigest(Collections.singletonMap("lipstick", "d1"));
        assertEquals("d1", SkuHandlerPreferences.getMessageDigest("lipstick"));
        // Resetting the status modified date also clears the saved digests, so the lookup gives
        // "".
        SkuHandlerPreferences.resetStatusModifiedDate();
        assertEquals("", SkuHandlerPreferences.getMessageDigest("lipstick"));

        final HttpRequest request = new HttpRequest("http://localhost/x");
        try {
            // Without a country code, setupCountry throws CountryCodeNotSetException.
            SettingHelper.setupCountry(request, "country");
            fail("a request went out without a country");
        } catch (CountryCodeNotSetException expected) {
        }
        SettingHelper.setCountryCode("US");
        SettingHelper.setupCountry(request, "country");
        // With "US" set, the parameter is appended as the URL's first query parameter.
        assertTrue(request.getRequestURL(), request.getRequestURL().endsWith("?country=US"));
    }

    @Test
    public void kernelPreferencesKeepTheInitResponseAndThePreviewModeTheInitRequestSends() throws Exception {
        final PreferenceManager preferences = PreferenceManager.getInstance();
        // No licences are stored until an init response is saved.
        assertEquals(null, preferences.getLicenses());
        final InitResponse response = new InitResponse();
        response.functionalityLicenses = new InitResponse.FunctionalityLicenses();
        response.functionalityLicenses.ring = new InitResponse.FunctionalityLicenses.License();
        response.functionalityLicenses.ring.startDate = 100;
        response.functionalityLicenses.ring.endDate = 200;
        // The saved init response's licences are read back, here the ring end date 200.
        preferences.saveInitResponse(response);
        assertEquals(200, preferences.getLicenses().ring.endDate);

        // The value written under the raw key is what getMaxCacheSizeInMb returns.
        preferences.putInt("MAX_CACHE_SIZE_IN_MB", 50);
        assertEquals(50, preferences.getMaxCacheSizeInMb());

        // Preview mode is set through InitDomainHandler and read back through the preferences.
        InitDomainHandler.setPreviewMode(true);
        assertTrue(preferences.isPreviewMode());
        try {
            // The init future fails with ExecutionException because the server answers 401.
            NetworkTaskManagerHolder.get().init().get(30, TimeUnit.SECONDS);
            fail("the refusing init service answered");
        } catch (java.util.concurrent.ExecutionException expected) {
        }
        // The init request carries the preview mode as previewmode=true.
        final RecordedRequest init = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(init.getPath(), init.getPath().contains("previewmode=true"));
    }
}
