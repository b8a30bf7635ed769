/*
 * Tests for push handling through the app's FCM service, run against a MockWebServer that stands
 * in for the SDK's backend. setUp seeds the preferences with an app id, push type, token and base
 * URL pointing at that server, so the SDK behaves as already initialised and registered. A message
 * goes to onMessageReceived on a worker thread through runOffMain, and the queued jobs run next.
 * The assertions then check the recorded requests, the shadow NotificationManager's notifications,
 * the marketing state in the database, the stored preferences and the broadcasts.
 */
package com.samsung.android.sdk.smp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.google.firebase.messaging.RemoteMessage;
import com.samsung.android.sdk.smp.common.constants.MarketingState;
import com.samsung.android.sdk.smp.common.database.DBHandler;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.marketing.Marketing;
import com.samsung.android.sdk.smp.marketing.MarketingManager;
import com.samsung.android.sdk.smp.push.PushHelper;
import com.samsung.smp_flutter.ShopAppSMPFCMService;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Push messages through the app's FCM service: an SMP marketing message becomes a notification,
 * and a new token is taken over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, shadows = SmpTestJobs.QueueingJobScheduler.class)
public class SmpPushTest {
    private Application app;
    private MockWebServer server;
    /**
     * The dispatcher adds to this list on the server's threads while the test thread reads it,
     * which is why a copy-on-write list is used.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Reset first, so no singleton or queued task from an earlier test leaks in.
        SmpTestJobs.reset();
        app = RuntimeEnvironment.getApplication();
        // marketing is shown on Samsung devices only (DeviceInfoUtil.isOnlySupportGeneralPush)
        ShadowBuild.setManufacturer("samsung");
        server = new MockWebServer();
        // The dispatcher picks a response by path suffix: paths ending in /res.zip get the
        // resource archive, /smpid/issue gets an SMP id, and every other request gets an initsts
        // body.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Each request is recorded as "METHOD path", for example "GET /res/mid-1/res.zip",
                // before routing, so tests can assert on exact strings.
                requests.add(request.getMethod() + " " + request.getPath());
                if (request.getPath().endsWith("/res.zip")) {
                    try {
                        return new MockResponse().setBody(new Buffer().write(resourceZip()));
                    } catch (Exception e) {
                        // If building the archive throws, the download gets a 500 rather than a
                        // broken body.
                        return new MockResponse().setResponseCode(500);
                    }
                }
                if (request.getPath().endsWith("/smpid/issue")) {
                    // The SDK stores the smpid value, as the registration test checks with
                    // "smp-1".
                    return new MockResponse().setBody("{\"smpid\":\"smp-1\"}");
                }
                return new MockResponse().setBody("{\"initsts\":1}");
            }
        });
        server.start();

        // the data partition has room for the resources
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        // notifications are allowed on this device
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setImportance(NotificationManager.IMPORTANCE_DEFAULT);
        // state after init and FCM registration
        PrefManager prefs = PrefManager.getInstance(app);
        prefs.putString("aid", "app-1");
        prefs.putString("ptype", "fcm");
        prefs.putString("pid", "token-1");
        // The trailing slash is stripped because the SDK's request paths start with a slash, as
        // the recorded "/v3/applications/..." path shows, so the joined URL has a single slash.
        prefs.putString("baseUrl", server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The archive holds one entry, res.txt. It is a JSON object keyed by en_US with ticker, title,
     * text and a url action, and "Big sale" is the title the display test expects.
     */
    private static byte[] resourceZip() throws Exception {
        JSONObject text = new JSONObject()
                .put("ticker", "Sale")
                .put("contentTitle", "Big sale")
                .put("contentText", "Today only")
                .put("action", new JSONArray().put(new JSONObject().put("type", "url").put("url", "shop://sale")));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("res.txt"));
            zip.write(new JSONObject().put("en_US", text).toString().getBytes("UTF-8"));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /**
     * Builds the ppmt payload: mid, type "marketing", and userdata as a JSON string nested inside
     * the outer JSON. ttl is "start,end" in epoch milliseconds, and both content entries point at
     * the same resource URL on the mock server.
     */
    private String marketingMessage(String mid, long ttlStart, long ttlEnd) throws Exception {
        String resUrl = server.url("/res/" + mid + "/res.zip").toString();
        JSONObject userdata = new JSONObject()
                .put("marketingType", "1")
                .put("st", new JSONObject().put("f", 1).put("e", 1))
                .put("cardDisplayTime", "0,24")
                .put("ttl", ttlStart + "," + ttlEnd)
                .put("random", 0)
                .put("cctime", -1)
                .put("contents", new JSONObject().put("type1", resUrl).put("type2", resUrl));
        return new JSONObject()
                .put("mid", mid)
                .put("type", "marketing")
                .put("userdata", userdata.toString())
                .toString();
    }

    private static ShopAppSMPFCMService fcmService() {
        // create runs the service's onCreate before the instance is returned.
        return Robolectric.buildService(ShopAppSMPFCMService.class).create().get();
    }

    private void receive(String ppmt) throws InterruptedException {
        Map<String, String> data = new HashMap<>();
        data.put("ppmt", ppmt);
        // Each test sets its own request id; the general-message test sends only a request id with
        // no ppmt.
        data.put("smp-requestID", "smp-abc123-1");
        RemoteMessage message = new RemoteMessage.Builder("smp@fcm").setData(data).build();
        ShopAppSMPFCMService service = fcmService();
        // onMessageReceived runs off the main thread, and the main looper is idled while it works
        // so posted callbacks run.
        SmpTestJobs.runOffMain(() -> service.onMessageReceived(message));
    }

    /**
     * The handle is closed in finally, so it is released even if the lookup throws.
     */
    private MarketingState state(String mid) {
        DBHandler db = DBHandler.open(app);
        try {
            return db.getMarketingState(mid);
        } finally {
            db.close();
        }
    }

    @Test
    public void marketingMessageIsShownAsNotification() throws Exception {
        long now = System.currentTimeMillis();
        // 86400000 ms is one day, so the ttl window runs from two days ago to two days ahead and
        // the message is live now.
        receive(marketingMessage("mid-1", now - 2 * 86400000L, now + 2 * 86400000L));
        SmpTestJobs.runJobs(app);

        // The resource archive must have been downloaded before the notification could be built.
        assertTrue(requests.contains("GET /res/mid-1/res.zip"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        // A formatting character the framework may add to the title is removed before comparing.
        assertEquals("Big sale", shadowOf(shown.get(0)).getContentTitle().toString().replace("\u200e", ""));
        assertEquals(MarketingState.DISPLAYED, state("mid-1"));
    }

    @Test
    public void screenOnListenerKeepsDoNotDisturbTime() throws Exception {
        long now = System.currentTimeMillis();
        // now / 3600000 gives hours since the epoch, and % 24 gives the current UTC hour, which
        // matches timeBase "utc0". For hour 22, the card window becomes "22,1" and do-not-disturb
        // "22,0", since (22+3)%24 is 1 and (22+2)%24 is 0. The current hour therefore falls inside
        // both windows.
        int hour = (int) (now / 3600000L % 24);
        String resUrl = server.url("/res/mid-3/res.zip").toString();
        JSONObject userdata = new JSONObject()
                .put("marketingType", "1")
                .put("st", new JSONObject().put("f", 1).put("e", 1))
                .put("timeBase", "utc0")
                .put("cardDisplayTime", hour + "," + (hour + 3) % 24)
                .put("doNotDisturbTime", hour + "," + (hour + 2) % 24)
                .put("ttl", (now - 2 * 86400000L) + "," + (now + 2 * 86400000L))
                .put("random", 0)
                .put("cctime", -1)
                .put("contents", new JSONObject().put("type1", resUrl).put("type2", resUrl));
        // This payload has the same shape as marketingMessage's, with timeBase and do-not-disturb
        // added.
        receive(new JSONObject().put("mid", "mid-3").put("type", "marketing")
                .put("userdata", userdata.toString()).toString());
        SmpTestJobs.runJobs(app);
        // After the jobs run, the marketing is read from MarketingManager so its screen-on setting
        // can be changed before the alarm is set.
        Marketing m = MarketingManager.getMarketing(app, "mid-3");
        // the push service's own package keeps screenOnTime; this app's does not
        m.mScreenOnTimeMinutes = 60;
        SmpTestJobs.runOffMain(() -> m.setAlarmForScreenOnListener(app));
        SmpTestJobs.runJobs(app);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The current hour lies inside the do-not-disturb window, so nothing is shown and the
        // marketing stays INCOMP_DISPLAY.
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        assertEquals(MarketingState.INCOMP_DISPLAY, state("mid-3"));
    }

    @Test
    public void generalMessageIsAcknowledged() throws Exception {
        // There is no ppmt here, only a request id, so the message takes the non-marketing path.
        Map<String, String> data = new HashMap<>();
        data.put("smp-requestID", "smp-abc123-2");
        RemoteMessage message = new RemoteMessage.Builder("app@fcm").setData(data).build();
        ShopAppSMPFCMService service = fcmService();
        SmpTestJobs.runOffMain(() -> service.onMessageReceived(message));
        SmpTestJobs.runJobs(app);

        // The request list is the failure message. The test passes when any POST has "ack" in its
        // path.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("POST") && r.contains("ack")));
    }

    @Test
    public void expiredMarketingFailsWithoutNotification() throws Exception {
        long now = System.currentTimeMillis();
        // The ttl window ran from three days ago to two days ago, so it ended before the message
        // arrived.
        receive(marketingMessage("mid-2", now - 3 * 86400000L, now - 2 * 86400000L));
        SmpTestJobs.runJobs(app);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        assertEquals(MarketingState.FAILED, state("mid-2"));
        // An expired message fails before its resources are fetched.
        assertFalse(requests.contains("GET /res/mid-2/res.zip"));
    }

    @Test
    public void pushRegistrationLeadsToSmpIdAndInitSuccess() throws Exception {
        PrefManager prefs = PrefManager.getInstance(app);
        // Removing the push type and token makes the registration below look like a new one.
        prefs.remove("ptype");
        prefs.remove("pid");
        // the country of the device's SIM (uploads need one)
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setSimOperator("45005");

        // what FcmInterface does when FCM hands over the token
        SmpTestJobs.runOffMain(() -> PushHelper.getInstance().handlePushRegistrationSuccess(app, "fcm", "token-9"));
        SmpTestJobs.runJobs(app);

        // The token comes from the call, the SMP id from the mock server's smpid body, and the
        // issue request's path carries the app id seeded in setUp.
        assertEquals("token-9", prefs.getPushToken());
        assertEquals("smp-1", prefs.getSmpID());
        assertTrue(requests.toString(), requests.contains("POST /v3/applications/app-1/smpid/issue"));
        boolean initSuccess = false;
        // The loop keeps the extra of the last init result broadcast.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.samsung.android.sdk.smp.smpInitResult".equals(intent.getAction())) {
                initSuccess = intent.getBooleanExtra("is_success", false);
            }
        }
        assertTrue(initSuccess);
    }

    @Test
    public void newTokenIsStoredAndAnnounced() throws Exception {
        // onNewToken runs on the test thread, and idling the main looper then delivers the
        // token-changed broadcast.
        fcmService().onNewToken("token-2");
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("token-2", PrefManager.getInstance(app).getPushToken());
        // The loop keeps the last matching broadcast.
        Intent changed = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.samsung.android.sdk.smp.pushTokenChanged".equals(intent.getAction())) {
                changed = intent;
            }
        }
        assertNotNull(changed);
        assertEquals("token-2", changed.getStringExtra("push_token"));
    }
}
