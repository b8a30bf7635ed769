/*
 * One answer choice with its text, an optional confetti value and a correctness flag.
 */
package com.zendevia.channelconn.triviagiveaway

data class LivestreamTriviaGiveawayQuestionOption(
    val text: String,
    val confetti: String?,
    val isCorrect: Boolean,
)
