/*
 * Runs one coroutine loop on the main dispatcher that every 500 ms asks each registered updater
 * that is playing to update its progress. Updaters are held weakly and keyed by identity hash
 * code, so ones that were garbage collected are dropped on the next pass. The loop starts at
 * construction, and startLoop does nothing while it is still active.
 */
package com.zendevia.player.player.internal.threading

import com.zendevia.player.player.ProgressUpdateLooper

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class ProgressUpdateLooperImpl : ProgressUpdateLooper {
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Adding the same instance twice just replaces its entry.
     */
    private val players = mutableMapOf<Int, WeakReference<ProgressUpdater>>()

    private var loopJob: Job? = null

    companion object {
        private const val DELAY_IN_MILLIS = 500L
    }

    init {
        startLoop()
    }

    private fun updatePlayers() {
        val iterator = players.entries.iterator()

        while (iterator.hasNext()) {
            val player = iterator.next().value.get()

            if (player == null) {
                // Removing through the iterator avoids a concurrent modification error while
                // walking the map.
                iterator.remove()
            } else {
                if (player.isPlaying) {
                    player.updateProgress()
                }
            }
        }
    }

    override fun addPlayer(progressUpdater: ProgressUpdater) {
        players[System.identityHashCode(progressUpdater)] = WeakReference(progressUpdater)
    }

    override fun removePlayer(progressUpdater: ProgressUpdater) {
        players.remove(System.identityHashCode(progressUpdater))
    }

    override fun startLoop() {
        if (loopJob?.isActive == true) return

        loopJob = scope.launch {
            while (isActive) {
                updatePlayers()
                delay(DELAY_IN_MILLIS)
            }
        }
    }
}
