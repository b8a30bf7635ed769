package co.ixleza.sdk

import android.app.Activity
import android.os.Bundle

/**
 * Follows the app's activities: when the first one starts the app is active (a "mobile_active"
 * debug event); when the last one stops it is inactive (a "mobile_inactive" event with the time
 * spent active, in seconds) and the pending events are sent.
 */
class TrackerImpl : ActivityLifecycleListener {

    private var started = 0

    private var activeSince = 0L

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) {
            activeSince = System.currentTimeMillis()
            track(DebugEvent())
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (started > 0 && --started == 0) {
            track(InactiveSessionEvent((System.currentTimeMillis() - activeSince) / 1000L))
            (Ixleza.dispatcher as? EventDispatcher)?.let { FlushAction(it)() }
        }
    }

    private fun track(event: AnalyticsEvent) {
        val dispatcher = Ixleza.dispatcher as? EventDispatcher ?: return
        if (Ixleza.canTrackEvents()) {
            TrackEventAction(dispatcher, event)()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private var instance: TrackerImpl? = null

        /** The one tracker of the process, made on first use. */
        fun create(): ActivityLifecycleListener = storedInstance() ?: TrackerImpl().also { storeInstance(it) }

        fun storedInstance(): TrackerImpl? = instance

        fun storeInstance(tracker: TrackerImpl) {
            instance = tracker
        }
    }
}
