/*
 * Drives the platform bridge's host API through DartConsole the way Dart would. Each test sends a
 * message on a channel made of API plus a method name and looks for the matching reply line, whose
 * answer is printed as a JSON-style list. Before every test, setUp starts MainActivity in the
 * console. run clears the shared output buffer first, so each check sees only that call's output.
 * Between calls, Robolectric's qualifiers, configuration callbacks and package manager shadow
 * change what the bridge observes.
 */
package com.samsung.ecomm.platform_bridge;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;

import com.samsung.ecomm.global.shop_app.DartConsole;
import com.samsung.ecomm.global.shop_app.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The platform bridge's Pigeon API, played from the Dart side. */
@RunWith(RobolectricTestRunner.class)
public class PlatformBridgePluginTest {
    /**
     * Prefix shared by every method channel. For example, API + "requestATT" is sent, and the same
     * full name is expected after "reply".
     */
    private static final String API = "dev.flutter.pigeon.platform_bridge.PlatformBridge.";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private DartConsole console;
    private Application app;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        console = new DartConsole(new PrintStream(out, true));
        console.start(MainActivity.class);
    }

    /**
     * out is also the console's PrintStream target, so it is cleared before executing. That way
     * the returned text holds only this command's output.
     */
    private String run(String line) {
        out.reset();
        console.execute(line);
        return out.toString();
    }

    @Test
    public void attAnswersUnavailableAndItsStatus() {
        assertTrue(run("send " + API + "requestATT").contains("reply " + API + "requestATT [\"UNAVAILABLE\"]"));
        assertTrue(run("send " + API + "getATTStatus")
                .contains("reply " + API + "getATTStatus [\"RequestAuthorizationResultReceived\"]"));
    }

    @Test
    public void uiModeFollowsTheConfigurationAndItsChangesReachDart() {
        assertTrue(run("send " + API + "getCurrentUIMode").contains("reply " + API + "getCurrentUIMode [\"LIGHT\"]"));
        RuntimeEnvironment.setQualifiers("+night");
        assertTrue(run("send " + API + "getCurrentUIMode").contains("reply " + API + "getCurrentUIMode [\"DARK\"]"));

        out.reset();
        Configuration night = new Configuration(app.getResources().getConfiguration());
        app.onConfigurationChanged(night);
        Configuration day = new Configuration(night);
        // Clears just the night bits and sets UI_MODE_NIGHT_NO, keeping every other uiMode bit, so
        // the second change goes from night back to day.
        day.uiMode = (day.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_NO;
        app.onConfigurationChanged(day);
        // Both changes must show up once the console idles, as one todart onUIModeChanged line per
        // mode.
        console.execute("idle");
        String printed = out.toString();
        String changed = "todart dev.flutter.pigeon.platform_bridge.FlutterBridge.onUIModeChanged ";
        assertTrue(printed, printed.contains(changed + "[\"DARK\"]") && printed.contains(changed + "[\"LIGHT\"]"));
    }

    @Test
    public void arIsAvailableWhereArServicesAreInstalled() {
        assertTrue(run("send " + API + "isArAvailable").contains("reply " + API + "isArAvailable [false]"));
        PackageInfo arServices = new PackageInfo();
        arServices.packageName = "com.google.ar.core";
        shadowOf(app.getPackageManager()).installPackage(arServices);
        assertTrue(run("send " + API + "isArAvailable").contains("reply " + API + "isArAvailable [true]"));
    }
}
