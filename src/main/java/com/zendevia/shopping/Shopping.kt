package com.zendevia.shopping

import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.common.product.Product
import com.zendevia.common.tracking.ProductItem
import com.zendevia.error.shopping.ShoppingError

interface Shopping {

    fun interface OnProductCardClickListener {
        /**
         * Provides an opportunity to change the behaviour on clicking on the product card.
         *
         * @param productId Product ID
         * @param unitId Unit ID
         * @param productWebUrl Product web URL
         * @return A Boolean value.
         *
         * If set to false the default behaviour of this click will be applied.
         *
         * If set to true this listener has taken control of this click and
         * no further action will be performed by the SDK.
         */
        fun onProductCardClick(
            productId: String,
            unitId: String,
            productWebUrl: String,
            videoInfo: VideoInfo,
            product: Product?
        ): Boolean
    }

    /**
     * Unlike the card click, unitId and productWebUrl may be null here.
     */
    fun interface OnProductLinkClickListener {
        /**
         * Provides an opportunity to change the behaviour on clicking on the product web link.
         *
         * @param productId Product ID
         * @param unitId Unit ID if included in the click data
         * @param productWebUrl Product web URL if included in the click data
         * @return A Boolean value.
         *
         * If set to false the default behaviour of this click will be applied.
         *
         * If set to true this listener has taken control of this click and
         * no further action will be performed by the SDK.
         */
        fun onProductLinkClick(
            productId: String,
            unitId: String?,
            productWebUrl: String?,
            videoInfo: VideoInfo,
            product: Product?,
        ): Boolean
    }

    /**
     * This returns nothing, unlike the card and link listeners, so it cannot signal whether it
     * handled the click.
     */
    fun interface OnCtaButtonClickListener {

        /**
         * Provides an opportunity to change the behaviour on clicking on the call to action button
         *
         * @param productId Product ID
         * @param unitId Unit ID
         * @param productWebUrl Product web URL
         */
        fun onCtaButtonClick(
            productId: String,
            unitId: String,
            productWebUrl: String,
            videoInfo: VideoInfo,
            product: Product?
        )
    }

    /**
     * This has the same shape as the primary CTA listener, but it is set and fired separately.
     */
    fun interface OnCtaSecondaryButtonClickListener {

        /**
         * Provides an opportunity to change the behaviour on clicking the secondary product CTA.
         *
         * @param productId Product ID
         * @param unitId Unit ID
         * @param productWebUrl Product primary web URL
         */
        fun onCtaSecondaryButtonClick(
            productId: String,
            unitId: String,
            productWebUrl: String,
            videoInfo: VideoInfo,
            product: Product?
        )
    }

    fun interface OnProductHydrationListener {
        /**
         * Provide an opportunity to hydrate products with custom data.
         * This is triggered by products data coming from the SDK.
         *
         * @param products A list of products that a hydration request needs to be made for
         * @param hydrator Once the hydration request is successful the customer needs to
         * call this to apply the data that was fetched
         */
        fun onProductHydration(
            products: List<Product>,
            hydrator: ProductHydrator,
            videoInfo: VideoInfo
        )
    }

    /**
     * Unlike OnProductHydrationListener, this receives no VideoInfo.
     */
    fun interface OnFeedProductHydrationListener {
        /**
         * Provide an opportunity to hydrate products in the Shopping Feed.
         * This is triggered by products data coming from the SDK.
         *
         * @param products A list of products that a hydration request needs to be made for
         * @param hydrator Once the hydration request is successful the customer needs to
         * call this to apply the data that was fetched
         */
        fun onFeedProductHydration(products: List<Product>, hydrator: ProductHydrator)
    }

    fun interface OnShoppingErrorListener {
        /**
         * Provide an opportunity to capture any shopping errors.
         */
        fun onShoppingError(error: ShoppingError)
    }

    fun interface OnCartClickListener {
        /**
         * Provides an opportunity to change the behaviour on clicking on the cart
         * button displayed on phone.
         */
        fun onCartClick(videoInfo: VideoInfo)
    }

    var numberOfItemsInCart: Int

    /**
     * The states are singleton objects, so a `when` over this sealed class can be exhaustive
     * without an else branch.
     */
    sealed class CtaButtonStatus {
        object Loading : CtaButtonStatus()
        object Success : CtaButtonStatus()
        object Error : CtaButtonStatus()
    }

    /**
     * The primary and secondary CTA buttons each have their own status setter.
     */
    fun setCtaButtonStatus(status: CtaButtonStatus)
    fun setCtaSecondaryButtonStatus(status: CtaButtonStatus)

    fun dismiss()

    fun openShoppingCart()
    fun setShoppingCartBehaviour(behaviour: CartBehaviour)

    /**
     * This is a plain interface, not a sealed one, so a `when` over it needs an else branch.
     * Embedded carries the cart title.
     */
    interface CartBehaviour {
        object Callback : CartBehaviour
        data class Embedded(val title: String) : CartBehaviour
        object NoCart : CartBehaviour
    }

    fun setEmbeddedCartFactory(factory: EmbeddedCartFactory)
    fun setShoppingViewOptions(viewOptions: ShoppingViewOptions)
    fun setOnCartClickListener(listener: OnCartClickListener?)
    fun setOnCtaButtonClicked(listener: OnCtaButtonClickListener?)
    fun setOnCtaSecondaryButtonClicked(listener: OnCtaSecondaryButtonClickListener?)
    fun setOnProductCardClickListener(listener: OnProductCardClickListener?)
    fun setOnProductLinkClickListener(listener: OnProductLinkClickListener?)
    fun setOnProductHydrationListener(listener: OnProductHydrationListener?)
    fun setOnFeedProductHydrationListener(listener: OnFeedProductHydrationListener?)
    fun setOnShoppingErrorListener(listener: OnShoppingErrorListener?)

    /**
     * Tracks a purchase event with comprehensive e-commerce data.
     *
     * @param orderId Unique identifier for the order (required)
     * @param value Total monetary value of the transaction (optional)
     * @param currencyCode Three-letter ISO 4217 currency code, e.g., "USD", "EUR", "AUD" (optional)
     * @param countryCode Two-letter ISO 3166-1 alpha-2 country code, e.g., "US", "AU" (optional)
     * @param additionalInfo Optional key-value dictionary for custom transaction attributes (optional)
     * @param products List of products purchased (optional)
     * @param shippingPrice Shipping cost component of the total value (optional)
     * @param subtotal Price subtotal before tax and shipping (optional)
     */
    fun trackPurchase(
        orderId: String,
        value: Double? = null,
        currencyCode: String? = null,
        countryCode: String? = null,
        additionalInfo: Map<String, String> = mutableMapOf(),
        products: List<ProductItem>? = null,
        shippingPrice: Double? = null,
        subtotal: Double? = null
    )
}
