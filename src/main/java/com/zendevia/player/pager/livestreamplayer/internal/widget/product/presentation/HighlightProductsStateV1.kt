/*
 * Holds highlighted V1 items as a set, which starts empty by default.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation

internal data class HighlightProductsStateV1(
    val highlightedItems: Set<HighlightedItemV1> = emptySet(),
)
