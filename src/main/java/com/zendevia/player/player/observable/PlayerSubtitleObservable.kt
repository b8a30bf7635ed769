package com.zendevia.player.player.observable

import com.zendevia.player.listeners.SubtitleListener

/**
 * A player whose subtitle cues can be followed.
 */
interface PlayerSubtitleObservable {
    fun addOnSubtitleChangedListener(listener: SubtitleListener)
}
