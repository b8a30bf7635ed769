/*
 * Drives MainActivity's platform channels through a DartConsole that starts the activity and
 * executes text commands such as call, listen, grant, pause, resume, broadcast and idle. The
 * console prints replies, events, errors, Dart-bound calls and started intents to a captured
 * stream. Each test sets device state through Robolectric shadows, or serves an APK from a local
 * MockWebServer, then checks the printed text by substring. After each test, the downloader's
 * static state and FileProvider's cached roots are cleared so the next test starts fresh.
 */
package com.samsung.ecomm.global.shop_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.telephony.TelephonyManager;

import androidx.core.content.FileProvider;

import com.samsung.android.sdk.smp.Smp;
import com.samsung.ecomm.global.shop_app.utils.UpdateVersionUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** MainActivity's channels, played from the Dart side as the program's start plays them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityChannelsTest {
    /**
     * Prefix for most channel names; the timezone channel has a different prefix and spells its
     * name out in full.
     */
    private static final String GLOBAL = "com.samsung.ecomm.global/";
    /**
     * Collects everything the console prints; run empties it before each command.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private DartConsole console;
    private Context app;

    /**
     * Each test gets a new console and a newly started MainActivity writing into the shared
     * buffer.
     */
    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        console = new DartConsole(new PrintStream(out, true));
        console.start(MainActivity.class);
    }

    @After
    public void stop() {
        // the downloader is a process-wide singleton
        UpdateVersionUtils.updateVersionUtils = null;
        UpdateVersionUtils.updateInter = null;
        UpdateVersionUtils.apksize = 0;
        // FileProvider keeps each authority's folders for the process; each test has its own files folder
        try {
            // The cache is a private static map, so it is read through reflection and cleared in
            // place.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // Failing to find or read the field fails the test, so stale roots are never silently
            // kept.
            throw new AssertionError(e);
        }
    }

    /**
     * Resetting first means the returned text holds only this command's output, so an earlier
     * reply cannot satisfy a later assertion.
     */
    private String run(String line) {
        out.reset();
        console.execute(line);
        return out.toString();
    }

    @Test
    public void deviceImeiNeedsThePhoneStatePermission() {
        // Without the phone-state permission the reply is null even though an IMEI is set; after
        // the grant the same call returns the quoted value.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei(0, "356938035643809");
        assertTrue(run("call " + GLOBAL + "samsung_sdk_global getDeviceImei").contains("reply " + GLOBAL + "samsung_sdk_global null"));
        run("grant android.permission.READ_PHONE_STATE");
        assertTrue(run("call " + GLOBAL + "samsung_sdk_global getDeviceImei").contains("\"356938035643809\""));
    }

    @Test
    public void packageManagerTellsAMissingPackageIsNoSystemApp() {
        // The queried package is not installed here, so the reply carries both negative results.
        assertTrue(run("call " + GLOBAL + "samsung_sdk_global packageManager")
                .contains("\"NOT SYSTEM APP : NOT SYSTEM SIGN\""));
    }

    @Test
    public void cookiesAreFlushedOnPauseOnceDartEnablesIt() {
        // Flushing is not enabled yet, so this pause must log nothing.
        run("pause");
        assertFalse(logged("Flush cookies from CookieManager invoked"));
        // Resuming first makes the later pause a real lifecycle change after Dart enables
        // flushing.
        run("resume");
        run("call " + GLOBAL + "samsung_sdk_global handleCookieFlushOnAppLifecycle {\"enableCookieManager\":true}");
        run("pause");
        // onPause flushes on an IO thread, so its log line may come a moment after the pause.
        long deadline = System.currentTimeMillis() + 5000;
        // Polls for up to 5000 ms, yielding between checks, and fails only if the log line never
        // appears.
        while (!logged("Flush cookies from CookieManager invoked") && System.currentTimeMillis() < deadline) {
            Thread.yield();
        }
        assertTrue(logged("Flush cookies from CookieManager invoked"));
    }

    @Test
    public void intentUriStartsItsActivityAsForeignIntent() {
        Intent shop = new Intent("com.example.SHOP").setPackage("com.example.shop")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Intent.toUri writes set flags as a launchFlags entry, so the printed start lacking one
        // shows the read grant was removed.
        String uri = shop.toUri(Intent.URI_INTENT_SCHEME);
        String printed = run("call " + GLOBAL + "general_channel handleIntentUri {\"intentUri\":\"" + uri + "\"}");
        // started for a result, with the uri grants taken away
        assertTrue(printed, printed.contains("started #Intent;action=com.example.SHOP;package=com.example.shop;end"));
    }

    @Test
    public void generalChannelAnswersCookiesDeviceAndCarrier() {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("Carrier One");
        assertTrue(run("call " + GLOBAL + "general_channel resetSessionCookie").contains("reply " + GLOBAL + "general_channel true"));
        // Device model lookup is turned off and memory lookup on; only the presence of the two
        // storage keys is checked, not their values.
        String info = run("call " + GLOBAL + "general_channel fetchDeviceInformation "
                + "{\"fetchDeviceModelFromRLI\":false,\"fetchDeviceMemoryInformation\":true}");
        assertTrue(info, info.contains("\"ram_storage\"") && info.contains("\"internal_storage\""));
        assertTrue(run("call " + GLOBAL + "general_channel getCarrierName").contains("\"Carrier One\""));
    }

    @Test
    public void apkDownloadReportsProgressAndStartsTheInstall() throws Exception {
        // The download writes to external storage and runs with a Wi-Fi network active, so both
        // are set up first.
        connectWifi();
        // A 5000-byte body of zeros; its length is compared with the saved file at the end.
        byte[] apk = new byte[5000];
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(apk)));
            server.start();
            // Listening on the event channel first lets progress events be printed while the
            // download runs.
            run("listen " + GLOBAL + "event_channel");
            String printed = run("call " + GLOBAL + "app_version_update_channel appVersionUpdateDownload {\"apkUrl\":\""
                    + server.url("/SamsungeShop.apk") + "\"}");
            // Idling lets the background download and the callbacks it posts finish before the
            // output is checked.
            printed += run("idle 500");
            // Dart is told to switch to view type 2, then sees a finished flag of 1, 100 percent
            // progress, and an install intent for the APK MIME type.
            assertTrue(printed, printed.contains("todart " + GLOBAL + "app_version_update_channel switchAppUpdateView {\"view_type\":\"2\"}"));
            assertTrue(printed, printed.contains("\"load_finsh\":\"1\""));
            assertTrue(printed, printed.contains("\"progress_percent\":\"100\""));
            assertTrue(printed, printed.contains("type=application/vnd.android.package-archive"));
            File apkFile = new File(app.getExternalFilesDir(null), "SamsungeShop.apk");
            assertEquals(apk.length, apkFile.length());

            // Installing again from the saved file must raise the same install intent.
            printed = run("call " + GLOBAL + "app_version_update_channel appInstall");
            assertTrue(printed, printed.contains("type=application/vnd.android.package-archive"));
        }
    }

    @Test
    public void apkDownloadWithoutContentLengthStillInstalls() throws Exception {
        connectWifi();
        try (MockWebServer server = new MockWebServer()) {
            // A chunked body sends the 5000 bytes in 1024-byte chunks with no Content-Length, so
            // the downloader has no total size.
            server.enqueue(new MockResponse().setChunkedBody(new Buffer().write(new byte[5000]), 1024));
            server.start();
            run("listen " + GLOBAL + "event_channel");
            String printed = run("call " + GLOBAL + "app_version_update_channel appVersionUpdateDownload {\"apkUrl\":\""
                    + server.url("/SamsungeShop.apk") + "\"}");
            printed += run("idle 500");
            // No progress value may begin with a minus sign, and the download must still finish
            // and start the install.
            assertFalse(printed, printed.contains("\"progress_percent\":\"-"));
            assertFalse(printed, printed.contains("fileOrDownloadError"));
            assertTrue(printed, printed.contains("type=application/vnd.android.package-archive"));
        }
    }

    @Test
    public void failedApkDownloadTellsDart() throws Exception {
        connectWifi();
        try (MockWebServer server = new MockWebServer()) {
            // A 404 response must produce the error message for Dart and no install intent.
            server.enqueue(new MockResponse().setResponseCode(404));
            server.start();
            String printed = run("call " + GLOBAL + "app_version_update_channel appVersionUpdateDownload {\"apkUrl\":\""
                    + server.url("/missing.apk") + "\"}");
            printed += run("idle 500");
            assertTrue(printed, printed.contains("fileOrDownloadError"));
            assertFalse(printed, printed.contains("package-archive"));
        }
    }

    @Test
    public void upiArAndNotificationChannels() throws Exception {
        // Nothing handles UPI apps in this environment, so the reply is an empty map.
        assertTrue(run("call " + GLOBAL + "upi_channel getUpiApps").contains("reply " + GLOBAL + "upi_channel {}"));
        String upi = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("upi://pay?pa=shop@bank")).toUri(Intent.URI_INTENT_SCHEME);
        // The UPI intent is printed as its data uri when started.
        assertTrue(run("call " + GLOBAL + "open_upi_channel openUpiAppIntent {\"upiAppIntent\":\"" + upi + "\"}")
                .contains("started upi://pay?pa=shop@bank"));
        String ar = new Intent("com.example.AR").toUri(Intent.URI_INTENT_SCHEME);
        assertTrue(run("call " + GLOBAL + "ar startActivityForResult {\"intent\":\"" + ar + "\"}")
                .contains("started #Intent;action=com.example.AR;end"));

        // The opt-in flag follows isEnabled both ways, first off and then back on.
        run("call " + GLOBAL + "notification updateNotificationPermissionPreferences {\"isEnabled\":false}");
        assertFalse(Smp.getOptIn(app));
        run("call " + GLOBAL + "notification updateNotificationPermissionPreferences {\"isEnabled\":true}");
        assertTrue(Smp.getOptIn(app));
    }

    @Test
    public void timezoneChangesReachDartWhileMonitored() {
        // This name uses the shop_app prefix, not GLOBAL.
        String channel = "com.samsung.ecomm.global.shop_app/timezone_channel";
        assertTrue(run("call " + channel + " startTimezoneMonitoring").contains("reply " + channel + " true"));
        // While monitoring is on, a timezone broadcast becomes a timezoneChanged call to Dart with
        // no arguments.
        assertTrue(run("broadcast " + Intent.ACTION_TIMEZONE_CHANGED).contains("todart " + channel + " timezoneChanged null"));
        assertTrue(run("call " + channel + " stopTimezoneMonitoring").contains("reply " + channel + " true"));
        // After stopping, the same broadcast prints nothing about the timezone, so the receiver no
        // longer reacts.
        assertFalse(run("broadcast " + Intent.ACTION_TIMEZONE_CHANGED).contains("timezoneChanged"));
    }

    @Test
    public void audioPlaybackMonitorCountsMediaPlayers() {
        run("listen " + GLOBAL + "audio_playback_monitor_stream");
        AudioAttributes media = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build();
        AudioAttributes alarm = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Clears the listen output so only what the playback change produces is captured.
        out.reset();
        shadowOf(audio).setActivePlaybackConfigurationsFor(java.util.Arrays.asList(media, alarm), true);
        // Output printed during the shadow call is read before run clears the buffer; the
        // evaluation order of this concatenation matters.
        String printed = out.toString() + run("idle");
        // Of the two active players, one media and one alarm, only the media one is counted,
        // giving 1.
        assertTrue(printed, printed.contains("event " + GLOBAL + "audio_playback_monitor_stream 1"));
    }

    @Test
    public void voiceSearchWithoutTheVoiceProviderLaunchesNothing() {
        // With no voice provider installed, the search must start no activity and return an error
        // with code 26.
        String printed = run("call " + GLOBAL + "honey_voice_search search");
        assertFalse(printed, printed.contains("started"));
        assertTrue(printed, printed.contains("error " + GLOBAL + "honey_voice_search 26"));
    }

    @Test
    public void everyChannelAnswersDart() {
        String uri = new Intent("com.example.SHOP").setPackage("com.example.shop").toUri(Intent.URI_INTENT_SCHEME);
        // An intent uri without grant flags is started and the call still replies null.
        assertTrue(run("call " + GLOBAL + "general_channel handleIntentUri {\"intentUri\":\"" + uri + "\"}")
                .contains("reply " + GLOBAL + "general_channel null"));
        assertTrue(run("call " + GLOBAL + "samsung_sdk_global handleCookieFlushOnAppLifecycle {\"enableCookieManager\":true}")
                .contains("reply " + GLOBAL + "samsung_sdk_global null"));
        assertTrue(run("call " + GLOBAL + "app_version_update_channel appInstall").contains("reply " + GLOBAL + "app_version_update_channel null"));
        assertTrue(run("call " + GLOBAL + "notification updateNotificationPermissionPreferences {\"isEnabled\":true}")
                .contains("reply " + GLOBAL + "notification null"));
        // The finish call on the ar channel sends no reply.
        assertTrue(run("call " + GLOBAL + "ar finish").contains("noreply " + GLOBAL + "ar"));
    }

    /**
     * Sets the state the download tests rely on: mounted external storage and an active network
     * with Wi-Fi transport.
     */
    private void connectWifi() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    /**
     * Searches every log message Robolectric has captured so far by substring.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }
}
