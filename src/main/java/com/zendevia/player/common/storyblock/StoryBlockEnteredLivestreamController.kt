package com.zendevia.player.common.storyblock

/**
 * The livestreams a story block's viewer has entered.
 */
interface StoryBlockEnteredLivestreamController {
    fun isEntered(id: String): Boolean
    fun onLivestreamEntered(id: String)
    fun onLivestreamExited(id: String)
}
