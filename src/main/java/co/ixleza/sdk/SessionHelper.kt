package co.ixleza.sdk

import java.util.UUID

/**
 * The ids every event carries: the installation's device id, a sequence number that grows with
 * each event, and the id of the page view that the event belongs to. All are kept in the
 * preferences, so they go on across restarts.
 */
internal class SessionHelper(private val host: DefaultServiceLocator) {

    @Synchronized
    fun deviceId(): DeviceId {
        val prefs = host.preferences
        val id = prefs.getString(KEY_DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_DEVICE_ID, it).apply()
        }
        return DeviceId(id)
    }

    @Synchronized
    fun nextSequenceId(): Long {
        val next = host.preferences.getLong(KEY_SEQUENCE, 0L) + 1
        host.preferences.edit().putLong(KEY_SEQUENCE, next).apply()
        return next
    }

    /** A screen view opens a new page view; other events belong to the current one. */
    @Synchronized
    fun pageViewId(eventName: String, createdAt: Long): Long {
        val prefs = host.preferences
        if (eventName == EventType.PAGE_VIEW.eventName || !prefs.contains(KEY_PAGE_VIEW)) {
            prefs.edit().putLong(KEY_PAGE_VIEW, createdAt).apply()
        }
        return prefs.getLong(KEY_PAGE_VIEW, createdAt)
    }

    private companion object {
        const val KEY_DEVICE_ID = "device.id"
        const val KEY_SEQUENCE = "event.sequence"
        const val KEY_PAGE_VIEW = "event.pageview"
    }
}
