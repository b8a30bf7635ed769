/*
 * Holds one trivia question: its id, its ordered options, and an optional prompt.
 */
package com.zendevia.channelconn.triviagiveaway

data class LivestreamTriviaGiveawayQuestion(
    val id: String,
    val options: List<LivestreamTriviaGiveawayQuestionOption>,
    val prompt: String?,
)
