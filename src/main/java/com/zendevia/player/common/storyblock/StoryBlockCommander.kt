package com.zendevia.player.common.storyblock

/**
 * What the player tells the story block: a user started a video, the appearance is no longer
 * handled by hand, the full-screen state changed.
 */
interface StoryBlockCommander {
    fun onUserPlayVideo()
    fun onHandleAppearanceManuallyStateBreak()
    fun onStoryBlockFullScreenChanged(isFullscreen: Boolean)
}
