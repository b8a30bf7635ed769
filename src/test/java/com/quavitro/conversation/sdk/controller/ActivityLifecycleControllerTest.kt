package com.quavitro.conversation.sdk.controller

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The started activity count the controller keeps to tell when the app comes to the foreground. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityLifecycleControllerTest {

    @Test
    fun twoActivitiesOfOneClassBothStoppedLeaveNoneStarted() {
        val controller = ActivityLifecycleController(object : ActivityLifecycleController.CurrentActivityUpdatedListener {
            override fun onCurrentActivityUpdated() {}
        })
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(controller)
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()

        // the first stops (and clears the current activity), then the app goes to the background
        first.pause().stop()
        second.pause().stop()

        val started = ActivityLifecycleController::class.java.getDeclaredField("activityRefCount")
        started.isAccessible = true
        assertEquals(0, started.getInt(controller))
    }
}
