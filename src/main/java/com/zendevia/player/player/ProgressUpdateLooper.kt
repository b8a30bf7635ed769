package com.zendevia.player.player

import com.zendevia.player.player.internal.threading.ProgressUpdater

/**
 * Interface for the main thread progress update looper. Updates occur at 500 ms intervals.
 */
internal interface ProgressUpdateLooper {

    /**
     * Registered updaters get progress updates on each tick while they report playing.
     */
    fun addPlayer(progressUpdater: ProgressUpdater)

    fun removePlayer(progressUpdater: ProgressUpdater)

    fun startLoop()
}
