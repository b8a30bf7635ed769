package com.zendevia.feed.fullscreen

/**
 * The id is nullable; this contract leaves unsaid what null selects.
 */
interface FullscreenStateController {
    /**
     * Set the fullscreen state for the embed with the given [embedInstanceId].
     *
     * @param embedInstanceId The ID of the embed instance to set fullscreen state for.
     */
    fun setFullscreen(embedInstanceId: String?)

}
