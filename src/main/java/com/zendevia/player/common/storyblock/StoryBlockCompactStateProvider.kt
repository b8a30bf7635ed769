package com.zendevia.player.common.storyblock

/**
 * Tells whether the player is shown inside a story block's compact view.
 */
interface StoryBlockCompactStateProvider {
    fun isInCompactStoryBlockView(): Boolean
}
