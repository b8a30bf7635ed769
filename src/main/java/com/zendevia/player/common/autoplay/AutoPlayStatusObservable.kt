/*
 * Decides whether playback starts automatically. It reads the story block flag on every access
 * rather than caching it, so a change in the observable shows up on the next read.
 */
package com.zendevia.player.common.autoplay

import com.zendevia.feed.fullscreen.FullscreenStateHolder
import com.zendevia.player.common.storyblock.StoryBlockObservable

internal class AutoPlayStatusObservable(
    private val embedInstanceId: String,
    private val isAutoPlay: Boolean,
    private val fullscreenStateHolder: FullscreenStateHolder,
    private val storyBlockObservable: StoryBlockObservable
) {
    val autoPlayStatus: Boolean
        get() {
            return if (storyBlockObservable.isStoryBlock) {
                // Story block should respect autoPlay attribute
                isAutoPlay
            } else {
                // Rest of the types always auto play
                true
            }
        }
}
