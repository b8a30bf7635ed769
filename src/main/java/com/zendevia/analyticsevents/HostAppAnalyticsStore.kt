/*
 * Records, for each play id, which event names have already been sent, so callers can check before
 * sending and can drop a play's entries once it is finished.
 */
package com.zendevia.analyticsevents

internal object HostAppAnalyticsStore {

    private val alreadySentEvent: MutableMap<String, MutableSet<String>> = LinkedHashMap()

    fun store(playId: String?, eventName: String?) {
        // A null play id or event name is ignored and nothing is recorded.
        if (playId == null || eventName == null) return
        alreadySentEvent.getOrPut(playId) { LinkedHashSet() }.add(eventName)
    }

    fun isSent(playId: String?, eventName: String?): Boolean {
        return alreadySentEvent.get(playId)?.contains(eventName) ?: false
    }

    fun release(playId: String?) {
        alreadySentEvent.remove(playId)
    }
}
