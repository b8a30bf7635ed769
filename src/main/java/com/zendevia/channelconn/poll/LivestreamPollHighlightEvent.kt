/*
 * Describes poll highlight changes: ResetEvent states the currently highlighted poll outright,
 * with null meaning none, while SingleEvent subtypes each report one poll gaining or losing its
 * highlight.
 */
package com.zendevia.channelconn.poll

import com.zendevia.channelconn.LivestreamEntity

sealed interface LivestreamPollHighlightEvent {
    /**
     * Every subtype defaults this to null, so an event can carry no timestamp.
     */
    val elapsedTime: Long?

    data class ResetEvent(
        val highlightedPollEntity: LivestreamEntity.PollEntity?,
        override val elapsedTime: Long? = null
    ) : LivestreamPollHighlightEvent

    sealed interface SingleEvent : LivestreamPollHighlightEvent {
        val pollEntity: LivestreamEntity.PollEntity

        data class Highlighted(
            override val pollEntity: LivestreamEntity.PollEntity,
            override val elapsedTime: Long? = null
        ) : SingleEvent

        data class UnHighlighted(
            override val pollEntity: LivestreamEntity.PollEntity,
            override val elapsedTime: Long? = null
        ) : SingleEvent
    }
}
