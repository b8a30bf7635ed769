/*
 * Describes events in a trivia giveaway's life on a livestream as one sealed hierarchy, so a
 * `when` over it can cover every case without an else branch. Each `SingleEvent` carries a
 * non-null giveaway entity, while a reset may carry none. Every event has a nullable elapsed time
 * that defaults to null.
 */
package com.zendevia.channelconn.triviagiveaway

import com.zendevia.channelconn.LivestreamEntity

sealed interface LivestreamTriviaGiveawayHighlightEvent {
    /**
     * Each subtype narrows `giveawayEntity`: Launched needs a question entity, RevealAnswer needs
     * a reveal-answer entity, and Ended and Wined take the general trivia entity.
     */
    sealed interface SingleEvent : LivestreamTriviaGiveawayHighlightEvent {
        val giveawayEntity: LivestreamEntity

        data class Launched(
            override val giveawayEntity: LivestreamEntity.TriviaGiveawayQuestionEntity,
            override val elapsedTime: Long? = null,
        ) : SingleEvent

        data class RevealAnswer(
            override val giveawayEntity: LivestreamEntity.TriviaGiveawayRevealAnswerEntity,
            override val elapsedTime: Long? = null,
        ) : SingleEvent

        data class Ended(
            override val giveawayEntity: LivestreamEntity.TriviaGiveawayEntity,
            override val elapsedTime: Long? = null,
        ) : SingleEvent

        data class Wined(
            override val giveawayEntity: LivestreamEntity.TriviaGiveawayEntity,
            override val elapsedTime: Long? = null,
        ) : SingleEvent
    }

    /**
     * Lies outside `SingleEvent` because its entity may be null, so a reset can be sent with no
     * giveaway attached.
     */
    data class ResetEvent(
        val giveawayEntity: LivestreamEntity?,
        override val elapsedTime: Long? = null,
    ) : LivestreamTriviaGiveawayHighlightEvent

    val elapsedTime: Long?
}
