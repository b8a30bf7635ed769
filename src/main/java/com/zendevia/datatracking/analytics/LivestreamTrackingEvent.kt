package com.zendevia.datatracking.analytics

import com.zendevia.common.product.Product

/**
 * Events that carry no data are singletons; only ClickedHighlightedProduct holds fields. Every
 * subtype must also be handled in LivestreamEventsMapper's exhaustive `when`.
 */
internal sealed interface LivestreamTrackingEvent {
    /**
     * An event for sending an heart
     */
    object SendHeart : LivestreamTrackingEvent

    /**
     * An event for sending an chat
     */
    object SendChat : LivestreamTrackingEvent

    /**
     * An event for click on a product
     *
     * @param product Product
     * @param businessStoreId Business store id
     * @param currencyCode Currency code
     */
    class ClickedHighlightedProduct(
        val product: Product,
        val businessStoreId: String,
        val currencyCode: String,
    ) : LivestreamTrackingEvent

    /**
     * An event for starting active watch session
     */
    object StartActiveWatch : LivestreamTrackingEvent
    /**
     * An event for impression of the countdown
     */
    object CountDownImpression : LivestreamTrackingEvent

    /**
     * An event for click of the add to calendar button when countdown is visible
     */
    object CountDownAddToCalendarClicked : LivestreamTrackingEvent
}
