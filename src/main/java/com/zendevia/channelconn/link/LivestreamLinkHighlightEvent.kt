package com.zendevia.channelconn.link

import com.zendevia.channelconn.LivestreamEntity

/**
 * Represents highlight events for livestream links.
 */
public sealed interface LivestreamLinkHighlightEvent {
    /**
     * Represents a single highlight event for one link entity.
     */
    public sealed interface SingleEvent : LivestreamLinkHighlightEvent {
        /**
         * Carries exactly one entity; MultiEvent carries a list instead.
         */
        public val linkEntity: LivestreamEntity.LinkEntity

        /**
         * elapsedTime defaults to null here and in every other event type.
         */
        public data class Highlighted(
            override val linkEntity: LivestreamEntity.LinkEntity,
            override val elapsedTime: Long? = null
        ) : SingleEvent

        public data class UnHighlighted(
            override val linkEntity: LivestreamEntity.LinkEntity,
            override val elapsedTime: Long? = null
        ) : SingleEvent
    }

    /**
     * Represents a multi-highlight event for multiple link entities.
     */
    public sealed interface MultiEvent : LivestreamLinkHighlightEvent {
        /**
         * Nothing in these types stops this list from being empty.
         */
        public val linkEntities: List<LivestreamEntity.LinkEntity>

        public data class Highlighted(
            override val linkEntities: List<LivestreamEntity.LinkEntity>,
            override val elapsedTime: Long? = null
        ) : MultiEvent

        public data class UnHighlighted(
            override val linkEntities: List<LivestreamEntity.LinkEntity>,
            override val elapsedTime: Long? = null
        ) : MultiEvent
    }

    /**
     * A reset is neither single nor multi; its entities are listed in highlightedLinkEntity.
     */
    public data class ResetEvent(
        val highlightedLinkEntity: List<LivestreamEntity.LinkEntity>,
        override val elapsedTime: Long? = null
    ) : LivestreamLinkHighlightEvent

    /** Elapsed time of the event, or null when not set. */
    public val elapsedTime: Long?
}
