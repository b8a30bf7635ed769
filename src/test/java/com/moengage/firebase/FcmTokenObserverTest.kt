/*
 * Works on the global observer for push tokens, whose state is process-wide. setUp clears the
 * shared scheduler and the initialized flag before setting the observer up again, and tearDown
 * shuts any scheduler down and empties the app-state observer list. Tests send app-state changes
 * through GlobalAppStateNotifier and read TokenRegistrationHandler.scheduler to see whether a
 * retry is pending. The second test also sets up this instance's own observers and pauses the SDK
 * through the tracking-state notifier.
 */
package com.moengage.firebase

import android.app.Application
import com.moengage.core.internal.collection.emptyDataMap
import com.moengage.core.internal.collection.impl.DataMapImpl
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.appstate.AppState
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.appstate.GlobalAppStateNotifier
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingState
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingStateData
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingStateNotifier
import com.moengage.firebase.internal.TokenRegistrationHandler
import com.moengage.firebase.internal.observer.FcmStateObserverCreator
import com.moengage.firebase.internal.observer.GlobalFcmStateObserver
import com.moengage.newSdkInstance
import com.moengage.unregister
import com.moengage.waitUntil
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Firebase token observers: the app coming to the foreground starts a token registration (here it
 * fails, as no Firebase project is set up, so a retry is scheduled); going to the background, or
 * pausing the SDK, cancels the pending retry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FcmTokenObserverTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var instance: SdkInstance

    @Before
    fun setUp() {
        // An empty base URL is used, as neither test here waits for a request to reach a server.
        instance = newSdkInstance("FCM", "")
        TokenRegistrationHandler.scheduler = null
        // Resets the flag so setupGlobalStateObserver registers again even if an earlier test left
        // it true.
        GlobalFcmStateObserver.isInitialized = false
        GlobalFcmStateObserver.setupGlobalStateObserver(context)
    }

    @After
    fun tearDown() {
        // shutdownNow stops any retry still pending, so it cannot run into the next test.
        TokenRegistrationHandler.scheduler?.shutdownNow()
        GlobalAppStateNotifier.observers.clear()
        instance.unregister()
    }

    @Test
    fun foregroundSchedulesTheTokenRetryAndBackgroundCancelsIt() {
        // Registration starts after the foreground notice, and the scheduler field appears once a
        // retry is set up, so the test polls for it.
        GlobalAppStateNotifier.notifyObservers(AppStateData(AppState.FOREGROUND, true, emptyDataMap()))
        waitUntil { TokenRegistrationHandler.scheduler != null }
        val scheduler = TokenRegistrationHandler.scheduler!!
        // A scheduler that is not shut down means a retry is pending.
        assertFalse(scheduler.isShutdown)

        GlobalAppStateNotifier.notifyObservers(AppStateData(AppState.BACKGROUND, true, emptyDataMap()))
        // Checked with no wait, so the background notice must shut the scheduler down before
        // notifyObservers returns.
        assertTrue(scheduler.isShutdown)
    }

    @Test
    fun pausingTheSdkWithGlobalResetCancelsTheRetryAndAllowsANewGlobalObserver() {
        // Sets up this instance's observers before the pause is sent.
        FcmStateObserverCreator(context, instance).invoke()
        GlobalAppStateNotifier.notifyObservers(AppStateData(AppState.FOREGROUND, true, emptyDataMap()))
        waitUntil { TokenRegistrationHandler.scheduler != null }
        val scheduler = TokenRegistrationHandler.scheduler!!

        // SDK_PAUSED with shouldDeInitialiseGlobalInstance set to true asks for the global
        // observer to be torn down as well as the pending retry.
        SdkTrackingStateNotifier.getSdkTrackingStateNotifier(instance).notifyObservers(
            SdkTrackingStateData(SdkTrackingState.SDK_PAUSED, false, DataMapImpl().apply { put("shouldDeInitialiseGlobalInstance", true) }),
        )

        assertTrue(scheduler.isShutdown)
        // The flag is back to false, so a later setupGlobalStateObserver can register anew.
        assertFalse(GlobalFcmStateObserver.isInitialized)
    }
}
