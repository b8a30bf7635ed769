/*
 * Tracks which activity is in front and detects when the app comes back to the foreground.
 * Lifecycle callbacks from the Application feed onActivityStarted and onActivityStopped. These
 * update a weak reference to the current activity and a count of started activities, and every
 * assignment to that reference notifies the registered listeners. A return to the foreground
 * refreshes the chat button and runs the transaction check on QuaviTroSDK, but only once
 * startWatching is set.
 */
package com.quavitro.conversation.sdk.controller

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.utils.logger.Logger
import java.lang.ref.WeakReference

internal class ActivityLifecycleController(listener: CurrentActivityUpdatedListener) : Application.ActivityLifecycleCallbacks {
    /**
     * Copied from the last stopped activity, so the next start can tell a recreation, such as a
     * rotation, from a real return.
     */
    private var isActivityChangingConfigurations: Boolean = false
    private var activityRefCount: Int = 0

    var startWatching: Boolean = false

    internal val listeners = ArrayList<CurrentActivityUpdatedListener>()
    /**
     * Held weakly so a stopped activity can be collected; listeners are told on every set, null
     * included.
     */
    var currentActivityReference: WeakReference<Activity>? = null
        set(value) {
            field = value
            for (listener in listeners) {
                listener.onCurrentActivityUpdated()
            }
        }

    init {
        listeners.add(listener)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivityReference = WeakReference(activity)

        activityRefCount++
        Logger.log(Logger.Level.VERBOSE, "onActivityStarted $activityRefCount")


        // Example: going to the background drops the count from 1 to 0, and coming back raises it
        // to 1, so this runs; a rotation stops with the flag true and is skipped.
        if (activityRefCount == 1 && !isActivityChangingConfigurations && startWatching) {
            // First started activity: the application came to the foreground.
            QuaviTroSDK.chatboxControllerImpl.updateChatButton()
            QuaviTroSDK.transactionControllerImpl.checkAndSend()
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        Logger.log(Logger.Level.VERBOSE, "onActivityStopped $currentActivityReference")

        currentActivityReference?.run {
            if (this.get()?.javaClass?.name == activity.javaClass.name) {
                currentActivityReference = null
            }
        }
        isActivityChangingConfigurations = activity.isChangingConfigurations
        activityRefCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    interface CurrentActivityUpdatedListener {
        fun onCurrentActivityUpdated()
    }
}
