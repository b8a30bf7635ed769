package com.zendevia.livestream

/**
 * Told each timed text cue the stream carries.
 */
fun interface LivestreamCueListener {
    fun onCue(cue: String)
}
