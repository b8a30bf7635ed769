package co.ixleza.sdk;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SDK's back-end on this machine, for the tests: an HTTPS MockWebServer (the verification URL
 * is https) that the collector setting points at. It answers the verification with the website id
 * enabled or not, the collector with the codes queued (200 when none), and keeps every request.
 * It also sets the SDK's process-wide state back between tests.
 */
public final class CollectorServer extends Dispatcher {
    public final MockWebServer server = new MockWebServer();
    public volatile boolean sdkEnabled = true;
    public volatile int ttlSeconds = 900;
    public final ConcurrentLinkedQueue<Integer> trackCodes = new ConcurrentLinkedQueue<>();
    private final ConcurrentHashMap<String, LinkedBlockingQueue<RecordedRequest>> requests = new ConcurrentHashMap<>();
    private SSLSocketFactory previousFactory;

    public CollectorServer start() throws Exception {
        String host = InetAddress.getByName("localhost").getCanonicalHostName();
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName("localhost")
                .addSubjectAlternativeName(host)
                .build();
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
                .heldCertificate(certificate).build();
        HandshakeCertificates clientCertificates = new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate()).build();
        previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(clientCertificates.sslSocketFactory());
        server.useHttps(serverCertificates.sslSocketFactory(), false);
        server.setDispatcher(this);
        server.start();
        System.setProperty(Endpoints.COLLECTOR_URL_SETTING, server.url("/").toString());
        resetSdk();
        Settings settings = Settings.getInstance();
        settings.setFlushInterval(300L);
        settings.setBatchSize(20);
        settings.setRetryInitialDelay(200L);
        settings.setRetryMaxDelay(1000L);
        return this;
    }

    public void stop() throws Exception {
        if (Ixleza.dispatcher != null) {
            ((EventDispatcher) Ixleza.dispatcher).pause();
        }
        resetSdk();
        System.clearProperty(Endpoints.COLLECTOR_URL_SETTING);
        HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
        server.shutdown();
    }

    /** Forgets the dispatcher, store and instance that a previous test's initialize made. */
    public static void resetSdk() throws Exception {
        Ixleza.dispatcher = null;
        Ixleza.store = null;
        Ixleza.initialized = false;
        Ixleza.statusListener = null;
        Ixleza.lastClickedIxlezaLink = null;
        Field instance = Ixleza.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        queue(path).add(request);
        if (path.startsWith("/config/")) {
            String body = "{\"id\": " + path.substring("/config/".length()) + ", \"sdkEnabled\": " + sdkEnabled
                    + ", \"ttl_interval\": " + ttlSeconds + ", \"environment\": \"staging\"}";
            return new MockResponse().setResponseCode(200).setBody(body);
        }
        if (path.equals("/v2/track")) {
            // The device's first event is answered 200: the queued codes are for the app's events.
            boolean deviceEvent = request.getBody().clone().readUtf8().contains("device_id_created");
            Integer code = deviceEvent ? null : trackCodes.poll();
            return new MockResponse().setResponseCode(code == null ? 200 : code).setBody("{}");
        }
        return new MockResponse().setResponseCode(200).setBody("{}");
    }

    private LinkedBlockingQueue<RecordedRequest> queue(String path) {
        return requests.computeIfAbsent(path, key -> new LinkedBlockingQueue<>());
    }

    /** The requests on [path] within [seconds], stopping as soon as [count] have come. */
    public List<RecordedRequest> take(String path, int count, long seconds) throws InterruptedException {
        List<RecordedRequest> found = new ArrayList<>();
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (found.size() < count) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                break;
            }
            RecordedRequest request = queue(path).poll(left, TimeUnit.MILLISECONDS);
            if (request != null) {
                found.add(request);
            }
        }
        return found;
    }

    /**
     * The events that track requests carry (the device's first event left out), in order, until
     * [count] have come or [seconds] have passed; requestCount tells how many requests carried them.
     */
    public List<JSONObject> trackEvents(int count, long seconds) throws Exception {
        List<JSONObject> events = new ArrayList<>();
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (events.size() < count) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                break;
            }
            RecordedRequest request = queue("/v2/track").poll(left, TimeUnit.MILLISECONDS);
            if (request == null) {
                continue;
            }
            JSONArray array = new JSONArray(request.getBody().readUtf8());
            boolean carried = false;
            for (int i = 0; i < array.length(); i++) {
                JSONObject event = array.getJSONObject(i);
                if (!"device_id_created".equals(event.getJSONObject("properties").optString("debug_event"))) {
                    events.add(event);
                    carried = true;
                }
            }
            if (carried) {
                requestCount++;
            }
        }
        return events;
    }

    public int requestCount;
}
