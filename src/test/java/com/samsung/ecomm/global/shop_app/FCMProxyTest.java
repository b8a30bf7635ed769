/*
 * Checks that a new FCM token passed to FCMProxy ends up as the stored push token and that the
 * proxy serves as the base context of the messaging service it forwards to. The test clears the
 * job queue, marks the device as FCM-registered, and builds the service through Robolectric. It
 * then calls onNewToken and runs the queued jobs before asserting.
 */
package com.samsung.ecomm.global.shop_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.samsung.android.sdk.smp.SmpTestJobs;
import com.samsung.android.sdk.smp.common.preference.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** FCM reaches the app through FCMProxy, which hands each token and message on to SMP's service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SmpTestJobs.QueueingJobScheduler.class)
public class FCMProxyTest {
    @Test
    public void newTokenReachesSmpThroughTheProxyAsItsContext() throws Exception {
        SmpTestJobs.reset();
        Application app = RuntimeEnvironment.getApplication();
        PrefManager.getInstance(app).putString("ptype", "fcm"); // this device registered with FCM
        FCMProxy proxy = Robolectric.buildService(FCMProxy.class).create().get();

        proxy.onNewToken("token-from-fcm");
        // The work scheduled while the token is handled runs only here, so the push-token
        // assertion reads what these jobs stored.
        SmpTestJobs.runJobs(app);

        // The forwarded service must be wrapped around this proxy, not the application, so the
        // same instance is expected.
        assertSame(proxy, proxy.getMessagingServices().get(0).getBaseContext());
        assertEquals("token-from-fcm", PrefManager.getInstance(app).getPushToken());
    }
}
