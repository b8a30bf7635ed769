/*
 * Remembers, for each playable id, which event names were already stored. Callers check isSent,
 * record the event with store, and clear everything with releaseAll.
 */
package com.zendevia.datatracking.internal.filters

public class EventFilterDataStore {

    private val alreadySentEvent = mutableMapOf<String, MutableSet<String>>()

    public fun isSent(playableId: String?, eventName: String?): Boolean {
        return alreadySentEvent[playableId]?.contains(eventName) ?: false
    }

    public fun releaseAll() {
        alreadySentEvent.clear()
    }

    public fun store(playableId: String?, eventName: String?) {
        // Null ids or names are never stored, so isSent returns false whenever either argument is
        // null.
        if (playableId != null && eventName != null) {
            if (alreadySentEvent[playableId] == null) {
                alreadySentEvent[playableId] = mutableSetOf()
            }
            alreadySentEvent[playableId]?.add(eventName)
        }
    }
}
