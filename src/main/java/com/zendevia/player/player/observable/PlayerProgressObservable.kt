package com.zendevia.player.player.observable

import com.zendevia.player.listeners.ProgressListener

/**
 * A player whose playback progress can be followed.
 */
interface PlayerProgressObservable {
    fun addProgressListener(progressListener: ProgressListener)
}
