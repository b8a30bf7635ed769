/*
 * Immutable screen state for one poll, holding its options and vote total; the defaults describe a
 * hidden, empty poll.
 */
package com.zendevia.player.common.widget.poll.presentation

internal data class PollUiState(
    val id: String = "",
    val isVisible: Boolean = false,
    val isTally: Boolean = false,
    val prompt: String? = null,
    val options: List<PollOptionUiState> = listOf(),
    val total: Int = 0,
    val isCollapsed: Boolean = false
)
