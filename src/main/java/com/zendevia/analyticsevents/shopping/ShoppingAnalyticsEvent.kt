/*
 * Sealed family of video-linked analytics events, one carrying a single product and the other a
 * product list.
 */
package com.zendevia.analyticsevents.shopping

import com.zendevia.analyticsevents.AnalyticsEvent
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.common.product.Product

sealed interface ShoppingAnalyticsEvent : AnalyticsEvent {
    /**
     * Each subtype must supply this, so handlers can read it without casting.
     */
    val videoInfo: VideoInfo

    data class OnHighLightProductImpression(
        override val videoInfo: VideoInfo,
        val product: Product,
    ) : ShoppingAnalyticsEvent

    data class OnProductListImpression(
        override val videoInfo: VideoInfo,
        val productList: List<Product>,
    ) : ShoppingAnalyticsEvent
}
