/*
 * Calls the install-referrer receiver's onReceive directly with the store's install intent and a
 * campaign referrer, without sending a broadcast. It then checks two effects of that single call.
 * The shared event bus holder reports itself initialized, though the test never initialized it.
 * The referrer text is stored unchanged in the preference store under the handler's key.
 */
package com.samsung.ecomm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.sec.android.milksdk.core.analytics.referrer.InstallReferrerHandler;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import util.PreferenceStore;

/**
 * The install-referrer broadcast sets the SDK up when the app has not, and keeps the referrer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EcomInstallRefferrerRecieverTest {

    @Test
    public void theReferrerIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=store&utm_campaign=launch");

        // Given the application context, the one call must do both the setup and the storing.
        new EcomInstallRefferrerReciever().onReceive(app, intent);

        assertTrue(EventBusHolder.isInitialized());
        assertEquals("utm_source=store&utm_campaign=launch",
                PreferenceStore.getString(InstallReferrerHandler.KEY_INSTALL_REFERRER, null));
    }
}
