/*
 * Converts each internal shopping tracking event into the matching public ShoppingEvent and adds
 * the context that every public event carries: the feed element, turned into a playable, and the
 * play id. The single extension function switches on the event's subtype and copies that subtype's
 * own fields into the public event. The object holds no state, so calls do not depend on one
 * another and may come in any order.
 */
package com.zendevia.shopping

import com.zendevia.common.feed.FeedElement
import com.zendevia.datatracking.ShoppingEvent
import com.zendevia.shopping.internal.toProductPayload
import com.zendevia.uikit.toPlayable

/**
 * The one when below, with a branch for each event subtype, is what trips this complexity check.
 */
@Suppress("CyclomaticComplexMethod")
internal object ShoppingEventsMapper {

    /***
     * Map internal ShoppingTrackingEvent to public ShoppingEvent
     */
    fun ShoppingTrackingEvent.toTrackingEvent(
        feedElement: FeedElement,
        playId: String,
    ): ShoppingEvent {
        // This when is an expression with no else branch, so it must cover every
        // ShoppingTrackingEvent subtype, and a new subtype will not compile until it gets a branch
        // here.
        return when (this) {
            is ShoppingTrackingEvent.ProductListImpression -> {
                // A list impression describes a whole product list rather than one product, so
                // only productListPayload is filled and productPayload is left null.
                ShoppingEvent.CreateProductListItemImpression(
                    playable = feedElement.toPlayable(),
                    playId = playId,
                    productListPayload = productListPayload,
                    productPayload = null,
                )
            }

            is ShoppingTrackingEvent.ProductCardImpression -> {
                // Card impressions carry a product model rather than a ready payload, so it is
                // converted with toProductPayload before sending.
                ShoppingEvent.ProductCardImpression(
                    playable = feedElement.toPlayable(),
                    playId = playId,
                    productPayload = product.toProductPayload(),
                )
            }

            is ShoppingTrackingEvent.HighLightProductCardImpression -> {
                // Same shape as the plain card impression, converted the same way, but reported as
                // a separate highlight event type.
                ShoppingEvent.HighLightProductCardImpression(
                    playable = feedElement.toPlayable(),
                    playId = playId,
                    productPayload = product.toProductPayload(),
                )
            }

            is ShoppingTrackingEvent.ProductDetailsImpression -> {
                // Unlike the card impressions, this event already holds a payload, so it passes
                // through unchanged.
                ShoppingEvent.ProductDetailsImpression(
                    playable = feedElement.toPlayable(),
                    playId = playId,
                    productPayload = productPayload,
                )
            }

            is ShoppingTrackingEvent.ClickProductCart -> {
                // The internal ClickProductCart subtype becomes the public ClickProductCard event,
                // and the isCustomProductCard flag is kept.
                ShoppingEvent.ClickProductCard(
                    playable = feedElement.toPlayable(),
                    playId = playId,
                    productPayload = productPayload,
                    isCustomProductCard = isCustomProductCard,
                )
            }

            is ShoppingTrackingEvent.DismissProductSummary -> {
                // drawerState records the state of the product drawer when it was dismissed and is
                // copied as is.
                ShoppingEvent.DismissProductSummary(
                    playable = feedElement.toPlayable(),
                    playId = playId,
                    productPayload = productPayload,
                    drawerState = drawerState,
                )
            }

            is ShoppingTrackingEvent.ClickPdpLink -> {
                // Along with the drawer state, the PDP link click carries the url that was opened.
                ShoppingEvent.ClickPdpLink(
                    playable = feedElement.toPlayable(),
                    playId = playId,
                    productPayload = productPayload,
                    drawerState = drawerState,
                    url = url,
                )
            }

            is ShoppingTrackingEvent.CustomCtaButtonClick -> {
                // Custom CTA clicks keep their title, unit url and primary flag, while the plain
                // CTA branch below is sent as a different event type.
                ShoppingEvent.ClickCustomCTAButton(
                    playable = feedElement.toPlayable(),
                    playId = playId,
                    productPayload = productPayload,
                    drawerState = drawerState,
                    unitUrl = unitUrl,
                    customCtaTitle = customCtaTitle,
                    isCustomCtaPrimary = isCustomCtaPrimary,
                )
            }

            is ShoppingTrackingEvent.CtaButtonClick -> {
                // A plain CTA click is reported as AddToCart.
                ShoppingEvent.AddToCart(
                    playable = feedElement.toPlayable(),
                    playId = playId,
                    productPayload = productPayload,
                    drawerState = drawerState,
                    unitUrl = unitUrl,
                    ctaLabel = ctaLabel,
                )
            }

            is ShoppingTrackingEvent.ClickShoppingCart -> {
                // Cart and bag clicks carry only the product payload, with no drawer state.
                ShoppingEvent.ClickShoppingCart(
                    playable = feedElement.toPlayable(),
                    playId = playId,
                    productPayload = productPayload,
                )
            }

            is ShoppingTrackingEvent.ClickShoppingBag -> {
                ShoppingEvent.ClickShoppingBag(
                    playable = feedElement.toPlayable(),
                    playId = playId,
                    productPayload = productPayload,
                )
            }

            is ShoppingTrackingEvent.ClickProductListItem -> {
                // Like the cart and bag branches, a click on a list item carries only the product
                // payload.
                ShoppingEvent.ClickProductListItem(
                    playable = feedElement.toPlayable(),
                    playId = playId,
                    productPayload = productPayload,
                )
            }
        }
    }
}
