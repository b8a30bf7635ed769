/*
 * Robolectric tests that call the public Smp entry points (init, setOptIn and getOptIn, setGuid,
 * clearData) against a fresh application in each test. setUp first calls SmpTestJobs.reset, so
 * queued work and SDK singletons left by an earlier test are gone. The config routes enqueued work
 * into SmpTestJobs' queue, and runJobs drains that queue before the assertions read PrefManager
 * values, DBHandler rows or broadcasts. lastBroadcast polls the main looper for broadcasts that
 * arrive asynchronously, such as the push registration result.
 */
package com.samsung.android.sdk.smp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.samsung.android.sdk.smp.common.database.DBHandler;
import com.samsung.android.sdk.smp.common.preference.PrefManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * QueueingJobScheduler shadows the platform job scheduler, so each work item the SDK enqueues is
 * kept in SmpTestJobs and only runs when a test calls runJobs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, shadows = SmpTestJobs.QueueingJobScheduler.class)
public class SmpApiTest {
    private Application app;

    @Before
    public void setUp() {
        // Reset comes before getApplication because the SDK singletons would otherwise still hold
        // the previous test's application and its preferences.
        SmpTestJobs.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Most tests use the integrated policy; the user-based test builds its own options.
     */
    private static SmpInitOptions integrated() {
        SmpInitOptions options = new SmpInitOptions();
        options.optInPolicy = SmpConstants$OptInPolicy.INTEGRATED_BASED;
        return options;
    }

    @Test
    public void initStoresAppIdAndPolicyAndTriesPushRegistration() throws Exception {
        Smp.init(app, "app-1", integrated());
        // runJobs runs the work queued so far, plus any work those tasks queue, before the stored
        // values are read.
        SmpTestJobs.runJobs(app);

        PrefManager prefs = PrefManager.getInstance(app);
        assertEquals("app-1", prefs.getString("aid", null));
        assertEquals(SmpConstants$OptInPolicy.INTEGRATED_BASED, prefs.getOptinPolicy());
        // no Google Play services here: the registration result says so
        Intent result = lastBroadcast("com.samsung.android.sdk.smp.pushRegistrationResult");
        // The default is true, so a missing extra fails the assertion instead of passing it.
        assertFalse(result.getBooleanExtra("is_success", true));
        assertEquals("fcm", result.getStringExtra("push_type"));
    }

    @Test
    public void initRefusesMissingAppId() throws Exception {
        try {
            // An empty string counts as a missing id: the exception still says the id is null.
            Smp.init(app, "", integrated());
            fail("init without app id");
        } catch (SmpException$NullArgumentException e) {
            assertEquals("appId is null", e.getMessage());
        }
        // A refused init leaves no task queued.
        assertTrue(SmpTestJobs.pending().isEmpty());
    }

    @Test
    public void optInIsStoredAndReadBack() throws Exception {
        Smp.init(app, "app-1", integrated());
        SmpTestJobs.runJobs(app);

        // The third argument is the opt-in time, read back below as 1234.
        SmpResult on = Smp.setOptIn(app, true, 1234L);
        assertTrue(on.success);
        assertTrue(Smp.getOptIn(app));
        assertEquals(1234L, PrefManager.getInstance(app).getOptInTime());

        // Turning opt-in off also reports success, and getOptIn follows the new value.
        assertTrue(Smp.setOptIn(app, false, 5678L).success);
        assertFalse(Smp.getOptIn(app));
    }

    @Test
    public void userBasedOptInRefusesTheMainThread() throws Exception {
        SmpInitOptions options = new SmpInitOptions();
        options.optInPolicy = SmpConstants$OptInPolicy.USER_BASED;
        Smp.init(app, "app-1", options);
        SmpTestJobs.runJobs(app);
        Smp.setGuid(app, "user-1");

        // The call runs on the test thread, which Robolectric treats as the main thread. Under the
        // user-based policy with a guid stored, it fails with error code SMP_0203 and opt-in stays
        // false.
        SmpResult result = Smp.setOptIn(app, true, 1L);
        assertFalse(result.success);
        assertEquals("SMP_0203", result.resultData.getString("error_code"));
        assertFalse(Smp.getOptIn(app));
    }

    @Test
    public void guidIsStored() throws Exception {
        Smp.setGuid(app, "user-1");
        assertEquals("user-1", PrefManager.getInstance(app).getUID());
    }

    @Test
    public void clearDataRemovesStoredStateAndMarketings() throws Exception {
        Smp.init(app, "app-1", integrated());
        SmpTestJobs.runJobs(app);
        Smp.setGuid(app, "user-1");
        Smp.setOptIn(app, true, 1L);
        // The marketing row is written directly, so the check can tell whether clearData empties
        // the database. close pairs with open before clearData runs.
        DBHandler db = DBHandler.open(app);
        db.insertMarketingData("mid-1", "{}", "marketing");
        db.close();

        Smp.clearData(app);

        PrefManager prefs = PrefManager.getInstance(app);
        // After clearData the app id is gone, so the null default comes back, while the UID reads
        // as an empty string rather than null.
        assertNull(prefs.getString("aid", null));
        assertEquals("", prefs.getUID());
        assertFalse(Smp.getOptIn(app));
        db = DBHandler.open(app);
        assertFalse(db.isMarketingExist("mid-1"));
        db.close();
    }

    /** The last broadcast of the action; the token's failure comes back on the main thread (at most ten seconds). */
    private Intent lastBroadcast(String action) throws InterruptedException {
        // The deadline is ten seconds from now. The loop body runs at least once, even with a
        // clock that has already passed it.
        long end = System.currentTimeMillis() + 10_000;
        do {
            // Idling the main looper delivers broadcasts that a worker thread has posted, so the
            // shadow records them.
            shadowOf(Looper.getMainLooper()).idle();
            List<Intent> intents = shadowOf(app).getBroadcastIntents();
            // The scan runs from newest to oldest, so the last matching broadcast is returned.
            for (int i = intents.size() - 1; i >= 0; i--) {
                if (action.equals(intents.get(i).getAction())) {
                    return intents.get(i);
                }
            }
            // The pause gives background threads time to post before the next poll.
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("no broadcast " + action);
    }
}
