package com.zendevia.player.player.state

/**
 * Tracks which playables already reported a start event, so each playable reports it at most once
 * until it is removed or cleared.
 */
internal class StartEventStateContainer {

    private val startReportedPlayables = mutableSetOf<String>()

    /**
     * Should the start event be sent for [playableId].
     *
     * The start event is sent once for each playable.
     */
    fun canSendStartEvent(playableId: String): Boolean = playableId !in startReportedPlayables

    fun onStartEventReported(playableId: String) {
        startReportedPlayables.add(playableId)
    }

    fun releaseAll() {
        startReportedPlayables.clear()
    }

    /**
     * After removal, canSendStartEvent returns true again for this playable.
     */
    fun removeStartEvent(playableId: String) {
        startReportedPlayables.remove(playableId)
    }
}
