package com.zendevia.player.pager

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Asks every open player screen to close (each [PlayerActivity] collects [closeEvents]).
 */
object PlayerCloseManager {
    private val _closeEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val closeEvents: SharedFlow<Unit> = _closeEvents

    fun close() {
        _closeEvents.tryEmit(Unit)
    }
}
