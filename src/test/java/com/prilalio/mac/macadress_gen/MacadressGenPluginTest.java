/*
 * Robolectric test that starts the app's main activity through a console wrapper writing to an
 * in-memory stream, then sends plugin calls as text commands and checks each printed reply line.
 */
package com.prilalio.mac.macadress_gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.samsung.ecomm.global.shop_app.DartConsole;
import com.samsung.ecomm.global.shop_app.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MacadressGenPluginTest {
    @Test
    public void getMacAnswersOneAddressOnce() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DartConsole console = new DartConsole(new PrintStream(out, true));
        console.start(MainActivity.class);
        // Clearing the buffer drops whatever startup printed, so the next read holds only the
        // getMac reply.
        out.reset();
        console.execute("call macadress_gen getMac");
        String printed = out.toString().trim();
        // wlan0's address, or the fallback where the machine has no wlan0
        assertTrue(printed, printed.matches("reply macadress_gen \"([0-9A-F]{2}(:[0-9A-F]{2})*)?\""));
        out.reset();
        // A second call, getIp, is expected to print a bare noreply line with no quoted value.
        console.execute("call macadress_gen getIp");
        assertEquals("noreply macadress_gen", out.toString().trim());
    }
}
