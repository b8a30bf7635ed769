/*
 * Calls the boot receiver directly with a boot-completed intent and checks whether it starts
 * MainActivity, depending on the kiosk preference. setUp initialises EventBusHolder with the
 * application before each test. Each test writes the preference through PreferenceStore before the
 * call, then reads the next started activity from the application shadow.
 */
package com.samsung.ecomm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.samsung.ecomm.global.shop_app.MainActivity;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import util.PreferenceStore;

/**
 * After boot the app starts itself only in kiosk mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BootCompleteReceiverTest {

    private static final String KIOSK = "com.samsung.ecomm.content.Pref.KEY_ISGALAXYSTUDIO";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        EventBusHolder.init(app);
    }

    @Test
    public void kioskModeStartsTheAppAfterBoot() {
        PreferenceStore.putBoolean(KIOSK, true);

        new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Masking with FLAG_ACTIVITY_NEW_TASK checks only that this flag is set, whatever other
        // flags the intent carries. An activity started from a receiver's non-activity context
        // needs that flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void outOfKioskModeNothingStarts() {
        PreferenceStore.putBoolean(KIOSK, false);

        new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
