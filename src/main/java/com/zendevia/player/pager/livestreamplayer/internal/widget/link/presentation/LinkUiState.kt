/*
 * Holds the link list plus active and clear flags, which default to false and an empty list.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.link.presentation

internal data class LinkUiState(
    val isActive: Boolean = false,
    val isClear: Boolean = false,
    val links: List<LinkItem> = emptyList(),
)
