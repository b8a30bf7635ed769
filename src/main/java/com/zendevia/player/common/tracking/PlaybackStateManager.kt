package com.zendevia.player.common.tracking

import com.zendevia.datatracking.PlaybackEvent
import com.zendevia.datatracking.internal.filters.EventFilterDataStore

/**
 * Manages mutable playback states and handling logic.
 * Responsible for determining if events should be tracked and managing time updates.
 */
internal class PlaybackStateManager(
    private val feedElementId: String,
    private val playerIdRepository: PlayerIdRepository,
    private val eventFilterDataStore: EventFilterDataStore,
) {
    private var _currentPosition: Long = 0L
    val currentPosition get() = _currentPosition

    /**
     * Null unless this manager's element is the visible one, so a hidden element never picks up
     * another element's watch time.
     */
    val initialWatchTime: Long?
        get() = if (isCurrentElementVisible()) playerIdRepository.currentWatchTime else null

    /**
     * Checks if the given element is the currently visible one.
     */
    fun shouldTrackEvent(localId: String?): Boolean =
        playerIdRepository.visibleElementId == localId

    fun isCurrentElementVisible(): Boolean =
        playerIdRepository.visibleElementId == feedElementId

    /**
     * Checks if a playback-ended event was already sent for the playable.
     */
    fun isRepeatPlay(playableId: String): Boolean {
        // The sent-event lookup is keyed by the event's simple class name, so renaming
        // PlaybackEnded changes the key.
        val eventName = PlaybackEvent.PlaybackEnded::class.simpleName
        return eventFilterDataStore.isSent(playableId, eventName)
    }

    /**
     * The repository ignores this unless feedElementId is the visible element.
     */
    fun resetWatchTime() =
        playerIdRepository.updateCurrentWatchTime(feedElementId, RESET_WATCH_TIME)

    fun updatePosition(position: Long) { _currentPosition = position }

    /**
     * Updates the repository with the new cumulative watch time.
     */
    fun updateWatchTime(elapsedTime: Long) =
        playerIdRepository.updateCurrentWatchTime(feedElementId, elapsedTime)

    companion object {
        const val RESET_WATCH_TIME = 0L
    }
}
