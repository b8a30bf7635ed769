package com.renvivel.perfectlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.http.HttpResponseCache;
import android.os.Looper;

import com.renvivel.perfectlib.exceptions.AuthorizationFailedException;

import java.io.File;
import java.io.FileWriter;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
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
 * PerfectLib's init and release through its public entry, against an init (licence) service on
 * this machine (the configuration file's api domain). The stand-in never grants a licence: it
 * refuses the app, or answers with licences outside their dates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PerfectLibTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MockWebServer server;
    private volatile MockResponse initAnswer;
    private Path configFile;

    static final long DAY = TimeUnit.DAYS.toMillis(1);

    /** An init answer whose licences are the given JSON (each name with its start and end date). */
    static MockResponse licences(String licences) {
        return new MockResponse().setBody("{\"functionalityLicenses\":{" + licences + "}}");
    }

    static String licence(String name, long start, long end) {
        return "\"" + name + "\":{\"startDate\":" + start + ",\"endDate\":" + end + "}";
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/api/service/V2/init.action")) {
                    return initAnswer;
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        final File config = tmp.newFile("config.json");
        try (FileWriter out = new FileWriter(config)) {
            out.write("{\"api_key\":\"test-key\",\"platform\":\"Android\",\"product\":\"shop\",\"version\":\"1.0\","
                    + "\"version_type\":\"for test\",\"domains\":{\"api\":\"" + server.url("/api") + "\"}}");
        }
        configFile = Path.file(config.getPath());
        HttpResponseCache.install(tmp.newFolder("http"), 1 << 20);
    }

    @After
    public void tearDown() throws Exception {
        if (PerfectLib.getState() != PerfectLib.State.RELEASED) {
            release();
        }
        server.shutdown();
    }

    /** Runs the main looper until the reference is set (the SDK answers on the main thread). */
    static <T> T await(AtomicReference<T> result) throws InterruptedException {
        final long end = System.currentTimeMillis() + 30_000;
        while (result.get() == null) {
            if (System.currentTimeMillis() > end) {
                fail("no answer");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return result.get();
    }

    /** The set the SDK reports, or the error it fails with. */
    Object init(Configuration configuration) throws InterruptedException {
        final AtomicReference<Object> result = new AtomicReference<>();
        PerfectLib.init(RuntimeEnvironment.getApplication(), configuration, new PerfectLib.InitialCallback() {
            @Override
            public void onInitialized(Set<Functionality> functionalities, Map<String, Throwable> failures) {
                result.set(functionalities);
            }

            @Override
            public void onFailure(Throwable error, Map<String, Throwable> failures) {
                result.set(error);
            }
        });
        return await(result);
    }

    static void release() throws InterruptedException {
        final AtomicReference<Boolean> released = new AtomicReference<>();
        PerfectLib.release(() -> released.set(true));
        await(released);
    }

    /** What HandCam.create hands its callback: the camera, or the error. */
    static Object createHandCam() throws InterruptedException {
        final AtomicReference<Object> result = new AtomicReference<>();
        HandCam.create(new CameraView(RuntimeEnvironment.getApplication()), new HandCam.CreateCallback() {
            @Override
            public void onSuccess(HandCam handCam) {
                result.set(handCam);
            }

            @Override
            public void onFailure(Throwable throwable) {
                result.set(throwable);
            }
        });
        return await(result);
    }

    @Test
    public void initAsksTheLocalServerAndAnAppItRefusesGetsNoSdk() throws Exception {
        initAnswer = new MockResponse().setResponseCode(401);

        final Object result = init(Configuration.builder().setConfigFile(configFile).build());

        assertTrue(String.valueOf(result), result instanceof AuthorizationFailedException);
        assertEquals(401, ((AuthorizationFailedException) result).getStatusCode());
        assertEquals(PerfectLib.State.RELEASED, PerfectLib.getState());
        final RecordedRequest sent = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(sent.getPath(), sent.getPath().contains("apikey=test-key"));
        try {
            createHandCam();
            fail("a HandCam was made without an SDK");
        } catch (IllegalStateException expected) {
            // PerfectLib.init() must be called first
        }
    }

    @Test
    public void licencesOutsideTheirDatesEnableNothingAndTheHandTargetsRefuseThenReleases() throws Exception {
        final long now = System.currentTimeMillis();
        initAnswer = licences(licence("nail", now - 2 * DAY, now - DAY) + "," + licence("watch", now + DAY, now + 2 * DAY));

        final Object result = init(Configuration.builder().setConfigFile(configFile).build());

        assertEquals(Collections.emptySet(), result);
        assertEquals(PerfectLib.State.INITIALIZED, PerfectLib.getState());
        final Object handCam = createHandCam();
        assertTrue(String.valueOf(handCam), handCam instanceof UnsupportedOperationException);
        final AtomicReference<Object> photoHandAr = new AtomicReference<>();
        PhotoHandAr.create(new PhotoHandAr.CreateCallback() {
            @Override
            public void onSuccess(PhotoHandAr handAr) {
                photoHandAr.set(handAr);
            }

            @Override
            public void onFailure(Throwable throwable) {
                photoHandAr.set(throwable);
            }
        });
        final Object photo = await(photoHandAr);
        assertTrue(String.valueOf(photo), photo instanceof UnsupportedOperationException);

        release();
        assertEquals(PerfectLib.State.RELEASED, PerfectLib.getState());
        assertEquals(Collections.emptySet(), PerfectLib.enabledFunctionalities);
    }
}
