package com.zendevia.datatracking

/**
 * How playback of a video began.
 */
enum class PlayTriggerType {
    AUTOPLAY,
    CLICK_PLAY,
    SWIPE_PLAY,
    SWIPE_PLAY_LEFT,
    SWIPE_PLAY_RIGHT;

    /** The name sent in tracking payloads, e.g. "click_play". */
    val key: String get() = name.lowercase()
}
