package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages

/**
 * Every factory sets isScrollable equal to isExpanded, and only replay turns on either auto-scroll
 * flag.
 */
internal data class ChatMessageViewUiState(
    // if view is visible
    val isVisible: Boolean,
    // if view should be scrollable or not
    val isScrollable: Boolean,
    // if view should be in half or full state
    val isExpanded: Boolean,
    // view state for missed messages view
    val missedMessagesViewUiState: MissedMessageViewUiState,
    // if view should be automatically scrollable
    val isAutoScrollable: Boolean,
    // if view should be always on, only for replay
    val isAutoScrollAlwaysOn: Boolean
) {

    companion object {
        /**
         * Collapsed is never expanded, scrollable or auto-scrolling; only visibility and the
         * missed-messages state vary.
         */
        fun collapsed(
            isVisible: Boolean = true,
            missedMessagesViewUiState: MissedMessageViewUiState = MissedMessageViewUiState.empty()
        ) = ChatMessageViewUiState(
            isVisible = isVisible,
            isExpanded = false,
            isScrollable = false,
            missedMessagesViewUiState = missedMessagesViewUiState,
            isAutoScrollable = false,
            isAutoScrollAlwaysOn = false
        )

        fun expanded(
            isVisible: Boolean = true,
            missedMessagesViewUiState: MissedMessageViewUiState = MissedMessageViewUiState.empty()
        ) = ChatMessageViewUiState(
            isVisible = isVisible,
            isExpanded = true,
            isScrollable = true,
            missedMessagesViewUiState = missedMessagesViewUiState,
            isAutoScrollable = false,
            isAutoScrollAlwaysOn = false
        )

        /**
         * Replay's missed-messages state is always empty, and it is the only state with
         * auto-scroll always on.
         */
        fun replay(
            isVisible: Boolean = true
        ) = ChatMessageViewUiState(
            isVisible = isVisible,
            isExpanded = true,
            isScrollable = true,
            missedMessagesViewUiState = MissedMessageViewUiState.empty(),
            isAutoScrollable = true,
            isAutoScrollAlwaysOn = true
        )
    }
}
