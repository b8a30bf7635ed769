/*
 * Exposes a story block's playback, PiP and appearance flags, plus a StateFlow of its fullscreen
 * state.
 */
package com.zendevia.player.common.storyblock

import kotlinx.coroutines.flow.StateFlow

interface StoryBlockObservable {
    fun isPlayedByUser(): Boolean
    fun isInPiPMode(): Boolean
    val isStoryBlock: Boolean
    fun isManuallyHandleAppearanceBreak(): Boolean
    fun isStoryBlockFullScreenStateFlow(): StateFlow<Boolean>

    /**
     * Reads the flow's current value, so the result reflects only the state at call time.
     */
    fun isInFullscreen(): Boolean {
        return isStoryBlockFullScreenStateFlow().value
    }
}
