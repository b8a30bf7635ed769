/*
 * Models livestream items as a sealed set of data-class variants, so a `when` over them can be
 * exhaustive without an else branch. Each carries an id and an optional elapsed time; polls add a
 * tally, and both giveaway kinds add winner lists.
 */
package com.zendevia.channelconn

import com.zendevia.channelconn.poll.LivestreamPollTally

sealed interface LivestreamEntity {

    val id: String

    /**
     * Every variant defaults this to null, so callers must handle its absence.
     */
    val elapsedTime: Long?

    data class PollEntity(
        override val id: String,
        val tally: LivestreamPollTally?,
        override val elapsedTime: Long? = null,
    ) : LivestreamEntity

    /**
     * Equality covers all fields, so the same id with different winners compares unequal; null
     * winners differ from an empty list.
     */
    data class GiveawayEntity(
        override val id: String,
        val winners: List<String>?,
        override val elapsedTime: Long? = null,
    ) : LivestreamEntity

    data class TriviaGiveawayEntity(
        override val id: String,
        val winners: List<String>?,
        override val elapsedTime: Long? = null,
    ) : LivestreamEntity

    data class TriviaGiveawayQuestionEntity(
        override val id: String,
        override val elapsedTime: Long? = null,
    ) : LivestreamEntity

    data class TriviaGiveawayRevealAnswerEntity(
        override val id: String,
        override val elapsedTime: Long? = null,
    ) : LivestreamEntity

    data class QuestionEntity(
        override val id: String,
        override val elapsedTime: Long? = null,
    ) : LivestreamEntity

    data class ProductEntity(
        override val id: String,
        override val elapsedTime: Long? = null,
    ) : LivestreamEntity

    data class LinkEntity(
        override val id: String,
        override val elapsedTime: Long? = null,
    ) : LivestreamEntity
}
