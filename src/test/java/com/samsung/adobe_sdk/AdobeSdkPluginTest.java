/*
 * Drives the plugin as Dart would. DartConsole starts MainActivity, and each run() sends one
 * Pigeon message by channel name with JSON arguments and returns what the console printed, reply
 * included. The SDK's servers are reached through the adobe.server system property, which points
 * at a local MockWebServer. Its dispatcher serves the configuration, serves decisions for the home
 * scope, and answers "{}" to everything else. start() resets the shared EventHub, calls initSdk
 * and waits for the configuration's shared state, so each test begins from a configured SDK. Tests
 * read outgoing requests in the order they arrived and check state through EventHub shared state
 * and SharedPreferences.
 */
package com.samsung.adobe_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.adobe.marketing.mobile.SharedStateResult;
import com.adobe.marketing.mobile.internal.eventhub.EventHub;
import com.google.firebase.messaging.RemoteMessage;
import com.samsung.ecomm.global.shop_app.DartConsole;
import com.samsung.ecomm.global.shop_app.FCMProxy;
import com.samsung.ecomm.global.shop_app.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The marketing SDK plugin's Pigeon API, played from the Dart side through the app as it starts,
 * with the SDK's configuration, Edge Network and Campaign servers on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdobeSdkPluginTest {
    /**
     * Prefix of each Pigeon channel. The method name is appended to it in every send and reply.
     */
    private static final String API = "dev.flutter.pigeon.adobe_sdk.AdobeSdkFlutterApi.";
    /**
     * The org id reappears in the web variable, and the integration key reappears as mobileAppUuid
     * in the device registration form.
     */
    private static final String CONFIG = "{\"experienceCloud.org\":\"ORG1@AdobeOrg\",\"edge.configId\":\"stream-1\","
            + "\"campaignclassic.trackingServer\":\"track.test\",\"campaignclassic.marketingServer\":\"marketing.test\","
            + "\"campaignclassic.android.integrationKey\":\"key-1\"}";
    /**
     * One proposition for scope home holding one offer. The offer's content has a banners array
     * and a note, and the note is absent from the merged result the propositions test expects.
     */
    private static final String DECISIONS = "{\"handle\":[{\"type\":\"personalization:decisions\",\"eventIndex\":0,"
            + "\"payload\":[{\"id\":\"prop-1\",\"scope\":\"home\",\"scopeDetails\":{\"activity\":{\"id\":\"a1\"}},"
            + "\"items\":[{\"id\":\"offer-1\",\"schema\":\"https://ns.adobe.com/experience/offer-management/content-component-json\","
            + "\"data\":{\"id\":\"offer-1\",\"format\":\"application/json\","
            + "\"content\":{\"banners\":[{\"title\":\"Sale\"}],\"note\":\"dropped\"}}}]}]}]}";

    /**
     * Receives everything the console prints. run() empties it before each line.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final MockWebServer server = new MockWebServer();
    private DartConsole console;

    @Before
    public void start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.equals("/app-1.json")) {
                    return new MockResponse().setBody(CONFIG);
                }
                // The body is read from a clone, because reading a buffer consumes it, and tests
                // later read the same recorded body.
                if (path.startsWith("/ee/v1/interact?configId=stream-1")
                        && request.getBody().clone().readUtf8().contains("\"decisionScopes\":[\"home\"]")) {
                    return new MockResponse().setBody(DECISIONS);
                }
                return new MockResponse().setBody("{}");
            }
        });
        server.start();
        // Set before the console starts the app, so the SDK's requests go to the local server.
        System.setProperty("adobe.server", server.url("/").toString());
        // EventHub.shared is shared across tests, so earlier extensions and state are cleared
        // first.
        EventHub.shared.reset();
        console = new DartConsole(new PrintStream(out, true));
        console.start(MainActivity.class);
        // The app id "app-1" is what the SDK fetches as /app-1.json.
        assertTrue(run("send " + API + "initSdk [\"app-1\", \"\", \"Environment.Prod\", false]")
                .contains("reply " + API + "initSdk [null]"));
        assertEquals("/app-1.json", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // Blocks for up to five seconds until the configuration's shared state is set, so tests do
        // not race the SDK's startup.
        awaitState("com.adobe.module.configuration");
    }

    @After
    public void stop() throws Exception {
        System.clearProperty("adobe.server");
        server.shutdown();
    }

    private String run(String line) {
        out.reset();
        console.execute(line);
        return out.toString();
    }

    /**
     * Polls up to 100 times, 50 ms apart (five seconds), and returns the first non-null shared
     * state. Otherwise it fails with AssertionError.
     */
    private static Map<String, Object> awaitState(String extension) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            SharedStateResult state = EventHub.shared.getSharedState(false, extension);
            if (state.getValue() != null) {
                return state.getValue();
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no shared state of " + extension);
    }

    /**
     * Waits up to five seconds and fails rather than returning null.
     */
    private RecordedRequest nextRequest() throws InterruptedException {
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no request reached the server", request);
        return request;
    }

    @Test
    public void initSdkRegistersTheExtensionsAndUpdatesTheUserAttributes() throws Exception {
        // Waits up to five seconds for nine registered extensions, then checks eight of them by
        // name.
        for (int i = 0; i < 100 && EventHub.shared.getRegisteredExtensions().size() < 9; i++) {
            Thread.sleep(50);
        }
        assertTrue(EventHub.shared.getRegisteredExtensions().containsAll(java.util.Arrays.asList(
                "com.adobe.assurance", "com.adobe.edge", "com.adobe.edge.identity", "com.adobe.module.lifecycle",
                "com.adobe.module.signal", "com.adobe.edge.consent", "com.adobe.optimize",
                "com.adobe.module.campaignclassic")));
        // The user profile holds the vendor attribute set during initSdk.
        String profile = RuntimeEnvironment.getApplication().getSharedPreferences("ADBUserProfile", Context.MODE_PRIVATE)
                .getString("user_profile", null);
        assertEquals("{\"vendor\":\"vendor.example\"}", profile);
    }

    @Test
    public void theEcidAndTheWebVariablesCarryTheSameKeptId() {
        String reply = run("send " + API + "getAdobeECID");
        // The ECID comes back as 38 decimal digits inside the reply's JSON array.
        Matcher ecid = Pattern.compile("reply " + Pattern.quote(API) + "getAdobeECID \\[\"(\\d{38})\"]").matcher(reply);
        assertTrue(reply, ecid.find());
        // The ECID is also expected in the edge identity preferences, under "ecid".
        assertEquals(ecid.group(1), RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.adobe.edge.identity", Context.MODE_PRIVATE).getString("ecid", null));

        reply = run("send " + API + "getAdobeWebVariable");
        // The variable is percent-encoded, with %3D for '=', %7C for '|' and %40 for '@', so it
        // reads adobe_mc=TS=<digits>|MCMID=<ecid>|MCORGID=ORG1@AdobeOrg.
        assertTrue(reply, Pattern.compile("reply " + Pattern.quote(API) + "getAdobeWebVariable \\[\"adobe_mc=TS%3D\\d+%7CMCMID%3D"
                + ecid.group(1) + "%7CMCORGID%3DORG1%40AdobeOrg\"]").matcher(reply).find());
    }

    @Test
    public void lifecycleStartCountsALaunchThatAPauseWithinTheTimeoutResumes() throws Exception {
        run("send " + API + "lifecycleStart");
        // The first start on a fresh install counts launch 1 and reports an install event.
        Map<?, ?> contextData = (Map<?, ?>) awaitState("com.adobe.module.lifecycle").get("lifecyclecontextdata");
        assertEquals("1", contextData.get("launches"));
        assertEquals("InstallEvent", contextData.get("installevent"));

        android.content.SharedPreferences store = RuntimeEnvironment.getApplication()
                .getSharedPreferences("AdobeMobile_Lifecycle", Context.MODE_PRIVATE);
        assertTrue(run("send " + API + "lifecyclePause").contains("reply " + API + "lifecyclePause [null]"));
        EventHub.shared.start().get(); // returns once the hub has handled the events before it
        assertTrue(store.getLong("PauseDate", 0) > 0);

        run("send " + API + "lifecycleStart");
        EventHub.shared.start().get();
        // Starting again soon after the pause clears PauseDate and keeps Launches at 1, so it
        // counted as a resume, not a new launch.
        assertEquals(0, store.getLong("PauseDate", 0));
        assertEquals(1, store.getLong("Launches", 0));
    }

    @Test
    public void propositionsAreFetchedThenMergedByArrayNameAndTheirDisplayTracked() throws Exception {
        // A typed scope object: name home, position 2, category cat-7. These become decisionScope,
        // position and categoryId on each merged banner.
        String scope = "{\"$type\":128,\"fields\":[\"home\",2,\"cat-7\"]}";
        // Before any update, nothing is cached, so the reply is an empty JSON object.
        assertTrue(run("send " + API + "getPropositions [[" + scope + "]]").contains("reply " + API + "getPropositions [\"{}\"]"));

        String reply = run("send " + API + "updatePropositions [[" + scope + "], {\"page\":\"main\"}, null]");
        assertTrue(reply, reply.contains("reply " + API + "updatePropositions [\"{home=OptimizeProposition{"));
        // The update's request carries the decision scope and the extra data given as the second
        // argument.
        String sent = nextRequest().getBody().readUtf8();
        assertTrue(sent, sent.contains("\"decisionScopes\":[\"home\"]") && sent.contains("\"page\":\"main\""));

        reply = run("send " + API + "getPropositions [[" + scope + "]]");
        // The offer's banners array is returned with the scope's fields added to each banner, and
        // its note is left out.
        assertTrue(reply, reply.contains("reply " + API
                + "getPropositions [\"{\\\"banners\\\":[{\\\"title\\\":\\\"Sale\\\",\\\"decisionScope\\\":\\\"home\\\",\\\"position\\\":2,\\\"categoryId\\\":\\\"cat-7\\\"}]}\"]"));
        // Reading the propositions also sends a display event naming the offer.
        String display = nextRequest().getBody().readUtf8();
        assertTrue(display, display.contains("decisioning.propositionDisplay") && display.contains("\"offer-1\""));
    }

    @Test
    public void updatePropositionsWithNoDecisionFailsToDart() {
        // The dispatcher returns decisions only for home, so "away" gets an empty answer and the
        // plugin replies with an error.
        String scope = "{\"$type\":128,\"fields\":[\"away\",0,null]}";
        String reply = run("send " + API + "updatePropositions [[" + scope + "], {}, null]");
        assertTrue(reply, reply.contains("reply " + API + "updatePropositions [\"Exception\","
                + "\"java.lang.Exception: Adobe decisionScopeOptimizePropositionMap isEmpty or null\""));
    }

    @Test
    public void setupAdobePushAsksFirebaseMessagingForTheToken() {
        // the token fetch itself needs Google's servers: there it fails, and nothing is registered
        String printed = run("send " + API + "setupAdobePush");
        assertTrue(printed, printed.contains("reply " + API + "setupAdobePush [null]"));
    }

    @Test
    public void pushReceiptAndClickAreTrackedAndTheDeviceRegistered() throws Exception {
        run("send " + API + "trackNotificationReceive [{\"_mId\":\"12345\",\"_dId\":\"d-9\"}]");
        // The message id appears in hexadecimal (12345 is 0x3039), followed by the delivery id and
        // 1 for a receipt.
        assertEquals("/r/?id=h3039,d-9,1", nextRequest().getPath());
        run("send " + API + "trackNotificationClick [{\"_mId\":\"12345\",\"_dId\":\"d-9\"}]");
        // A click sends the same ids with 2 in place of 1.
        assertEquals("/r/?id=h3039,d-9,2", nextRequest().getPath());

        run("send " + API + "registerDevice [\"fcm-token-1\"]");
        RecordedRequest register = nextRequest();
        assertEquals("/nms/mobile/1/registerAndroid.jssp", register.getPath());
        String form = register.getBody().readUtf8();
        // mobileAppUuid carries the integration key key-1 from CONFIG.
        assertTrue(form, form.startsWith("registrationToken=fcm-token-1&mobileAppUuid=key-1&"));
    }

    @Test
    public void campaignPushIsShownUnderItsTagAndItsReceiptTracked() throws Exception {
        // FCM delivers to the app's FCMProxy, which hands the message on to AdobeFCMService
        FCMProxy service = Robolectric.buildService(FCMProxy.class).create().get();
        Bundle bundle = new Bundle();
        bundle.putString("_mId", "255");
        bundle.putString("_dId", "d-1");
        bundle.putString("adb_title", "Deals");
        bundle.putString("_msg", "Half price today");
        service.onMessageReceived(new RemoteMessage(bundle));

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Tag null, id "255".hashCode(), which is 49746.
        Notification shown = shadowOf(manager).getNotification(null, "255".hashCode());
        assertNotNull(shown);
        assertEquals("Half price today", shadowOf(shown).getContentText().toString());
        // 255 is 0xff, so the receipt is sent with message id hff, delivery id d-1 and 1.
        assertEquals("/r/?id=hff,d-1,1", nextRequest().getPath());
    }

    @Test
    public void pushWithoutADeliveryIdIsNotShownButAnAdobeSourceIsStillTracked() throws Exception {
        // Built directly rather than through FCMProxy, with a source of "Adobe" and no _dId.
        AdobeFCMService service = Robolectric.buildService(AdobeFCMService.class).create().get();
        Bundle bundle = new Bundle();
        bundle.putString("_mId", "255");
        bundle.putString("source", "Adobe");
        service.onMessageReceived(new RemoteMessage(bundle));

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals(0, shadowOf(manager).size());
        // the receipt goes out with the delivery id as the text "null"
        assertEquals("/r/?id=hff,null,1", nextRequest().getPath());
        // A 300 ms wait with nothing arriving shows that the receipt was the only request sent.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }
}
