package com.zendevia.videofeed.internal.adapters

import com.zendevia.common.feed.FeedElement

/**
 * One card of a player deck: its element, whether it is the deck's selected one and whether it
 * shows the live label (a livestream not yet replaying).
 */
internal data class PlayerDeckItem(
    val feedElement: FeedElement,
    val isSelected: Boolean = false,
    val showLiveLabel: Boolean = false,
) {
    /** The element whose posters the card shows. */
    val video: FeedElement get() = feedElement

    /** Width over height of the element, 9:16 when it has no size. */
    val aspectRatio: Double
        get() {
            val width = feedElement.width
            val height = feedElement.height
            return if (width != null && height != null && width > 0 && height > 0) {
                width.toDouble() / height
            } else {
                DEFAULT_ASPECT_RATIO
            }
        }

    private companion object {
        const val DEFAULT_ASPECT_RATIO = 9.0 / 16.0
    }
}
