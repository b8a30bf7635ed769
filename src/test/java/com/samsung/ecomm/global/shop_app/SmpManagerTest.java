/*
 * Checks under Robolectric, with jobs queued by the shadow job scheduler, that the notification
 * permission status given to SmpManager is the Smp opt-in. Granting sets it, revoking clears it,
 * and each update returns true.
 */
package com.samsung.ecomm.global.shop_app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.samsung.android.sdk.smp.Smp;
import com.samsung.android.sdk.smp.SmpTestJobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, shadows = SmpTestJobs.QueueingJobScheduler.class)
public class SmpManagerTest {
    private Application app;

    @Before
    public void setUp() {
        SmpTestJobs.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void notificationPermissionIsTheSmpOptIn() throws Exception {
        assertTrue(SmpManager.updateNotificationPermissionStatus(app, true, null));
        assertTrue(Smp.getOptIn(app));

        // Revoking right after granting shows that the opt-in follows the latest status and does
        // not stay set once granted.
        assertTrue(SmpManager.updateNotificationPermissionStatus(app, false, null));
        assertFalse(Smp.getOptIn(app));
    }
}
