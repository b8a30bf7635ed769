/*
 * Checks the manifest-registered SmpEventReceiver under Robolectric by sending it real broadcasts
 * and reading what it leaves behind. An app-replaced broadcast should leave exactly one queued
 * STask in SmpTestJobs, whose shadowed JobScheduler holds jobs instead of running them. The three
 * SMP result broadcasts should show up only as lines logged under the receiver's tag. Each test
 * starts from a reset job queue.
 */
package com.samsung.smp_flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.samsung.android.sdk.smp.SmpTestJobs;
import com.samsung.android.sdk.smp.task.STask;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * SmpEventReceiver as the manifest registers it: the app update goes to SMP, SMP's results are
 * logged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, shadows = SmpTestJobs.QueueingJobScheduler.class)
public class SmpEventReceiverTest {
    private Application app;

    @Before
    public void setUp() {
        // Empties the job queue that the QueueingJobScheduler shadow fills, so each test's
        // pending() count covers only its own broadcasts.
        SmpTestJobs.reset();
        app = RuntimeEnvironment.getApplication();
    }

    private void broadcast(Intent intent) {
        // Setting the package makes the broadcast explicit, so it reaches the receiver declared in
        // the manifest and not only receivers registered at runtime.
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        // The receiver runs on the main looper, so it is idled here so that onReceive has finished
        // before the caller asserts anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs() {
        List<String> messages = new ArrayList<>();
        // Only this tag is read, so log lines from the SMP library or Robolectric itself cannot
        // satisfy the assertions.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SmpEventReceiver")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void packageReplacedHandsTheUpdateToSmp() {
        broadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));

        // No jobs are run, so the receiver's only visible effect is this one queued task with the
        // update action.
        List<STask> tasks = SmpTestJobs.pending();
        assertEquals(1, tasks.size());
        assertEquals(STask.CommonAction.HANDLE_APP_UPDATE_EVENT, tasks.get(0).mAction);
    }

    @Test
    public void smpResultsAreLogged() {
        // The extras carry the same keys the SMP library uses; the token values only need to be
        // non-empty, because the log reports whether a token arrived, not the token itself.
        broadcast(new Intent("com.samsung.android.sdk.smp.pushRegistrationResult")
                .putExtra("is_success", true).putExtra("push_type", "fcm").putExtra("push_token", "t"));
        broadcast(new Intent("com.samsung.android.sdk.smp.pushTokenChanged")
                .putExtra("push_type", "fcm").putExtra("push_token", "t2"));
        broadcast(new Intent("com.samsung.android.sdk.smp.smpInitResult")
                .putExtra("is_success", false).putExtra("error_code", "SMP_0502").putExtra("error_message", "Invalid server response"));

        List<String> logs = logs();
        // Passing the whole log list as the message shows every logged line when an expected one
        // is missing.
        assertTrue(logs.toString(), logs.contains("push type : fcm, push token received : true"));
        assertTrue(logs.toString(), logs.contains("token changed. type : fcm, token received : true"));
        assertTrue(logs.toString(), logs.contains("error code : SMP_0502, error message : Invalid server response"));
    }
}
