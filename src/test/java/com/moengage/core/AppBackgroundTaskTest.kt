/*
 * Registers two background listeners, one that throws and one that records, plus a recording
 * app-state observer. It then invokes PropertiesLambda2 once and checks the order of calls and
 * their side effects. The shared told list captures that order across listeners and observers.
 * Both collections are process-wide, so tearDown clears them to keep them out of later tests.
 */
package com.moengage.core

import android.app.Application
import android.content.Context
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.lifecycle.LifecycleManager
import com.moengage.core.internal.listeners.AppBackgroundListenerInternal
import com.moengage.core.internal.notifier.appstate.AppState
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.appstate.AppStateObserver
import com.moengage.core.internal.notifier.appstate.GlobalAppStateNotifier
import com.moengage.core.internal.storage.StorageProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app-background task: every listener is told even when one fails, then the global observers, then the first-open flag is cleared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppBackgroundTaskTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * Throws on every call. It is registered first, so the recording listener after it runs only
     * if a failure does not stop the loop.
     */
    private val failing = object : AppBackgroundListenerInternal {
        override fun onAppBackground(context: Context) = throw IllegalStateException("listener failure")
    }
    /**
     * Each callback appends a tag, so the list shows which ones ran and in what order.
     */
    private val told = mutableListOf<String>()
    private val recording = object : AppBackgroundListenerInternal {
        override fun onAppBackground(context: Context) {
            told.add("listener")
        }
    }
    private val observer = object : AppStateObserver {
        override fun onStateChange(data: AppStateData) {
            told.add("observer:${data.state}")
        }
    }

    @After
    fun tearDown() {
        LifecycleManager.listeners.clear()
        GlobalAppStateNotifier.observers.clear()
    }

    @Test
    fun backgroundTaskTellsListenersAndObserversAndClearsFirstOpen() {
        LifecycleManager.listeners.add(failing)
        LifecycleManager.listeners.add(recording)
        GlobalAppStateNotifier.observers.add(observer)
        GlobalState.isForeground = false

        // The checks right after it do not wait, so the test expects invoke to finish all its work
        // before returning.
        PropertiesLambda2(context).invoke()

        // The failing listener adds nothing, and the recording listener adds its tag before the
        // observer is told, so exactly two entries appear in this order.
        assertEquals(listOf("listener", "observer:${AppState.BACKGROUND}"), told)
        // The notifier also caches the state it sent, and exactly one BACKGROUND entry is expected
        // there.
        assertEquals(listOf(AppState.BACKGROUND), GlobalAppStateNotifier.stateCache.cache.map { it.state })
        // Reading with a default of true means a missing key would fail the check, so the flag
        // must have been written as false.
        assertFalse(StorageProvider.getCommonSharedPreferenceAccessor(context).getBoolean("core_is_first_app_open", true))
    }
}
