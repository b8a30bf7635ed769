/*
 * Drives the SMP Flutter plugin the same way Dart does, by sending Pigeon-encoded messages into a
 * real FlutterEngine whose plugins GeneratedPluginRegistrant registered. Each test calls through
 * call(), which encodes the arguments, delivers them on the plugin's channel, idles the main
 * looper and decodes the reply list. Results are then checked in SMP's PrefManager preferences, or
 * through Smp itself, after SmpTestJobs runs any queued jobs. setUp resets the job queue and
 * builds a new engine for every test.
 */
package com.samsung.smp_flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.samsung.android.sdk.smp.Smp;
import com.samsung.android.sdk.smp.SmpConstants$OptInPolicy;
import com.samsung.android.sdk.smp.SmpTestJobs;
import com.samsung.android.sdk.smp.common.preference.PrefManager;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The SMP plugin driven as Dart drives it: Pigeon messages on the channels it registers when
 * GeneratedPluginRegistrant adds it to the engine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, shadows = SmpTestJobs.QueueingJobScheduler.class)
public class SmpFlutterPluginTest {
    /**
     * Each Pigeon channel name is this prefix followed by the method name, for example the channel
     * ending in initialise.
     */
    private static final String PREFIX = "dev.flutter.pigeon.smp_flutter.SmpFlutterApi.";

    private Application app;
    private FlutterEngine engine;

    @Before
    public void setUp() {
        SmpTestJobs.reset();
        app = RuntimeEnvironment.getApplication();
        engine = new FlutterEngine(app);
        // Registering on a new engine in every test attaches a new plugin instance to a fresh set
        // of channels.
        GeneratedPluginRegistrant.registerWith(engine);
    }

    /** Sends a Pigeon message from Dart and returns the decoded reply list. */
    private List<?> call(String method, Object... args) {
        // Pigeon sends arguments as a list, so the method arguments become that list; a method
        // with no arguments is sent as a null message.
        ByteBuffer message = StandardMessageCodec.INSTANCE.encodeMessage(args.length == 0 ? null : Arrays.asList(args));
        // A one-element array lets the reply lambda hand the decoded value back to this method.
        Object[] reply = new Object[1];
        engine.getDartExecutor().handleMessageFromDart(PREFIX + method, message,
                bytes -> reply[0] = StandardMessageCodec.INSTANCE.decodeMessage(bytes));
        // Replies may be posted to the main looper, so it is idled before the reply is read;
        // reply[0] stays null if nothing answered.
        shadowOf(Looper.getMainLooper()).idle();
        // A successful Pigeon reply is a list whose first element is the result, so a void method
        // answers a list holding null.
        return (List<?>) reply[0];
    }

    @Test
    public void initialiseInitsSmpWithTheIntegratedPolicy() throws Exception {
        assertEquals(Arrays.asList((Object) null), call("initialise", "app-1"));
        // initialise only queues the SMP init job; running it is what writes the app id and opt-in
        // policy into the preferences read below.
        SmpTestJobs.runJobs(app);

        PrefManager prefs = PrefManager.getInstance(app);
        assertEquals("app-1", prefs.getString("aid", null));
        assertEquals(SmpConstants$OptInPolicy.INTEGRATED_BASED, prefs.getOptinPolicy());
        // its job asked Firebase for the push token, whose failure (no Google servers here) comes back
        // on the main thread: awaited (at most ten seconds), so it reaches this test's application and
        // not the next test's start
        long end = System.currentTimeMillis() + 10_000;
        // The loop ends at whichever comes first, the registration-result broadcast being recorded
        // or the deadline.
        while (shadowOf(app).getBroadcastIntents().stream()
                .noneMatch(intent -> "com.samsung.android.sdk.smp.pushRegistrationResult".equals(intent.getAction()))
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void setSmpGuidStoresTheGuid() {
        call("setSmpGuid", "user-1");
        assertEquals("user-1", PrefManager.getInstance(app).getUID());
    }

    @Test
    public void setSmpOptInAnswersAndStoresTheOptIn() throws Exception {
        // The reply is true for both calls, so the stored opt-in read back from Smp is what shows
        // the argument was applied.
        assertEquals(Arrays.asList(true), call("setSmpOptIn", true));
        assertTrue(Smp.getOptIn(app));
        assertEquals(Arrays.asList(true), call("setSmpOptIn", false));
        assertFalse(Smp.getOptIn(app));
    }

    @Test
    public void clearSmpDataRemovesTheStoredState() {
        // Both values are stored first, so the assertions after clearSmpData show that it removed
        // them: the UID reads back empty and the aid key is absent.
        call("initialise", "app-1");
        call("setSmpGuid", "user-1");

        call("clearSmpData");

        PrefManager prefs = PrefManager.getInstance(app);
        assertEquals("", prefs.getUID());
        assertNull(prefs.getString("aid", null));
    }
}
