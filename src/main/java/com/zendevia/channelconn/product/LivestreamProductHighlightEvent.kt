package com.zendevia.channelconn.product

import com.zendevia.channelconn.LivestreamEntity

/**
 * The base interface for all product highlight events.
 */
sealed interface LivestreamProductHighlightEvent {

    /**
     * Shared by single, multi and reset events alike, so it can be read before matching the
     * subtype. Each concrete event defaults it to null, so a missing value must be handled.
     * SingleEvent and MultiEvent both declare Highlighted and UnHighlighted under the same simple
     * names; qualify them, as SingleEvent.Highlighted, to avoid an import clash. A when over this
     * interface is exhaustive once it covers MultiEvent, SingleEvent and ResetEvent, or their five
     * concrete classes.
     */
    val elapsedTime: Long?

    /**
     * Sealed interface for product highlight events when there are multiple products in the list.
     */
    sealed interface MultiEvent : LivestreamProductHighlightEvent {

        /**
         * List of product entities related to the event.
         */
        val productEntities: List<LivestreamEntity.ProductEntity>

        /**
         * Event to notify that a list of products have been highlighted.
         *
         * @property productEntities The list of products that have been highlighted.
         */
        data class Highlighted(
            override val productEntities: List<LivestreamEntity.ProductEntity>,
            override val elapsedTime: Long? = null,
        ) : MultiEvent

        /**
         * Event to notify that a list of products have been unhighlighted.
         *
         * @property productEntities The list of products that have been unhighlighted.
         */
        data class UnHighlighted(
            override val productEntities: List<LivestreamEntity.ProductEntity>,
            override val elapsedTime: Long? = null,
        ) : MultiEvent
    }

    /**
     * Sealed interface for product highlight events when there is only one product.
     */
    sealed interface SingleEvent : LivestreamProductHighlightEvent {

        /**
         * A product entity which was highlighted or unhighlighted.
         */
        val productEntity: LivestreamEntity.ProductEntity

        /**
         * Event to notify that a product has been highlighted.
         *
         * @property productEntity The product that has been highlighted.
         */
        data class Highlighted(
            override val productEntity: LivestreamEntity.ProductEntity,
            override val elapsedTime: Long? = null,
        ) : SingleEvent

        /**
         * Event to notify that a product has been unhighlighted.
         *
         * @property productEntity The product that has been unhighlighted.
         */
        data class UnHighlighted(
            override val productEntity: LivestreamEntity.ProductEntity,
            override val elapsedTime: Long? = null,
        ) : SingleEvent
    }

    /**
     * Event to reset the state of highlighted products.
     *
     * @property highlightedProductEntities The list of products that are currently highlighted.
     */
    data class ResetEvent(
        val highlightedProductEntities: List<LivestreamEntity.ProductEntity>,
        override val elapsedTime: Long? = null,
    ) : LivestreamProductHighlightEvent
}
