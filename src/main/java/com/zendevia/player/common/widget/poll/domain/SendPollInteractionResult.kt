/*
 * Outcomes of sending a poll answer, keeping AlreadyAnswered apart from other failures.
 */
package com.zendevia.player.common.widget.poll.domain

internal sealed interface SendPollInteractionResult {
    object Success : SendPollInteractionResult
    class Failed(val cause: String) : SendPollInteractionResult
    object AlreadyAnswered : SendPollInteractionResult
}
