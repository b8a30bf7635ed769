package com.renvivel.perfectlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.renvivel.perfectlib.exceptions.AuthorizationFailedException;
import com.renvivel.perfectlib.ymk.ConfigurationFile;
import com.renvivel.perfectlib.ymk.Globals;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;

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
 * The nail-look update check: a language or country change needs a sync without asking; otherwise
 * the server is asked (behind the licence check, which the init service's stand-in refuses).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NeedToUpdateCallableTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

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
            out.write("{\"api_key\":\"test-key\",\"platform\":\"Android\",\"product\":\"shop\",\"version\":\"1.0\","
                    + "\"version_type\":\"for test\",\"domains\":{\"api\":\"" + server.url("/api") + "\"}}");
        }
        ConfigurationFile.load(false, config.getPath());
        ConfigurationFile.apply();
        SettingHelper.setCountryCode("US");
        SettingHelper.setLanguageLocaleCode("en_US");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @SuppressWarnings("unchecked")
    private static boolean needToUpdate() throws Exception {
        return ((Single<Boolean>) NeedToUpdateCallable.get().call()).timeout(30, TimeUnit.SECONDS).blockingGet();
    }

    @Test
    public void changedLanguageNeedsASyncAndAnUnchangedOneAsksTheRefusedServer() throws Exception {
        // nail looks synced in English, now asked in French: a sync is needed, nothing is asked
        SettingHelper.syncNailLookLanguageSetting();
        SettingHelper.setLanguageLocaleCode("fr_FR");
        assertTrue(needToUpdate());
        assertEquals(0, server.getRequestCount());

        // unchanged: the server is asked whether the list changed, and the licence is refused first
        SettingHelper.syncNailLookLanguageSetting();
        try {
            needToUpdate();
            fail("the nail look list was asked without a licence");
        } catch (AuthorizationFailedException e) {
            assertEquals(401, e.getStatusCode());
        }
        assertEquals(1, server.getRequestCount());
        assertTrue(server.takeRequest().getPath().startsWith("/api/service/V2/init.action?"));
    }
}
