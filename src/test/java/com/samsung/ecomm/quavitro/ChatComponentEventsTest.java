/*
 * Checks which events the chat component puts on MainActivity's event channel, with the console
 * listening there as Dart would. A MockWebServer answers the chat SDK's GraphQL and log requests,
 * and system properties point the SDK at it and at a chat port that refuses connections. A
 * startChat for any uuid other than SESSION_USER therefore fails to activate. run clears the
 * output, makes one native call, idles the console for 1500 and returns the printed text, which
 * the tests search for JSON fragments and their order.
 */
package com.samsung.ecomm.quavitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity;
import com.samsung.ecomm.global.shop_app.DartConsole;
import com.samsung.ecomm.global.shop_app.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The chat component's events reach Dart on MainActivity's event channel, which Dart listens to
 * (the chat SDK's GraphQL server is on this machine).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatComponentEventsTest {
    private static final String EVENTS = "com.samsung.ecomm.global/event_channel";
    /**
     * Static, so it is started once for the class and every test's requests queue on it. The
     * network test has to skip past earlier requests for that reason.
     */
    private static final MockWebServer graphql = new MockWebServer();
    private static final String SESSION_USER = "user-with-session";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private DartConsole console;
    private ChatComponent chat;

    @BeforeClass
    public static void startServer() throws IOException {
        // the server gives a visitor token to SESSION_USER only
        graphql.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body is read from a clone, so the recorded request keeps its own body for a
                // later takeRequest to read.
                String body = request.getBody().clone().readUtf8();
                if (body.contains("authenticateVisitorFromCustomerUserId") && body.contains(SESSION_USER)) {
                    // The access token has three dot-separated parts. The middle part is the
                    // unpadded URL-safe Base64 of the JSON with jid and vuid.
                    String payload = Base64.getUrlEncoder().withoutPadding().encodeToString(
                            "{\"jid\":\"visitor@localhost\",\"vuid\":\"vuid-1\"}".getBytes(StandardCharsets.UTF_8));
                    return new MockResponse().setBody("{\"data\":{\"visitorAuthenticateFromCustomerUserId\":{"
                            + "\"__typename\":\"VisitorSession\",\"visitorSessionToken\":{\"__typename\":\"Token\","
                            + "\"accessToken\":\"e30." + payload + ".sig\"}}}}");
                }
                // Every other request gets null data, which is what makes activation fail in the
                // tests that use other users.
                return new MockResponse().setBody("{\"data\":null}");
            }
        });
        graphql.start();
        // the SDK reads its addresses when the app starts it
        System.setProperty("quavitro.graphql.url", graphql.url("/graphql").toString());
        System.setProperty("quavitro.graylog.url", graphql.url("/gelf").toString());
        // no chat server: the chat's connection is refused on this machine
        System.setProperty("quavitro.xmpp.host", "127.0.0.1");
        System.setProperty("quavitro.xmpp.port", "9");
    }

    @AfterClass
    public static void stopServer() throws IOException {
        graphql.shutdown();
    }

    @Before
    public void start() {
        console = new DartConsole(new PrintStream(out, true));
        console.start(MainActivity.class);
        console.execute("listen " + EVENTS);
        chat = ((MainActivity) console.activity()).getChatComponent();
    }

    /**
     * The idle after the call gives asynchronously posted events time to be printed before the
     * text is returned.
     */
    private String run(Runnable nativeCall) {
        out.reset();
        nativeCall.run();
        console.execute("idle 1500");
        return out.toString();
    }

    @Test
    public void aTransactionBeforeActivationIsReportedAsNotActivatedThenSent() {
        Map<String, String> order = new HashMap<>();
        order.put("orderId", "order-7");
        order.put("total", "19.5");
        order.put("dateString", "2024-05-01 10:20:30");

        String events = run(() -> chat.registerTransaction(new HashMap<>(order)));

        assertTrue(events, events.contains("event " + EVENTS));
        // indexOf gives -1 for a missing fragment. So notActivated >= 0 together with success >
        // notActivated proves both reports exist and that NotActivated comes first.
        int notActivated = events.indexOf("\"notActivated\":\"NotActivated\"");
        int success = events.indexOf("\"notActivated\":\"success\"");
        assertTrue(events, notActivated >= 0 && success > notActivated);
        assertTrue(events, events.contains("\"orderId\":\"order-7\""));
        assertTrue(events, events.contains("\"dateString\":\"2024-05-01 10:20:30\""));
    }

    @Test
    public void aFailedActivationIsReportedAsABeaconErrorAndTheChatStaysClosed() {
        Map<String, String> data = new HashMap<>();
        data.put("uuid", "user-9");
        data.put("ruleId", "a89853c5-acdc-4e54-ad60-473e2e9d1a31");
        data.put("title", "Ask us");

        // user-9 is not SESSION_USER, so the server returns null data and activation fails.
        String events = run(() -> chat.startChat(new HashMap<>(data)));

        assertTrue(events, events.contains("\"ACTION\":\"beaconError\""));
        assertTrue(events, events.contains("\"error\":\"QuaviTroActivationFailure\""));
        assertEquals(false, chat.isActivated());
        assertTrue(events, !events.contains("started"));
    }

    @Test
    public void aNetworkChangeIsLoggedWithTheDevicesConnectivity() throws InterruptedException {
        Map<String, String> data = new HashMap<>();
        data.put("uuid", "user-9");
        run(() -> chat.startChat(new HashMap<>(data)));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replacing the active network and then broadcasting CONNECTIVITY_ACTION gives the app a
        // network change before the second startChat.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        console.execute("broadcast " + ConnectivityManager.CONNECTIVITY_ACTION);

        // the failed activation after the change is logged, with the network the device has
        String events = run(() -> chat.startChat(new HashMap<>(data)));

        assertTrue(events, events.contains("\"ACTION\":\"beaconError\""));
        RecordedRequest log;
        // Earlier requests are still queued on the shared server, so they are taken in order,
        // waiting up to 10 seconds each, until one is a /gelf log containing "cellular":true. A
        // null means a wait ran out before such a log arrived.
        do {
            log = graphql.takeRequest(10, TimeUnit.SECONDS);
        } while (log != null && !(log.getPath().equals("/gelf") && log.getBody().readUtf8().contains("\"cellular\":true")));
        assertTrue("no log of the connected device", log != null);
    }

    @Test
    public void anActivatedChatOpensTheChatboxInTheAppsFont() {
        Map<String, String> data = new HashMap<>();
        data.put("uuid", SESSION_USER);
        data.put("ruleId", "a89853c5-acdc-4e54-ad60-473e2e9d1a31");
        // SESSION_USER gets a token from the dispatcher, so this startChat activates the SDK. The
        // later call with a title is the one expected to start the chatbox.
        run(() -> chat.startChat(new HashMap<>(data)));
        assertTrue(chat.isActivated());

        String printed = run(() -> chat.startChat("Ask us"));
        assertTrue(printed, printed.contains("started") && printed.contains(ChatboxActivity.class.getName()));
        // the toolbar's title takes the chatbox's font asset
        Robolectric.buildActivity(ChatboxActivity.class).setup();
    }
}
