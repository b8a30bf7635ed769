package com.samsung.ecomm.global.shop_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.samsung.android.sdk.smp.common.preference.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** FCM reaches the app through FCMProxy, which hands each token and message on to SMP's service. */
@RunWith(RobolectricTestRunner.class)
public class FCMProxyTest {
    @Test
    public void newTokenReachesSmpThroughTheProxyAsItsContext() {
        Application app = RuntimeEnvironment.getApplication();
        FCMProxy proxy = Robolectric.buildService(FCMProxy.class).create().get();

        proxy.onNewToken("token-from-fcm");
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        assertSame(proxy, proxy.getMessagingServices().get(0).getBaseContext());
        assertEquals("token-from-fcm", PrefManager.getInstance(app).getPushToken());
    }
}
