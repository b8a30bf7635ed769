package com.zendevia.player.pager.livestreamplayer.internal.sync

import android.util.Log

/**
 * Thread-safe buffer for VTT cues, kept sorted by start time and looked up
 * by playback time.
 */
class VttCueBuffer {
    data class VttCue(
        val startTimeMs: Long,
        val endTimeMs: Long,
        val text: String
    )

    /**
     * Kept sorted by startTimeMs; peek and poll scan from the front and stop at the first
     * unexpired cue.
     */
    private val cues = mutableListOf<VttCue>()

    /**
     * Replaces the buffer contents with the given cues:
     * - Past cues (startTimeMs <= minStartTimeMs): Only most recent kept (others dropped)
     * - Future cues (startTimeMs > minStartTimeMs): All kept for later display
     *
     * @param newCues Cues to add
     * @param minStartTimeMs Boundary between past and future cues
     */
    @Synchronized
    fun addCuesFrom(newCues: List<VttCue>, minStartTimeMs: Long) {
        // Separate past and future cues
        val pastCues = newCues.filter { it.startTimeMs <= minStartTimeMs }
        /**
         * A cue starting exactly at minStartTimeMs counts as past. With minStartTimeMs=1000 and
         * starts 500, 1000, 1500, only 1000 and 1500 remain.
         */
        val futureCues = newCues.filter { it.startTimeMs > minStartTimeMs }

        // Keep only most recent past cue to avoid accumulation
        val currentCue = pastCues.maxByOrNull { it.startTimeMs }

        // Combine and sort current and future cues
        val combinedCues = (listOfNotNull(currentCue) + futureCues).sortedBy { it.startTimeMs }

        /**
         * Earlier contents are discarded, including future cues absent from newCues.
         */
        cues.clear()

        cues.addAll(combinedCues)

        Log.d(TAG, "addCuesFrom: minStartTimeMs=${minStartTimeMs}, currentCue=${currentCue?.startTimeMs}ms, futureCues=${futureCues.size}, total=${cues.size}")
    }

    @Synchronized
    fun setCues(newCues: List<VttCue>) {
        cues.clear()
        cues.addAll(newCues.sortedBy { it.startTimeMs })
        Log.d(TAG, "setCues: ${cues.size} cues set")
    }

    // if a cue with startTimeMs <= currentTimeMs <= endTimeMs is found, it will be returned
    // otherwise, in case of gap between previously returned polled cue and a new one
    // it will return null (no active cue)

    fun peekCurrentCue(currentTimeMs: Long): VttCue? {
        // Locks the same monitor as the @Synchronized methods.
        synchronized(this) {
            for (cue in cues) {
                if (cue.endTimeMs < currentTimeMs) {
                    continue
                }

                // Both bounds are inclusive: a cue is active from startTimeMs through endTimeMs.
                if (cue.startTimeMs <= currentTimeMs) {
                    return cue
                }

                // Future cue → nothing is active yet
                break
            }
            return null
        }
    }

    @Synchronized
    fun pollCurrentCue(currentTimeMs: Long): VttCue? {
        if (cues.isEmpty()) {
            return null
        }

        var removedCount = 0

        // Remove cues whose endTimeMs has passed
        while (cues.isNotEmpty() && cues.first().endTimeMs < currentTimeMs) {
            // Unlike peek, expired cues are dropped for good; a cue ending exactly at
            // currentTimeMs stays.
            cues.removeAt(0)
            removedCount++
        }

        // Take cue only if it is active
        if (cues.isNotEmpty()) {
            val candidate = cues.first()

            if (candidate.startTimeMs <= currentTimeMs) {
                if (removedCount > 0) {
                    Log.d(TAG, "pollCurrentCue: removed $removedCount expired cues")
                }
                // The active cue is not removed, so repeated polls return it until its end passes.
                return candidate
            }
        }

        if (removedCount > 0) {
            Log.d(TAG, "pollCurrentCue: removed $removedCount expired cues, no current cue")
        }

        return null
    }

    @Synchronized
    fun clear() {
        cues.clear()
        Log.d(TAG, "clear: buffer cleared")
    }

    @Synchronized
    fun size(): Int = cues.size

    @Synchronized
    fun isEmpty(): Boolean = cues.isEmpty()

    companion object {
        private const val TAG = "VttCueBuffer"
    }
}
