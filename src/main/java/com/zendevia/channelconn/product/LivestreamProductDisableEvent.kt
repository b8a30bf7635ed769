package com.zendevia.channelconn.product

import com.zendevia.channelconn.LivestreamEntity

/**
 * LivestreamProductDisableEvent class for receiving livestream product disable events.
 */
sealed interface LivestreamProductDisableEvent {

    /**
     * Shared by every disable event, including ResetEvent, so it can be read before matching the
     * subtype. Each concrete event defaults it to null when omitted, so readers must handle a
     * missing value. Data class equality includes it, so otherwise identical events with different
     * times are unequal.
     */
    val elapsedTime: Long?

    /**
     * Sealed interface for product disable events when there is only one product.
     */
    sealed interface SingleEvent : LivestreamProductDisableEvent {

        /**
         * A product entity which was enabled or disabled.
         */
        val productEntity: LivestreamEntity.ProductEntity

        /**
         * Event to notify that a product has been disabled.
         *
         * @property productEntity The product that has been disabled.
         */
        data class Disabled(
            override val productEntity: LivestreamEntity.ProductEntity,
            override val elapsedTime: Long? = null,
        ) : SingleEvent

        /**
         * Event to notify that a product has been enabled.
         *
         * @property productEntity The product that has been enabled.
         */
        data class Enabled(
            override val productEntity: LivestreamEntity.ProductEntity,
            override val elapsedTime: Long? = null,
        ) : SingleEvent
    }

    /**
     * Event to reset the state of disabled products.
     *
     * @property disabledProductEntities The list of products that are currently disabled.
     */
    data class ResetEvent(
        val disabledProductEntities: List<LivestreamEntity.ProductEntity>,
        override val elapsedTime: Long? = null,
    ) : LivestreamProductDisableEvent
}
