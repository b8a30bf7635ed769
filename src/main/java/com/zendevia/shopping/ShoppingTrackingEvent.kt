/*
 * Defines a closed set of shopping tracking events as a sealed interface, so a `when` over it can
 * cover every case without an else branch. Most events carry a ShoppingEvent.ProductPayload, and
 * the card and list impressions carry Product values.
 */
package com.zendevia.shopping

import com.zendevia.common.product.Product
import com.zendevia.datatracking.ShoppingEvent

sealed interface ShoppingTrackingEvent {
    /**
     * isCustomProductCard defaults to false, so callers can leave it out.
     */
    data class ClickProductListItem(
        val isCustomProductCard: Boolean = false,
        val productPayload: ShoppingEvent.ProductPayload
    ) : ShoppingTrackingEvent

    data class ClickProductCart(
        val isCustomProductCard: Boolean = false,
        val productPayload: ShoppingEvent.ProductPayload
    ) : ShoppingTrackingEvent

    data class ProductDetailsImpression(
        val productPayload: ShoppingEvent.ProductPayload
    ) : ShoppingTrackingEvent

    data class DismissProductSummary(
        val productPayload: ShoppingEvent.ProductPayload,
        val drawerState: ShoppingEvent.EventTrackingDrawerState
    ) : ShoppingTrackingEvent

    /**
     * This is a plain class rather than a data class, so two instances with the same payload
     * compare unequal and toString shows no fields.
     */
    class ClickShoppingBag(val productPayload: ShoppingEvent.ProductPayload) : ShoppingTrackingEvent

    class ClickShoppingCart(val productPayload: ShoppingEvent.ProductPayload) : ShoppingTrackingEvent

    data class CtaButtonClick(
        val productPayload: ShoppingEvent.ProductPayload,
        val drawerState: ShoppingEvent.EventTrackingDrawerState,
        val unitUrl: String,
        val ctaLabel: ShoppingEvent.AddToCart.CtaLabel
    ) : ShoppingTrackingEvent

    /**
     * Takes a free-text title and a primary flag where CtaButtonClick takes a typed CtaLabel.
     */
    data class CustomCtaButtonClick(
        val productPayload: ShoppingEvent.ProductPayload,
        val drawerState: ShoppingEvent.EventTrackingDrawerState,
        val unitUrl: String,
        val customCtaTitle: String,
        val isCustomCtaPrimary: Boolean
    ) : ShoppingTrackingEvent

    /**
     * url is nullable, so consumers must handle a missing link.
     */
    data class ClickPdpLink(
        val productPayload: ShoppingEvent.ProductPayload,
        val drawerState: ShoppingEvent.EventTrackingDrawerState,
        val url: String?
    ) : ShoppingTrackingEvent

    /**
     * Holds two separate lists, and this type does not tie their sizes together.
     */
    data class ProductListImpression(
        val productListPayload: List<Map<String, Any>>,
        val productList: List<Product>
    ) : ShoppingTrackingEvent

    data class ProductCardImpression(val product: Product) : ShoppingTrackingEvent

    data class HighLightProductCardImpression(val product: Product) : ShoppingTrackingEvent
}
