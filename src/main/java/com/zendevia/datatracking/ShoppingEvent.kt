/*
 * Defines shopping tracking events as a sealed family of VisitorEvent subclasses, one per commerce
 * interaction. Each subclass's initialize passes its EVENT_NAME and a lambda to dispatch. The
 * lambda casts the RequestBuilder2 it receives to EventRequestBuilder and writes entries into its
 * parameters map, mostly by copying ProductPayload.toMap(). Some events add drawer state, unit
 * URL, CTA details or a product list, so the order of writes decides which value wins when keys
 * collide.
 */
package com.zendevia.datatracking

import com.zendevia.core.vastparser.vast.VastModel
import com.zendevia.datatracking.internal.common.dispatch
import com.zendevia.datatracking.internal.request.EventRequestBuilder
import com.zendevia.datatracking.internal.request.RequestBuilder2
import com.zendevia.player.common.Playable

sealed class ShoppingEvent : VisitorEvent() {

    /**
     * Nullable here only so that CreateProductListItemImpression can accept null; every other
     * subclass overrides it with a non-null ProductPayload.
     */
    abstract val productPayload: ProductPayload?

    companion object {

        // These keys are shared by several subclasses. UNIT_URL_KEY holds the same string as
        // ProductPayload's UNIT_URL key, so a payload copied after it replaces the value written
        // under that key.
        private const val DRAWER_STATE_KEY = "drawer_state"
        private const val UNIT_URL_KEY = "unit_url"
    }

    /**
     * The builder cast in each lambda throws ClassCastException if dispatch supplies a builder
     * that is not an EventRequestBuilder. The request parameters for this event are exactly the
     * nine payload entries.
     */
    data class ProductCardImpression(override val playable: Playable?, override var playId: String?, override val productPayload: ProductPayload) : ShoppingEvent() {

        override fun initialize(vastModel: VastModel?) {
            dispatch(EVENT_NAME) { builder: RequestBuilder2 ->
                val request = builder as EventRequestBuilder
                request.parameters.putAll(productPayload.toMap())
            }
        }

        companion object {

            const val EVENT_NAME = "commerce:product_card_impression"
        }
    }

    data class HighLightProductCardImpression(override val playable: Playable?, override var playId: String?, override val productPayload: ProductPayload) : ShoppingEvent() {

        override fun initialize(vastModel: VastModel?) {
            dispatch(EVENT_NAME) { builder: RequestBuilder2 ->
                val request = builder as EventRequestBuilder
                request.parameters.putAll(productPayload.toMap())
            }
        }

        companion object {

            const val EVENT_NAME = "commerce:highlighted_product_impression"
        }
    }

    data class ProductDetailsImpression(override val playable: Playable?, override var playId: String?, override val productPayload: ProductPayload) : ShoppingEvent() {

        override fun initialize(vastModel: VastModel?) {
            dispatch(EVENT_NAME) { builder: RequestBuilder2 ->
                val request = builder as EventRequestBuilder
                request.parameters.putAll(productPayload.toMap())
            }
        }

        companion object {

            const val EVENT_NAME = "commerce:product_detail_impression"
        }
    }

    /**
     * Carries the CTA variant and drawer state besides the product, so one click event covers both
     * the add-to-cart and shop-now buttons.
     */
    data class AddToCart(override val playable: Playable?, override var playId: String?, override val productPayload: ProductPayload, val drawerState: EventTrackingDrawerState, val unitUrl: String, val ctaLabel: CtaLabel) : ShoppingEvent() {

        override fun initialize(vastModel: VastModel?) {
            dispatch(EVENT_NAME) { builder: RequestBuilder2 ->
                val request = builder as EventRequestBuilder
                request.parameters[UNIT_URL_KEY] = unitUrl
                request.parameters[DRAWER_STATE_KEY] = drawerState.key
                request.parameters[CTA_LABEL] = ctaLabel.key
                // putAll runs after the explicit writes, so the payload's unitUrl overwrites the
                // unitUrl field set under the same key above. For example, an event with unitUrl
                // "a" and payload.unitUrl "b" sends "b". Drawer state and CTA label keep their
                // values because the payload has no such keys.
                request.parameters.putAll(productPayload.toMap())
            }
        }

        companion object {

            const val EVENT_NAME = "commerce:click_add_to_cart"
            private const val CTA_LABEL = "cta_label"
        }

        /**
         * Only key is sent, never the enum name. SHOP_NOW goes out as "shop_now".
         */
        enum class CtaLabel(val key: String) {
            ADD_TO_CART("add_to_cart"),
            SHOP_NOW("shop_now")
        }
    }

    /**
     * The title is sent as free text, alongside a flag marking whether the custom CTA was the
     * primary button.
     */
    data class ClickCustomCTAButton(override val playable: Playable?, override var playId: String?, override val productPayload: ProductPayload, val drawerState: EventTrackingDrawerState, val unitUrl: String, val customCtaTitle: String, val isCustomCtaPrimary: Boolean) : ShoppingEvent() {

        override fun initialize(vastModel: VastModel?) {
            dispatch(EVENT_NAME) { builder: RequestBuilder2 ->
                val request = builder as EventRequestBuilder
                request.parameters[UNIT_URL_KEY] = unitUrl
                request.parameters[DRAWER_STATE_KEY] = drawerState.key
                request.parameters[CUSTOM_CTA_TITLE] = customCtaTitle
                // The Boolean is stored unconverted in the Any-typed parameter map.
                request.parameters[CUSTOM_CTA_IS_PRIMARY] = isCustomCtaPrimary
                // As in AddToCart, this last write replaces the event's unitUrl with the
                // payload's, since both use the "unit_url" key.
                request.parameters.putAll(productPayload.toMap())
            }
        }

        companion object {

            const val EVENT_NAME = "commerce:custom_cta_click"
            private const val CUSTOM_CTA_TITLE = "custom_cta_title"
            private const val CUSTOM_CTA_IS_PRIMARY = "custom_cta_is_primary"
        }
    }

    data class ClickProductListItem(override val playable: Playable?, override var playId: String?, override val productPayload: ProductPayload) : ShoppingEvent() {

        override fun initialize(vastModel: VastModel?) {
            dispatch(EVENT_NAME) { builder: RequestBuilder2 ->
                val request = builder as EventRequestBuilder
                request.parameters.putAll(productPayload.toMap())
            }
        }

        companion object {

            const val EVENT_NAME = "commerce:click_product_list_item"
        }
    }

    /**
     * url is nullable, unlike the unitUrl fields of the other events.
     */
    data class ClickPdpLink(override val playable: Playable?, override var playId: String?, override val productPayload: ProductPayload, val drawerState: EventTrackingDrawerState, val url: String?) : ShoppingEvent() {

        override fun initialize(vastModel: VastModel?) {
            dispatch(EVENT_NAME) { builder: RequestBuilder2 ->
                val request = builder as EventRequestBuilder
                // A null url is sent as an empty string, so the key is present in every request.
                // The payload copied afterwards then overwrites this entry with its own unitUrl.
                request.parameters[UNIT_URL_KEY] = url ?: ""
                request.parameters[DRAWER_STATE_KEY] = drawerState.key
                request.parameters.putAll(productPayload.toMap())
            }
        }

        companion object {

            const val EVENT_NAME = "commerce:click_pdp_link"
        }
    }

    /**
     * Marks whether the clicked card was a custom product card rather than a standard one.
     */
    data class ClickProductCard(override val playable: Playable?, override var playId: String?, override val productPayload: ProductPayload, val isCustomProductCard: Boolean) : ShoppingEvent() {

        override fun initialize(vastModel: VastModel?) {
            dispatch(EVENT_NAME) { builder: RequestBuilder2 ->
                val request = builder as EventRequestBuilder
                request.parameters.putAll(productPayload.toMap())
                // This write comes after putAll, and the payload has no key with this name, so
                // both the flag and all payload entries survive.
                request.parameters[FIELD_IS_CUSTOM_PRODUCT_CARD] = isCustomProductCard
            }
        }

        companion object {

            const val FIELD_IS_CUSTOM_PRODUCT_CARD = "is_custom_product_card"
            const val EVENT_NAME = "commerce:click_product_card"
        }
    }

    data class ClickShoppingBag(override val playable: Playable?, override var playId: String?, override val productPayload: ProductPayload) : ShoppingEvent() {

        override fun initialize(vastModel: VastModel?) {
            dispatch(EVENT_NAME) { builder: RequestBuilder2 ->
                val request = builder as EventRequestBuilder
                request.parameters.putAll(productPayload.toMap())
            }
        }

        companion object {

            const val EVENT_NAME = "commerce:click_shopping_bag"
        }
    }

    data class ClickShoppingCart(override val playable: Playable?, override var playId: String?, override val productPayload: ProductPayload) : ShoppingEvent() {

        override fun initialize(vastModel: VastModel?) {
            dispatch(EVENT_NAME) { builder: RequestBuilder2 ->
                val request = builder as EventRequestBuilder
                request.parameters.putAll(productPayload.toMap())
            }
        }

        companion object {

            const val EVENT_NAME = "commerce:click_shopping_cart"
        }
    }

    /**
     * The only event that sends a list of products instead of one payload. Each element is a
     * ready-made map, typically shaped like ProductPayload.toMap().
     */
    data class CreateProductListItemImpression(override val playable: Playable?, override var playId: String?, val productListPayload: List<Map<String, Any>>, override val productPayload: ProductPayload?) : ShoppingEvent() {

        override fun initialize(vastModel: VastModel?) {
            dispatch(EVENT_NAME) { builder: RequestBuilder2 ->
                val request = builder as EventRequestBuilder
                // productPayload is never read, so a non-null payload passed here adds nothing to
                // the request. An empty list is still sent under "products".
                request.parameters["products"] = productListPayload
            }
        }

        companion object {

            const val EVENT_NAME = "commerce:product_list_item_impression"
        }
    }

    /**
     * The payload has no drawer_state key, so the drawer state written first survives the putAll.
     */
    data class DismissProductSummary(override val playable: Playable?, override var playId: String?, override val productPayload: ProductPayload, val drawerState: EventTrackingDrawerState) : ShoppingEvent() {

        override fun initialize(vastModel: VastModel?) {
            dispatch(EVENT_NAME) { builder: RequestBuilder2 ->
                val request = builder as EventRequestBuilder
                request.parameters[DRAWER_STATE_KEY] = drawerState.key
                request.parameters.putAll(productPayload.toMap())
            }
        }

        companion object {

            const val EVENT_NAME = "commerce:dismiss_product_summary"
        }
    }

    /**
     * Only key reaches the request, so FULL goes out as "full" and PARTIAL as "partial".
     */
    enum class EventTrackingDrawerState(val key: String) {

        FULL("full"),
        PARTIAL("partial")
    }

    /**
     * quantity is a String and variantOptions may hold null values. Both are placed into the
     * request map exactly as they are.
     */
    data class ProductPayload(val productId: String, val productName: String, val unitId: String, val unitUrl: String, val unitAmount: Double, val currencyCode: String, val quantity: String, val variantOptions: Map<String, String?>, val businessStoreId: String) {

        companion object {

            /**
             * The id keys (business store, product, unit) start with an underscore, while the
             * descriptive keys do not.
             */
            private const val BUSINESS_STORE_ID = "_business_store_id"
            private const val CURRENCY_CODE = "currency_code"
            private const val PRODUCT_ID = "_product_id"
            private const val PRODUCT_NAME = "product_name"
            private const val QUANTITY = "quantity"
            private const val UNIT_AMOUNT = "unit_amount"
            private const val UNIT_ID = "_unit_id"
            private const val UNIT_URL = "unit_url"
            private const val VARIANT_OPTIONS = "variant_options"
        }

        /**
         * Builds a nine-entry map with one key per property, so the output never drops a property.
         * For example, productId "p1" and unitAmount 9.5 become "_product_id" to "p1" and
         * "unit_amount" to 9.5, and variantOptions is nested as a whole map. Callers that use
         * putAll copy these entries straight into the request parameters.
         */
        fun toMap(): Map<String, Any> = mapOf(PRODUCT_ID to productId, PRODUCT_NAME to productName, UNIT_ID to unitId, UNIT_URL to unitUrl, UNIT_AMOUNT to unitAmount, CURRENCY_CODE to currencyCode, QUANTITY to quantity, VARIANT_OPTIONS to variantOptions, BUSINESS_STORE_ID to businessStoreId)
    }
}
