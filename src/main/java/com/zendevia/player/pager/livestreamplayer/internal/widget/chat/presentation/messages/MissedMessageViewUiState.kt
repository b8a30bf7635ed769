/*
 * Describes the missed-messages indicator: whether it shows and how many messages it counts;
 * empty() gives the hidden, zero-count default.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages

internal data class MissedMessageViewUiState(
    val isVisible: Boolean,
    val numberOfMissedMessages: Int
) {
    companion object {
        fun empty() = MissedMessageViewUiState(
            isVisible = false,
            numberOfMissedMessages = 0
        )
    }
}
