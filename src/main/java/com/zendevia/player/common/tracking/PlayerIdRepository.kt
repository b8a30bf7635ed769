package com.zendevia.player.common.tracking

import com.zendevia.common.FWLogger
import com.zendevia.datatracking.PlayTriggerType
import com.zendevia.player.common.autoplay.AutoPlayStatusObservable
import java.util.UUID

/**
 * Holds the visible element, play id, watch time and play trigger type of the current playback.
 */
internal class PlayerIdRepository(
    fwWidgetType: FWWidgetType,
    autoPlayObservable: AutoPlayStatusObservable,
) {
    var visibleElementId: String? = null
        private set

    var playId: String = newPlayId()
        private set

    var currentWatchTime: Long = 0L
        private set

    /**
     * Only STORYBLOCK reads the autoplay status, and only once at construction; every other widget
     * type starts as AUTOPLAY.
     */
    var playTriggerType: PlayTriggerType =
        when (fwWidgetType) {
            FWWidgetType.STORYBLOCK -> {
                if (autoPlayObservable.autoPlayStatus) {
                    PlayTriggerType.AUTOPLAY
                } else {
                    PlayTriggerType.CLICK_PLAY
                }
            }

            else -> PlayTriggerType.AUTOPLAY
        }
        private set

    /**
     * Sets all playback session data in one go.
     *
     * @param elementId The element ID to set as visible.
     * @param externalPlayId The playId supplied by the caller.
     * @param watchTimeMillis The initial watch time for the session.
     */
    fun setPlaybackSession(elementId: String, externalPlayId: String, watchTimeMillis: Long) {
        FWLogger.d(
            "PlayerIdRepository: External session set. " +
                "elementId='$elementId', " +
                "playId='$externalPlayId', " +
                "watchTime=${watchTimeMillis}ms",
        )
        // Unlike changeVisibleElementId, this takes the caller's playId and watch time as given
        // and never generates a new playId, even when the element is unchanged.
        visibleElementId = elementId
        playId = externalPlayId
        currentWatchTime = watchTimeMillis
    }

    /**
     * Overwrites the play trigger type inferred at construction.
     *
     * @param type The new PlayTriggerType to set.
     */
    fun updatePlayTriggerType(type: PlayTriggerType) {
        playTriggerType = type
    }

    /**
     * Changes the ID of the currently visible element.
     * If the new ID is the same as the current one, no action is taken to prevent data resets.
     * If the new ID is different, the entire playback state is reset using resetPlaybackState().
     *
     * @param newId The ID of the element that is now visible.
     */
    fun changeVisibleElementId(newId: String) {
        // A repeated report for the same element keeps the playId and watch time, so it does not
        // start a new play.
        if (this.visibleElementId == newId) {
            FWLogger.d("PlayerIdRepository: ID is unchanged ($visibleElementId), no action taken.")
            return
        }

        FWLogger.d("PlayerIdRepository: Visible element changed from '$visibleElementId' to '$newId'.")
        this.visibleElementId = newId

        // Runs after the new id is stored, so a changed element always gets a fresh playId and
        // zero watch time.
        resetPlaybackState()
    }

    /**
     * Updates the current watch time for a specific element ID.
     *
     * @param id The ID of the element being updated.
     * @param timeInMillis The new cumulative watch time in milliseconds.
     */
    fun updateCurrentWatchTime(id: String, timeInMillis: Long) {
        // Ignore updates for elements that are not currently visible.
        if (id != visibleElementId) {
            // Updates from elements that are no longer visible cannot overwrite the visible
            // element's time; while visibleElementId is null, every update is dropped.
            FWLogger.i("PlayerIdRepository: Mismatched ID. Ignoring watch time update for '$id'. Current is '$visibleElementId'.")
            return
        }

        FWLogger.d(
            "PlayerIdRepository: Updating watch time visible $visibleElementId" +
                "for '$id' to $timeInMillis ms.",
        )
        currentWatchTime = timeInMillis
    }

    private fun resetPlaybackState() {
        this.playId = newPlayId()
        this.currentWatchTime = 0L
        FWLogger.d("PlayerIdRepository: Playback state reset. New playId: $playId")
    }

    private fun newPlayId() = UUID.randomUUID().toString()
}
