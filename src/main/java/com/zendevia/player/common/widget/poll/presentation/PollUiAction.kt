package com.zendevia.player.common.widget.poll.presentation

/** One-off actions a poll view model sends its view. */
sealed interface PollUiAction {
    /** Show the poll again and restart its hide timeout. */
    object InputTimeout : PollUiAction
}
