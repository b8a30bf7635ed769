/*
 * Initializes the preference store and then builds the session manager from the application
 * context alone, with no config values set. A value written through the manager's putString must
 * come back unchanged from its account number getter.
 */
package com.samsung.oep.managers.impl;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import util.PreferenceStore;

/**
 * The chat session's stored values read through a session manager made with the context alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OHSessionManagerImplTest {

    @Test
    public void storedLiveEngageAccountNumberWithoutConfig() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.init(app);
        OHSessionManagerImpl session = new OHSessionManagerImpl(app);
        // The key written here is the one the getter must read the stored number from.
        session.putString("liveengage_account_number", "12345678");
        assertEquals("12345678", session.getLiveEngageAccountNumber());
    }
}
