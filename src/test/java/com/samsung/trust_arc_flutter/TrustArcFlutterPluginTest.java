/*
 * Plays the consent plugin's Pigeon calls as Dart would make them, through a DartConsole that
 * starts MainActivity and accepts text commands such as send, idle, pause and resume. The
 * console's printed output is the record of replies, pending calls, messages to Dart and started
 * intents that the tests assert on. A MockWebServer stands in for the consent backend; its address
 * is handed over through the consent.server system property, and every request it answers is
 * recorded. The consent screen is built with Robolectric from the intent the SDK printed, and the
 * user's choice is made by calling its JavaScript bridge directly. stop clears the process-wide
 * screen flag, the default FirebaseApp and the server after each test.
 */
package com.samsung.trust_arc_flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.google.firebase.FirebaseApp;
import com.jalbevik.androidmobileconsentsdk.R;
import com.jalbevik.androidmobileconsentsdk.TrustArcConsentActivity;
import com.jalbevik.androidmobileconsentsdk.tools.SharedPrefHelper;
import com.samsung.ecomm.global.shop_app.DartConsole;
import com.samsung.ecomm.global.shop_app.MainActivity;

import consentsupport.JsBridge;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

/** The consent plugin's jobs, played from the Dart side through the running app. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TrustArcFlutterPluginTest {
    /**
     * Channel prefix of the host API; API plus a method name is the channel written after send and
     * reply in the console output.
     */
    private static final String API = "dev.flutter.pigeon.trust_arc_flutter.TrustArcFlutterApi.";
    /**
     * Channel on which the plugin tells Dart that the consent changed; in the console output it
     * follows todart.
     */
    private static final String CHANGED = "dev.flutter.pigeon.trust_arc_flutter.OnConsentChangedCallback.onConsentChanged";
    /**
     * A stored web consent with category values 7 and 9, the same values the mock trackers asset
     * gives the Required and Advertising categories.
     */
    private static final String WEB_CONSENT = "{\"Required\":{\"value\":\"7\",\"domains\":[{\"shop.example\":\"1\"}]},"
            + "\"Advertising\":{\"value\":\"9\",\"domains\":[{\"ads.example\":\"0\"}]}}";
    /**
     * Collects everything the console prints; run() resets it before each command so only that
     * command's output is returned.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final MockWebServer server = new MockWebServer();
    /**
     * Synchronized because the dispatcher records requests on the server's threads while the test
     * thread reads them.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Header delay for the geo answer; volatile because the test thread sets it and the server
     * thread reads it.
     */
    private volatile long geoDelayMs;
    /**
     * When set, the manifest answer is pretty-printed over several lines instead of being sent on
     * one line.
     */
    private volatile boolean manifestOnLines;
    private ActivityController<TrustArcConsentActivity> screen;
    private DartConsole console;
    private Context app;

    @Before
    public void start() throws Exception {
        server.setDispatcher(new ConsentServer());
        server.start();
        // The trailing slash is dropped so the base URL can be joined directly with paths that
        // start with a slash.
        System.setProperty("consent.server", server.url("/").toString().replaceAll("/$", ""));
        console = new DartConsole(new PrintStream(out, true));
        // the plain start: the app's process starts with the console (its providers first)
        console.start(MainActivity.class);
        app = RuntimeEnvironment.getApplication();
        // Runs the console's connect command before any test sends a message.
        run("connect");
    }

    @After
    public void stop() throws Exception {
        // the consent screen's open flag is process-wide
        TrustArcConsentActivity.Companion.markClosed();
        // the default FirebaseApp holds the application of the test that made it
        FirebaseApp.clearInstancesForTest();
        // Clearing the property and shutting the server down keeps the next test from reaching
        // this test's server.
        System.clearProperty("consent.server");
        server.shutdown();
    }

    private String run(String line) {
        out.reset();
        console.execute(line);
        return out.toString();
    }

    /** Runs lines until one printed line contains the text, for at most ten seconds. */
    private String until(String text, String line) {
        // The first command's output counts too, so the loop never starts when the text is already
        // printed.
        String printed = run(line);
        long end = System.currentTimeMillis() + 10_000;
        while (!printed.contains(text) && System.currentTimeMillis() < end) {
            // Each pass idles the app for 50 ms and appends that output, so the returned text
            // holds everything printed since the first command.
            printed += run("idle 50");
        }
        return printed;
    }

    /** Dart's initialise, as the app calls it: domain, language, delay (ms), region, subregion. */
    private String initialise() {
        // The 60000.0 delay is in milliseconds and sent as a double; the region and subregion come
        // back in the server request lines as DE and BY for the geo call and as de and by for the
        // manifest.
        return until("reply " + API + "initialise", "send " + API + "initialise [\"site.example\",\"en\",60000.0,\"de\",\"by\"]");
    }

    /** A consent saved by an earlier run, given at the time told. */
    private void storedConsent(long givenAt) {
        // Writes the domain, per-domain consents and web consent the same way the SDK saves them,
        // so initialise finds a consent already given.
        SharedPrefHelper prefs = new SharedPrefHelper(app);
        prefs.saveDomain("site.example");
        prefs.saveConsents("{\"shop.example\":\"1\",\"ads.example\":\"0\"}");
        prefs.saveWebConsents(WEB_CONSENT, "window.consentDecision = 1;");
        // The timestamp is written separately into TAPrefs, where the consent's age is judged
        // against the expiry; commit writes it before the test goes on.
        app.getSharedPreferences("TAPrefs", Context.MODE_PRIVATE).edit().putLong("timeStamp", givenAt).commit();
    }

    private static Intent started(String printed) throws Exception {
        // Only the first started line is used; a test that needs a second one must reset the
        // output, as run() does, before looking.
        int at = printed.indexOf("started #Intent");
        assertTrue(printed, at >= 0);
        // The intent URI runs from the text after "started " up to the end of that line, and
        // parseUri rebuilds the intent with its component and extras.
        return Intent.parseUri(printed.substring(at + "started ".length()).split("\n")[0], 0);
    }

    /** The consent screen of the intent the SDK started, with its page loaded. */
    private JsBridge consentScreen(Intent intent) {
        // setup() takes the activity through create, start and resume, and the controller is kept
        // in screen so tests can finish or destroy it later.
        screen = Robolectric.buildActivity(TrustArcConsentActivity.class, intent).setup();
        WebView page = screen.get().findViewById(R.id.jalbevik_web_view);
        // The page is a packaged asset served from the app-assets host, so the expected URL is
        // fixed and does not depend on the mock server.
        assertEquals("https://appassets.androidplatform.net/trustarc_assets/index.html", shadowOf(page).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so page-finished is called by hand to let the
        // screen act as though the page had loaded.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        // The page talks to the app through this JavaScript interface name, and the bridge object
        // is returned so the test can act as the page.
        return (JsBridge) shadowOf(page).getJavascriptInterface("javascript_obj");
    }

    /** The user's choice on the screen's page: shop.example granted, ads.example refused. */
    private String choose(JsBridge page) {
        // The bridge calls print directly, so the output is reset first to hold only what this
        // choice causes.
        out.reset();
        page.saveWebConsents(WEB_CONSENT, "window.consentDecision = {\"ads.example\":\"0\"};");
        page.saveReports("[7]", null);
        page.consentsFromWeb("{\"shop.example\":\"1\",\"ads.example\":\"0\"}");
        // Joins what the bridge calls printed with what idling the main looper prints afterwards.
        return out.toString() + run("idle");
    }

    @Test
    public void initialiseWithoutConsentOpensTheConsentScreen() throws Exception {
        String printed = initialise();
        assertTrue(printed, printed.contains("reply " + API + "initialise [true]"));
        Intent intent = started(printed);
        assertEquals(TrustArcConsentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("en", intent.getStringExtra("language"));
        // The request log holds the method with the path and query, so these lines show where the
        // uppercase and lowercase forms of the region are used.
        assertTrue(requested().contains("GET /mobile?domain=site.example&country=DE&state=BY"));
        assertTrue(requested().contains("GET /api/content/site.example/manifest?locale=en&country=de&state=by"));
    }

    @Test
    public void initialiseWithConsentStoredOpensNothing() {
        storedConsent(System.currentTimeMillis());
        String printed = initialise();
        assertTrue(printed, printed.contains("reply " + API + "initialise [true]"));
        // With a consent stored just now, initialise still answers true but prints no started
        // intent.
        assertFalse(printed, printed.contains("started"));
    }

    @Test
    public void consentOlderThanItsExpiryIsAskedAgain() throws Exception {
        // The configs answer sets consentExpiration to 390, so a consent given 400 days ago is
        // past it and the screen is opened again.
        storedConsent(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(400));
        String printed = initialise();
        assertTrue(printed, printed.contains("reply " + API + "initialise [true]"));
        assertEquals(TrustArcConsentActivity.class.getName(), started(printed).getComponent().getClassName());
    }

    @Test
    public void showConsentManagerOpensTheScreenAndCompletesOnResume() throws Exception {
        storedConsent(System.currentTimeMillis());
        initialise();
        String printed = run("send " + API + "showConsentManager [false]");
        // The call stays pending while the screen is open; false asks for a screen that cannot be
        // dismissed, so the intent's nonDismissible extra is true.
        assertTrue(printed, printed.contains("pending " + API + "showConsentManager"));
        assertTrue(started(printed).getBooleanExtra("nonDismissible", false));
        consentScreen(started(printed));
        // The screen is closed and the app is paused and resumed, and the pending call is answered
        // with null only at that resume.
        screen.pause().stop().destroy();
        run("pause");
        assertTrue(run("resume").contains("reply " + API + "showConsentManager [null]"));

        printed = run("send " + API + "showConsentManager [true]");
        // The opposite argument gives the opposite flag: true makes the screen dismissible.
        assertFalse(started(printed).getBooleanExtra("nonDismissible", true));
    }

    @Test
    public void theUsersChoiceOnTheScreenIsSentToDart() throws Exception {
        JsBridge page = consentScreen(started(initialise()));
        String printed = choose(page);
        // The consent-changed callback carries the decision script saved from the page,
        // JSON-escaped inside the message list.
        assertTrue(printed, printed.contains("todart " + CHANGED + " [\"window.consentDecision = {\\\"ads.example\\\":\\\"0\\\"};\"]"));
        assertTrue(screen.get().isFinishing());
        // Idling 300 ms lets the consent upload reach the mock server before the request log is
        // read.
        run("idle 300");
        assertTrue(requested(), requested().contains("POST /api/v1/mobile/consents"));
    }

    @Test
    public void storedConsentIsReadBackByDart() throws Exception {
        JsBridge page = consentScreen(started(initialise()));
        assertTrue(run("send " + API + "isConsentPresent").contains("[false]"));
        // Before any choice there is no consent, and the stored data is an empty map.
        assertTrue(run("send " + API + "getStoredConsentData").contains("[{}]"));
        choose(page);
        assertTrue(run("send " + API + "isConsentPresent").contains("[true]"));
        String data = run("send " + API + "getStoredConsentData");
        // Stored per-domain values "1" and "0" come back to Dart as booleans true and false.
        assertTrue(data, data.contains("\"shop.example\":true") && data.contains("\"ads.example\":false"));
        assertTrue(run("send " + API + "getWebScript").contains("[\"window.consentDecision = {\\\"ads.example\\\":\\\"0\\\"};\"]"));
    }

    @Test
    public void webScriptSetsTheStoredTcfStringFirst() {
        storedConsent(System.currentTimeMillis());
        initialise();
        // The TCF string is stored in the app's default shared preferences, whose file name is the
        // package name followed by _preferences.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("IABTCF_TCString", "CPtcf").commit();
        String printed = run("send " + API + "getWebScript");
        // The stored TCF string becomes a cookie line placed before the stored script, and the two
        // are joined by a newline.
        assertTrue(printed, printed.contains("[\"document.cookie=\\\"euconsent-v2=CPtcf\\\";\\nwindow.consentDecision = 1;\"]"));
    }

    @Test
    public void setFirebaseAnalyticsEnabledGrantsOrDeniesEveryType() {
        assertTrue(run("send " + API + "setFirebaseAnalyticsEnabled [false]").contains("[null]"));
        // Analytics consent is applied after a delay, so the app is idled before the stored
        // setting is read.
        run("idle 500");
        // Disabled gives G100, enabled G111: G1, then one digit for ad storage and one for
        // analytics storage, where 1 means granted.
        assertEquals("G100", measurementConsent());
        run("send " + API + "setFirebaseAnalyticsEnabled [true]");
        run("idle 500");
        assertEquals("G111", measurementConsent());
    }

    @Test
    public void initialiseAnswersFalseWhenTheServerIsSlowerThanTheDelay() {
        // The geo answer is held back 3000 ms against a 100 ms initialise delay, so the delay runs
        // out first.
        geoDelayMs = 3000;
        String printed = run("send " + API + "initialise [\"site.example\",\"en\",100.0,\"de\",null]");
        printed += run("idle 200");
        assertTrue(printed, printed.contains("reply " + API + "initialise [false]"));
        printed = run("idle 4000");
        // After the server finally answers, no second initialise reply is printed.
        assertFalse(printed, printed.contains("reply " + API + "initialise"));
    }

    @Test
    public void aManifestSpanningSeveralLinesIsRead() throws Exception {
        // A manifest spread over several lines must lead to the same screen as the single-line
        // form.
        manifestOnLines = true;
        String printed = initialise();
        assertTrue(printed, printed.contains("reply " + API + "initialise [true]"));
        assertEquals(TrustArcConsentActivity.class.getName(), started(printed).getComponent().getClassName());
    }

    /** Firebase Analytics' stored consent: G1, then ad storage and analytics storage (1 granted). */
    private String measurementConsent() {
        // The default FirebaseApp's own application context is read, because stop clears that
        // instance between tests.
        return FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE)
                .getString("consent_settings", null);
    }

    private String requested() {
        StringBuilder lines = new StringBuilder();
        for (String line : requests) {
            // One request per line, in the order the server received them, so a missing request
            // can be read in the failure message.
            lines.append(line).append('\n');
        }
        return lines.toString();
    }

    /** The consent server: geo, configuration, the asset manifest and its assets, reports. */
    private final class ConsentServer extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            // Routing uses the encoded path without the query, while the log below keeps the full
            // path with its query.
            String path = request.getRequestUrl().encodedPath();
            requests.add(request.getMethod() + " " + request.getPath());
            if (path.equals("/mobile")) {
                // Only the geo answer is delayed, by geoDelayMs applied to its headers; zero
                // answers at once.
                return json("{\"country\":\"de\",\"state\":\"by\",\"gdprApplies\":\"true\",\"enableTcfOptout\":\"false\","
                        + "\"defaultCategory\":\"Required\",\"behavior\":\"expressed\"}").setHeadersDelay(geoDelayMs, TimeUnit.MILLISECONDS);
            } else if (path.endsWith("/configs")) {
                // The assetBaseUrl is empty here; the asset links come from the manifest below.
                return json("{\"attSupport\":\"false\",\"consentExpiration\":\"390\",\"assetBaseUrl\":\"\",\"domain\":\"site.example\","
                        + "\"locale\":\"en\",\"layoutManager\":\"default\",\"gcmSettings\":\"{}\","
                        + "\"popUpMsg\":\"\"}");
            } else if (path.endsWith("/manifest")) {
                // Asset links point back at this server, so the SDK's asset downloads are answered
                // by the branches below.
                String base = server.url("/assets/").toString();
                String manifest = "{\"behavior\":\"expressed\",\"assets\":["
                        + asset(base, "trackers.json") + "," + asset(base, "domain-config.json") + ","
                        + asset(base, "consent-config.json") + "," + asset(base, "data.json") + "]}";
                try {
                    // toString(2) re-indents the manifest by two spaces per level, and
                    // JSONObject's checked exception is wrapped because dispatch cannot throw it.
                    return json(manifestOnLines ? new JSONObject(manifest).toString(2) : manifest);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            } else if (path.equals("/assets/trackers.json")) {
                // The trackers asset puts shop.example in category 7 and ads.example in category
                // 9, matching the categories of WEB_CONSENT.
                return json("{\"totalTrackers\":2,\"categories\":[{\"name\":\"Required\",\"value\":\"7\",\"required\":true},"
                        + "{\"name\":\"Advertising\",\"value\":\"9\"}],\"vendors\":[{\"name\":\"Shop\",\"trackers\":"
                        + "[{\"domain\":\"shop.example\",\"category\":\"7\"},{\"domain\":\"ads.example\",\"category\":\"9\"}]}]}");
            } else if (path.startsWith("/assets/")) {
                // The other listed assets are answered with an empty object.
                return json("{}");
            } else if (path.equals("/api/v1/mobile/consents")) {
                // The consent upload is acknowledged as created, with no body.
                return new MockResponse().setResponseCode(201);
            }
            // Anything unexpected gets a 404, which shows up as an unmatched path in the request
            // log.
            return new MockResponse().setResponseCode(404);
        }

        private String asset(String base, String name) {
            // One manifest entry: the asset's name, a fixed lastModified of 1, and its download
            // link on this server.
            return "{\"name\":\"" + name + "\",\"lastModified\":1,\"link\":\"" + base + name + "\"}";
        }

        private MockResponse json(String body) {
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
        }
    }
}
