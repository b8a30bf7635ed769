package com.samsung.trust_arc_flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.webkit.WebView;

import com.jalbevik.androidmobileconsentsdk.R;
import com.jalbevik.androidmobileconsentsdk.TrustArcConsentActivity;
import com.samsung.ecomm.global.shop_app.DartConsole;
import com.samsung.ecomm.global.shop_app.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;

/** The consent plugin's jobs, played from the Dart side through the running app. */
@RunWith(RobolectricTestRunner.class)
public class TrustArcFlutterPluginTest {
    private static final String API = "dev.flutter.pigeon.trust_arc_flutter.TrustArcFlutterApi.";
    private static final String CHANGED = "dev.flutter.pigeon.trust_arc_flutter.OnConsentChangedCallback.onConsentChanged";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final MockWebServer server = new MockWebServer();
    private DartConsole console;
    private Context app;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server.setDispatcher(new ConsentServer());
        server.start();
        System.setProperty("consent.server", server.url("/").toString().replaceAll("/$", ""));
        ShadowWebView.setCurrentWebViewPackage(new PackageInfo());
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        console = new DartConsole(new PrintStream(out, true));
        console.start(MainActivity.class);
    }

    @After
    public void stop() throws Exception {
        // the consent screen's open flag is process-wide
        TrustArcConsentActivity.Companion.markClosed();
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
        String printed = run(line);
        long end = System.currentTimeMillis() + 10_000;
        while (!printed.contains(text) && System.currentTimeMillis() < end) {
            printed += run("idle 50");
        }
        return printed;
    }

    @Test
    public void probe() {
        System.out.println("APPS " + com.google.firebase.FirebaseApp.getApps(app) + " " + app.getPackageManager().resolveContentProvider("com.samsung.ecomm.firebaseinitprovider", 0));
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
            if (item.tag.contains("Firebase") || item.msg.contains("Firebase")) System.out.println("LOG " + item.tag + " " + item.msg);
        }
        String printed = until("reply " + API + "initialise", "send " + API + "initialise [\"site.example\",\"en\",60000.0,\"de\",\"by\"]");
        System.out.println("PRINTED:\n" + printed);
        printed = run("send " + API + "setFirebaseAnalyticsEnabled [true]");
        System.out.println("PRINTED:\n" + printed);
        for (int i = 0; i < server.getRequestCount(); i++) {
            try {
                System.out.println("REQ " + server.takeRequest(1, TimeUnit.SECONDS).getRequestLine());
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        for (java.io.File f : new java.io.File(app.getFilesDir(), "trustarc_assets").listFiles()) {
            System.out.println("FILE " + f.getName() + " " + f.length());
        }
        run("idle 500");
        System.out.println("MEAS " + app.getSharedPreferences("com.google.android.gms.measurement.prefs", 0).getAll());
        run("send " + API + "setFirebaseAnalyticsEnabled [false]");
        run("idle 500");
        System.out.println("MEAS " + app.getSharedPreferences("com.google.android.gms.measurement.prefs", 0).getAll());
    }

    /** The consent server: geo, configuration, the asset manifest and its assets, reports. */
    private final class ConsentServer extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            String path = request.getRequestUrl().encodedPath();
            if (path.equals("/mobile")) {
                return json("{\"country\":\"de\",\"state\":\"by\",\"gdprApplies\":\"true\",\"enableTcfOptout\":\"false\","
                        + "\"defaultCategory\":\"Required\",\"behavior\":\"expressed\"}");
            } else if (path.endsWith("/configs")) {
                return json("{\"attSupport\":\"false\",\"consentExpiration\":\"30\",\"assetBaseUrl\":\"\",\"domain\":\"site.example\","
                        + "\"locale\":\"en\",\"layoutManager\":\"default\",\"gcmSettings\":\"{}\","
                        + "\"gcmDefaults\":\"{\\\"ads_storage\\\":false,\\\"analytics_storage\\\":true}\",\"popUpMsg\":\"\"}");
            } else if (path.endsWith("/manifest")) {
                String base = server.url("/assets/").toString();
                return json("{\"behavior\":\"expressed\",\"assets\":["
                        + asset(base, "trackers.json") + "," + asset(base, "domain-config.json") + ","
                        + asset(base, "consent-config.json") + "," + asset(base, "data.json") + "]}");
            } else if (path.equals("/assets/trackers.json")) {
                return json("{\"totalTrackers\":2,\"categories\":[{\"name\":\"Required\",\"value\":\"7\",\"required\":true},"
                        + "{\"name\":\"Advertising\",\"value\":\"9\"}],\"vendors\":[{\"name\":\"Shop\",\"trackers\":"
                        + "[{\"domain\":\"shop.example\",\"category\":\"7\"},{\"domain\":\"ads.example\",\"category\":\"9\"}]}]}");
            } else if (path.startsWith("/assets/")) {
                return json("{}");
            } else if (path.equals("/api/v1/mobile/consents")) {
                return new MockResponse().setResponseCode(201);
            }
            return new MockResponse().setResponseCode(404);
        }

        private String asset(String base, String name) {
            return "{\"name\":\"" + name + "\",\"lastModified\":1,\"link\":\"" + base + name + "\"}";
        }

        private MockResponse json(String body) {
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
        }
    }
}
