/*
 * Starts the main activity inside a DartConsole that prints to a byte buffer, then makes a call on
 * the insider_flutter channel as Dart would. The only printed line must be the reply carrying
 * "Android" and the runtime's release string, in quotes.
 */
package com.samsung.insider_flutter.insider_flutter;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.samsung.ecomm.global.shop_app.DartConsole;
import com.samsung.ecomm.global.shop_app.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InsiderFlutterPluginTest {
    @Test
    public void getPlatformVersionAnswersTheRelease() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DartConsole console = new DartConsole(new PrintStream(out, true));
        console.start(MainActivity.class);
        // This drops what start printed, so the trimmed output holds only the reply line.
        out.reset();
        console.execute("call insider_flutter getPlatformVersion");
        assertEquals("reply insider_flutter \"Android " + Build.VERSION.RELEASE + "\"", out.toString().trim());
    }
}
