/*
 * Sealed set of highlight events: either a reset that names the highlighted giveaway, possibly
 * none, or a single event that highlights, unhighlights or launches one giveaway.
 */
package com.zendevia.channelconn.giveaway

import com.zendevia.channelconn.LivestreamEntity.GiveawayEntity

sealed interface LivestreamGiveawayHighlightEvent {

    /**
     * Optional; every case defaults it to null.
     */
    val elapsedTime: Long?

    data class ResetEvent(
        val highlightedGiveawayEntity: GiveawayEntity?,
        override val elapsedTime: Long? = null
    ) : LivestreamGiveawayHighlightEvent

    /**
     * Groups the cases that act on exactly one non-null giveaway entity.
     */
    sealed interface SingleEvent : LivestreamGiveawayHighlightEvent {

        val giveawayEntity: GiveawayEntity

        data class Highlighted(
            override val giveawayEntity: GiveawayEntity,
            override val elapsedTime: Long? = null
        ) : SingleEvent

        data class UnHighlighted(
            override val giveawayEntity: GiveawayEntity,
            override val elapsedTime: Long? = null
        ) : SingleEvent

        data class Launched(
            override val giveawayEntity: GiveawayEntity,
            override val elapsedTime: Long? = null
        ) : SingleEvent

    }

}
