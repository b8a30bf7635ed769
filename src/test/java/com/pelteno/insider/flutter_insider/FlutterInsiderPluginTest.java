/*
 * Runs the Flutter plugin through a DartConsole that plays the Dart side. The SDK's server is
 * replaced by a MockWebServer, whose URL is written into the app's manifest metadata. The init
 * helper is the shared start of every test: it queues the session-start answer, starts
 * MainActivity, listens on the ID stream, calls init and checks the session-start request. Each
 * test therefore picks its server state through that answer, then checks content getters, the ID
 * stream, a frozen SDK, message-center data, or how a stopped session's payload is sent.
 */
package com.pelteno.insider.flutter_insider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;


import com.pelteno.insider.Insider;
import com.pelteno.insider.SessionPayloadJobService;
import com.samsung.ecomm.global.shop_app.DartConsole;
import com.samsung.ecomm.global.shop_app.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.util.ReflectionHelpers;

/** The Insider SDK's plugin, played from the Dart side, against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class FlutterInsiderPluginTest {
    /**
     * Method channel name, and the ID event stream uses it with a suffix appended.
     */
    private static final String CHANNEL = "flutter_insider";
    /**
     * Collects all console output, and run resets it for each command.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final MockWebServer server = new MockWebServer();
    private DartConsole console;
    private Application app;

    @Before
    public void start() throws Exception {
        // WorkManager is one per process: an earlier test of this JVM may have set it up
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        // Also clears the default instance field, by reflection, so no WorkManager left by an
        // earlier test is reused.
        ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance", null);
        server.start();
        // Autoflush makes each printed line reach the buffer without an explicit flush.
        console = new DartConsole(new PrintStream(out, true));
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Returns only this command's output, because the buffer is reset first.
     */
    private String run(String line) {
        out.reset();
        console.execute(line);
        return out.toString();
    }

    private String init(String sessionStartAnswer) throws Exception {
        // Queued first so the session-start request finds it waiting.
        server.enqueue(new MockResponse().setBody(sessionStartAnswer));
        console.start(MainActivity.class);
        app = RuntimeEnvironment.getApplication();
        // the setting that points the SDK at its server
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("com.pelteno.insider.SERVER_URL", server.url("/insider/").toString());
        // The stream is listened to before init, so the ID emitted during init is printed and
        // captured.
        String printed = run("listen " + CHANNEL + "/insider_id");
        printed += run("call " + CHANNEL + " init {\"partnerName\":\"shop\"}");
        // Waits up to 5 s, and a null result means init never contacted the server.
        RecordedRequest start = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no session start", start);
        assertEquals("/insider/session/start", start.getPath());
        // The partnerName given to init is sent as partner_name.
        assertTrue(start.getBody().readUtf8().contains("\"partner_name\":\"shop\""));
        // The output of idle 200 is appended too, so events printed during that wait are part of
        // the returned text.
        return printed + run("idle 200");
    }

    @Test
    public void initStreamsTheInsiderIdAndContentComesFromTheSessionStart() throws Exception {
        // The answer has two groups, content and element. The calls below reach content with
        // dataType 1 (title is "Hello", count is 3) and element with dataType 0 (show is true).
        String printed = init("{\"contents\":{\"content\":{\"title\":\"Hello\",\"count\":3},\"element\":{\"show\":true}}}");
        // The ID is 36 upper-case hex digits and dashes, and group 1 is compared with the result
        // of getInsiderID.
        Matcher id = Pattern.compile("event " + CHANNEL + "/insider_id \"([0-9A-F-]{36})\"").matcher(printed);
        assertTrue(printed, id.find());
        assertTrue(run("call " + CHANNEL + " getInsiderID").contains("\"" + id.group(1) + "\""));

        assertTrue(run("call " + CHANNEL + " getContentStringWithName {\"dataType\":1,\"variableName\":\"title\",\"defaultValue\":\"x\"}")
                .contains("reply " + CHANNEL + " \"Hello\""));
        assertTrue(run("call " + CHANNEL + " getContentIntWithoutCache {\"defaultValue\":0,\"dataType\":1,\"variableName\":\"count\"}")
                .contains("reply " + CHANNEL + " 3"));
        assertTrue(run("call " + CHANNEL + " getContentBoolWithName {\"dataType\":0,\"variableName\":\"show\",\"defaultValue\":false}")
                .contains("reply " + CHANNEL + " true"));
        // another data type's variable, a wrong kind, and a data type index out of range give the default
        assertTrue(run("call " + CHANNEL + " getContentBoolWithoutCache {\"dataType\":1,\"variableName\":\"show\",\"defaultValue\":false}")
                .contains("reply " + CHANNEL + " false"));
        // title is a string, so asking for it as an int gives the default 7.
        assertTrue(run("call " + CHANNEL + " getContentIntWithName {\"defaultValue\":7,\"dataType\":1,\"variableName\":\"title\"}")
                .contains("reply " + CHANNEL + " 7"));
        // dataType 9 names no group, so the default "x" comes back rather than an error.
        assertTrue(run("call " + CHANNEL + " getContentStringWithoutCache {\"dataType\":9,\"variableName\":\"title\",\"defaultValue\":\"x\"}")
                .contains("reply " + CHANNEL + " \"x\""));
    }

    @Test
    public void anInsiderIdPostedAfterDartCancelsIsDropped() throws Exception {
        // An empty answer still starts a session, so the ID stream is live before init runs again.
        init("{}");
        // the ID is posted to the stream again, and Dart cancels it before the post runs
        Insider.Instance.init(app, "shop");
        // The cancel comes before any idle, so the posted ID has not been delivered yet when the
        // stream closes.
        String printed = run("cancel " + CHANNEL + "/insider_id");
        printed += run("idle 200");
        // Neither an ID event nor any line containing fail may appear, so the late post is dropped
        // silently.
        assertFalse(printed, printed.contains("event " + CHANNEL + "/insider_id") || printed.contains("fail"));
    }

    @Test
    public void frozenSdkAnswersDefaults() throws Exception {
        init("{\"sdk_frozen\":true,\"contents\":{\"content\":{\"title\":\"Hello\"}}}");
        // With sdk_frozen true, the served title "Hello" is ignored and the default "x" is
        // returned.
        assertTrue(run("call " + CHANNEL + " getContentStringWithoutCache {\"dataType\":1,\"variableName\":\"title\",\"defaultValue\":\"x\"}")
                .contains("reply " + CHANNEL + " \"x\""));
    }

    @Test
    public void messageCenterDataComesFromTheServer() throws Exception {
        init("{\"sdk_frozen\":false}");
        // Queued after init has used the first answer, so this one answers the message-center
        // request.
        server.enqueue(new MockResponse().setBody("[{\"id\":1,\"title\":\"Welcome\"}]"));
        String printed = run("call " + CHANNEL + " getMessageCenterData {\"limit\":10,\"startDate\":1700000000000,\"endDate\":1700086400000}");
        // The reply may come after the network call, so the idle output is included.
        printed += run("idle 200");
        // The server's body reaches Dart as one JSON string with its quotes escaped, not as a
        // parsed list.
        assertTrue(printed, printed.contains("reply " + CHANNEL + " \"[{\\\"id\\\":1,\\\"title\\\":\\\"Welcome\\\"}]\""));
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // Dates are sent in seconds, so 1700000000000 ms becomes start_date=1700000000 and
        // 1700086400000 ms becomes end_date=1700086400.
        assertTrue(request.getPath(), request.getPath().startsWith("/insider/message-center?")
                && request.getPath().contains("limit=10") && request.getPath().contains("start_date=1700000000")
                && request.getPath().contains("end_date=1700086400"));
    }

    @Test
    public void stoppedSessionIsPostedByTheJobService() throws Exception {
        init("{}");
        // Gender 1 is expected to come out as "ge":"female" in the stop payload.
        run("call " + CHANNEL + " setGender {\"gender\":1}");
        run("stop");
        // no WorkManager (this test's app was made before any provider): the job service is scheduled
        List<JobInfo> jobs = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        // Exactly one job is pending, and it is for the payload service.
        assertEquals(1, jobs.size());
        assertEquals(SessionPayloadJobService.class.getName(), jobs.get(0).getService().getClassName());

        // An empty response answers the session-stop post.
        server.enqueue(new MockResponse());
        // The service is built by Robolectric and started by hand, so it runs only when the test
        // calls onStartJob.
        SessionPayloadJobService service = Robolectric.setupService(SessionPayloadJobService.class);
        // A result of true means the job keeps working after onStartJob returns, so completion is
        // polled through the shadow.
        assertTrue(service.onStartJob(null));
        RecordedRequest stop = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no session stop", stop);
        assertEquals("/insider/session/stop", stop.getPath());
        String body = stop.getBody().readUtf8();
        assertTrue(body, body.contains("\"ge\":\"female\"") && body.contains("\"partner_name\":\"shop\""));
        ShadowJobService job = shadowOf(service);
        // Polls up to 100 times at 20 ms each, about 2 s, for the job to report it has finished.
        for (int i = 0; i < 100 && !job.getIsJobFinished(); i++) {
            Thread.sleep(20);
        }
        assertTrue(job.getIsJobFinished());

        // the payload was taken: a second run sends nothing
        SessionPayloadJobService again = Robolectric.setupService(SessionPayloadJobService.class);
        again.onStartJob(null);
        for (int i = 0; i < 100 && !shadowOf(again).getIsJobFinished(); i++) {
            Thread.sleep(20);
        }
        // There are two requests in all, the session start and the first stop post, and the second
        // run added none.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void stoppedSessionIsPostedByTheWorkerOfThePlainStart() throws Exception {
        // the app's WorkManager (started by its provider) runs the worker once the network works
        init("{}");
        run("connect");
        // Queued for the stop post that the worker sends.
        server.enqueue(new MockResponse());
        run("stop");
        // No job is pending for the payload service, so the payload has to go through WorkManager
        // in this test.
        assertTrue(((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs()
                .stream().noneMatch(job -> job.getService().getClassName().equals(SessionPayloadJobService.class.getName())));
        // the work waits 12 s (WorkManager's clock is partly the real one: it may take a second round)
        for (int i = 0; i < 3 && server.getRequestCount() < 2; i++) {
            // Each round idles 13 s, past the 12 s wait. There are at most three rounds, and they
            // stop once a second request has been seen.
            run("idle 13000");
        }
        // The request after the session start is the session stop.
        RecordedRequest stop = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no session stop", stop);
        assertEquals("/insider/session/stop", stop.getPath());
        assertTrue(stop.getBody().readUtf8().contains("\"session_stop\""));
    }
}
