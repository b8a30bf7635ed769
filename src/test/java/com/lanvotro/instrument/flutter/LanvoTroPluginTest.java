/*
 * Drives the Flutter plugin end to end through a DartConsole that plays the Dart side, and reads
 * back the text lines it prints for each command. One test runs its steps in order against shared
 * console state. An initialize call is refused, a second initialize succeeds with a session id, an
 * answer is queued for Dart, an event is sent, the session id is queried, and an unknown method is
 * called.
 */
package com.lanvotro.instrument.flutter;

import static org.junit.Assert.assertTrue;

import com.samsung.ecomm.global.shop_app.DartConsole;
import com.samsung.ecomm.global.shop_app.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** quantum_metric calls go to the SDK's bridge, which calls back into Dart through the plugin. */
@RunWith(RobolectricTestRunner.class)
public class LanvoTroPluginTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private DartConsole console;

    /**
     * Resets the buffer first, so the returned text holds only what this one command printed.
     */
    private String run(String line) {
        out.reset();
        console.execute(line);
        return out.toString();
    }

    @Test
    public void callsReachTheSdkAndItAsksDartForThePage() {
        console = new DartConsole(new PrintStream(out, true));
        console.start(MainActivity.class);
        // Without a subscription, initialize gives an error line rather than a reply.
        assertTrue(run("call quantum_metric initialize {}").contains("error quantum_metric INVALID_SUBSCRIPTION"));
        String printed = run("call quantum_metric initialize {\"subscription\":\"shop\",\"uid\":\"u1\"}");
        // Matches 36 hex digits and dashes, and group 1 keeps the session id for comparison with
        // getSessionId below.
        Matcher session = Pattern.compile("reply quantum_metric \"([0-9a-f-]{36})\"").matcher(printed);
        assertTrue(printed, session.find());

        // Sets what Dart will return when the native side next asks, before the event that asks
        // for it is sent.
        run("answer quantum_metric \"Home\"");
        printed = run("call quantum_metric sendEvent {\"id\":5,\"value\":\"add_to_cart\"}");
        // The todart line shows the event made the native side call currentPage on Dart, and the
        // same call still replies 1.
        assertTrue(printed, printed.contains("todart quantum_metric currentPage null"));
        assertTrue(printed, printed.contains("reply quantum_metric 1"));
        // getSessionId must return the id that the successful initialize replied with.
        assertTrue(run("call quantum_metric getSessionId").contains("reply quantum_metric \"" + session.group(1) + "\""));
        // An unknown method gets a noreply line, not an error.
        assertTrue(run("call quantum_metric unknownCall").contains("noreply quantum_metric"));
    }
}
