package com.renvivel.perfectlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.http.HttpResponseCache;

import com.renvivel.perfectlib.exceptions.AuthorizationFailedException;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The watch and ring appliers the app side makes on its hand targets, after PerfectLib's init
 * against an init (licence) service on this machine that refuses the app: no functionality is
 * licensed, so each applier refuses its target.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HandVtoApplierTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        if (PerfectLib.getState() != PerfectLib.State.RELEASED) {
            PerfectLibTest.release();
        }
        server.shutdown();
    }

    /**
     * A hand target as the app hands it in. Without a licence none can be built (HandCam.create
     * and PhotoHandAr.create refuse, PerfectLibTest), so the object is only allocated: the
     * appliers check the licence before they touch their target.
     */
    private static <T> T unbuilt(Class<T> type) throws Exception {
        final Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        field.setAccessible(true);
        final Object unsafe = field.get(null);
        return type.cast(unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type));
    }

    @Test
    public void watchAndRingAppliersRefuseTheirTargetsWithoutALicence() throws Exception {
        // the licence server refuses the app
        server.enqueue(new MockResponse().setResponseCode(401));
        server.start();
        HttpResponseCache.install(tmp.newFolder("http"), 1 << 20);
        final File config = tmp.newFile("config.json");
        try (FileWriter out = new FileWriter(config)) {
            out.write("{\"api_key\":\"test-key\",\"platform\":\"Android\",\"product\":\"shop\",\"version\":\"1.0\","
                    + "\"version_type\":\"for test\",\"domains\":{\"api\":\"" + server.url("/api") + "\"}}");
        }
        final AtomicReference<Object> init = new AtomicReference<>();
        PerfectLib.init(RuntimeEnvironment.getApplication(), Configuration.builder().setConfigFile(Path.file(config.getPath())).build(),
                new PerfectLib.InitialCallback() {
                    @Override
                    public void onInitialized(Set<Functionality> functionalities, Map<String, Throwable> failures) {
                        init.set(functionalities);
                    }

                    @Override
                    public void onFailure(Throwable error, Map<String, Throwable> failures) {
                        init.set(error);
                    }
                });
        final Object refused = PerfectLibTest.await(init);
        assertTrue(String.valueOf(refused), refused instanceof AuthorizationFailedException);

        final HandCam handCam = unbuilt(HandCam.class);
        final AtomicReference<Object> watch = new AtomicReference<>();
        WatchVtoApplier.create(handCam, new WatchVtoApplier.CreateCallback() {
            @Override
            public void onSuccess(WatchVtoApplier result) {
                watch.set(result);
            }

            @Override
            public void onFailure(Throwable error) {
                watch.set(error);
            }
        });
        final AtomicReference<Object> ring = new AtomicReference<>();
        RingVtoApplier.create(unbuilt(PhotoHandAr.class), new RingVtoApplier.CreateCallback() {
            @Override
            public void onSuccess(RingVtoApplier result) {
                ring.set(result);
            }

            @Override
            public void onFailure(Throwable error) {
                ring.set(error);
            }
        });

        for (Object result : new Object[]{PerfectLibTest.await(watch), PerfectLibTest.await(ring)}) {
            assertTrue(String.valueOf(result), result instanceof UnsupportedOperationException);
            assertEquals("Doesn't have a valid license.", ((Throwable) result).getMessage());
        }
        // the camera was left as it was given: no picture listener of an applier
        assertEquals(null, handCam.onPictureTakenListener);
    }
}
