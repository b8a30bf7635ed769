package co.ixleza.sdk

import android.content.SharedPreferences

/**
 * The visit the app is in: the verified website id, whether device context goes with events, the
 * visit id (a new one after [visitDuration] minutes without events), and the text opt-in waiting
 * to be sent. Kept in the preferences.
 */
class SessionState internal constructor(private val prefs: SharedPreferences,
                                        private val helper: SessionHelper) : VisitSession, InfoService {

    @Volatile
    var visitDuration: Int = 30

    override var websiteId: WebsiteId?
        get() = prefs.getLong(KEY_WEBSITE_ID, 0L).takeIf { it > 0L }?.let { WebsiteId.of(it) }
        set(value) {
            prefs.edit().putLong(KEY_WEBSITE_ID, value?.value ?: 0L).apply()
        }

    var contextInfoEnabled: Boolean
        get() = prefs.getBoolean(KEY_CONTEXT_INFO, false)
        set(value) {
            prefs.edit().putBoolean(KEY_CONTEXT_INFO, value).apply()
        }

    override val sessionId: DeviceId?
        get() = helper.deviceId()

    override val consentToken: String
        get() = prefs.getString(KEY_TEXT_OPT_IN, "") ?: ""

    override fun queueRaw(payload: String) {
        prefs.edit().putString(KEY_TEXT_OPT_IN, payload).apply()
    }

    /** The current visit's id; an event after a pause longer than the visit duration starts a new visit. */
    @Synchronized
    fun visitId(now: Long): Long {
        val last = prefs.getLong(KEY_LAST_EVENT, 0L)
        var visit = prefs.getLong(KEY_VISIT_ID, 0L)
        if (visit == 0L || now - last > EventNames.minutesToSeconds(visitDuration) * 1000L) {
            visit = now
        }
        prefs.edit().putLong(KEY_VISIT_ID, visit).putLong(KEY_LAST_EVENT, now).apply()
        return visit
    }

    private companion object {
        const val KEY_WEBSITE_ID = "session.websiteId"
        const val KEY_CONTEXT_INFO = "session.contextInfo"
        const val KEY_TEXT_OPT_IN = "session.textOptIn"
        const val KEY_VISIT_ID = "session.visitId"
        const val KEY_LAST_EVENT = "session.lastEvent"
    }
}

/**
 * The website ids that the stored session has been attached to.
 */
class WebsiteSessionStore internal constructor(private val prefs: SharedPreferences) : SessionStore {
    fun attach(websiteId: WebsiteId) {
        prefs.edit().putLong("session.attachedWebsiteId", websiteId.value).apply()
    }
}
