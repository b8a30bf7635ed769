/*
 * Holds one livestream giveaway's display text and rules; the description and terms may be null.
 */
package com.zendevia.channelconn.giveaway

data class LivestreamGiveaway(
    val id: String,
    val prompt: String,
    val description: String?,
    val giveawayCelebrationEmoji: String,
    val winnersCount: Int,
    val termsAndConditions: String?,
    val termsAcceptanceRequired: Boolean
)
