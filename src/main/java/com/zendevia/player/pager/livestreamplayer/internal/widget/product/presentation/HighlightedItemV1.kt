package com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation

internal data class HighlightedItemV1(
    val id: String,
    val url: String?,
    val onClick: () -> Unit
) {
    // Items are identified by id alone; url and onClick are ignored.
    override fun equals(other: Any?): Boolean = (other as? HighlightedItemV1)?.id == id

    /**
     * Hashes only id, so items that are equal by id share a hash code.
     */
    override fun hashCode(): Int = id.hashCode()
}
