package com.zendevia.feed.fullscreen

/**
 * Which embedded player, if any, is shown full screen.
 */
interface FullscreenStateHolder {
    fun isFullscreen(embedInstanceId: String?): Boolean
}

/**
 * One full-screen player at a time: setting another id replaces it, null clears it.
 */
internal class FullscreenState : FullscreenStateHolder, FullscreenStateController {
    @Volatile
    private var fullscreenId: String? = null

    override fun setFullscreen(embedInstanceId: String?) {
        fullscreenId = embedInstanceId
    }

    override fun isFullscreen(embedInstanceId: String?): Boolean =
        embedInstanceId != null && embedInstanceId == fullscreenId
}
