/*
 * The outcome of submitting a poll answer: the returned tally, a failure whose cause may be null,
 * or an already-answered marker.
 */
package com.zendevia.player.common.widget.poll.data.model

import com.zendevia.common.Interaction

internal sealed interface PollSubmitResult {
    data class Success(val pollTally: Interaction.Poll) : PollSubmitResult
    data class Failed(val throwable: Throwable?) : PollSubmitResult
    object AlreadyAnswered : PollSubmitResult
}
