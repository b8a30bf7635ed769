package com.zendevia.storyblock

/**
 * Told when the story block's shopping overlay opens ([isOpen] true) or closes.
 */
fun interface StoryBlockShoppingOverlayListener {
    fun onShoppingOverlayStateChanged(isOpen: Boolean)
}
