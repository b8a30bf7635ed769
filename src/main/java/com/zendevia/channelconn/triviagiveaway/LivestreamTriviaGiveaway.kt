/*
 * Immutable record of one trivia giveaway; description and termsAndConditions may be null, and
 * questions lists its questions.
 */
package com.zendevia.channelconn.triviagiveaway

data class LivestreamTriviaGiveaway(
    val id: String,
    val prompt: String,
    val description: String?,
    val giveawayCelebrationEmoji: String,
    val winnersCount: Int,
    val termsAndConditions: String?,
    val termsAcceptanceRequired: Boolean,
    val questions: List<LivestreamTriviaGiveawayQuestion>
)
