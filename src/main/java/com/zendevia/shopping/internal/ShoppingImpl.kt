/*
 * Holds the state the host app configures for the shopping views and relays requests in both
 * directions. Setters write into state flows (view options, cart count, cart behaviour), which the
 * views can collect or read at once. Listener setters store the host's callbacks, which the views
 * read through the public getters and invoke. Host commands (dismiss, open cart, CTA status) go
 * into one shared flow of Action values that the open sheet collects. Errors that the views report
 * reach the host's error listener, and purchases go to the event tracker.
 */
package com.zendevia.shopping.internal

import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.common.product.Product
import com.zendevia.common.tracking.ProductItem
import com.zendevia.datatracking.EventTracker
import com.zendevia.datatracking.TrackingEvent
import com.zendevia.error.shopping.ShoppingError
import com.zendevia.shopping.EmbeddedCartFactory
import com.zendevia.shopping.Shopping
import com.zendevia.shopping.ShoppingViewOptions
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The SDK's [Shopping]: it keeps what the host app sets (listeners, options, cart) for the
 * shopping views, and passes the views' requests and errors back to the host app.
 */
internal class ShoppingImpl(
    private val eventTracker: EventTracker,
) : Shopping {

    /** What the host app asks the open shopping sheet to do. */
    sealed interface Action {
        /**
         * Carries no data; collectors only check for its type, as the sheet does to close itself.
         */
        object Dismiss : Action
        object OpenCart : Action
        /**
         * The secondary flag tells whether the status is for the primary CTA (false) or the
         * secondary one (true), so collectors can filter by button.
         */
        data class CtaButtonStatus(val status: Shopping.CtaButtonStatus, val secondary: Boolean) : Action
    }

    /**
     * Holds the default ShoppingViewOptions() until the host sets its own; views read the current
     * value whenever they build their state.
     */
    private val _viewOptions = MutableStateFlow(ShoppingViewOptions())
    val viewOptions: StateFlow<ShoppingViewOptions> = _viewOptions.asStateFlow()

    /**
     * The state flow passes each new count to every collector; assigning the value it already
     * holds notifies no one.
     */
    private val _cartItemCount = MutableStateFlow(0)
    val cartItemCount: StateFlow<Int> = _cartItemCount.asStateFlow()

    /**
     * Has no replay, so an action emitted while no sheet is collecting is lost. Beyond 16 buffered
     * actions for a slow collector, the oldest are dropped, so tryEmit never fails or suspends.
     */
    private val _actions = MutableSharedFlow<Action>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val actions: SharedFlow<Action> = _actions.asSharedFlow()

    /**
     * Defaults to Callback, so cart clicks go to the host's cart listener until the host picks
     * another behaviour.
     */
    private val _cartBehaviour = MutableStateFlow<Shopping.CartBehaviour>(Shopping.CartBehaviour.Callback)
    val cartBehaviours: StateFlow<Shopping.CartBehaviour> = _cartBehaviour.asStateFlow()
    /**
     * A snapshot of the current behaviour, for code that does not need to observe later changes.
     */
    val cartBehaviour: Shopping.CartBehaviour get() = _cartBehaviour.value
    var embeddedCartFactory: EmbeddedCartFactory? = null
        private set
    var onCartClickListener: Shopping.OnCartClickListener? = null
        private set
    var onCtaButtonClickListener: Shopping.OnCtaButtonClickListener? = null
        private set
    var onCtaSecondaryButtonClickListener: Shopping.OnCtaSecondaryButtonClickListener? = null
        private set
    var onProductCardClickListener: Shopping.OnProductCardClickListener? = null
        private set
    var onProductLinkClickListener: Shopping.OnProductLinkClickListener? = null
        private set
    var onProductHydrationListener: Shopping.OnProductHydrationListener? = null
        private set
    var onFeedProductHydrationListener: Shopping.OnFeedProductHydrationListener? = null
        private set
    private var onShoppingErrorListener: Shopping.OnShoppingErrorListener? = null

    /**
     * Backed by the cart-count flow, so the host's assignment is all it takes to update any cart
     * badge that collects cartItemCount.
     */
    override var numberOfItemsInCart: Int
        get() = _cartItemCount.value
        set(value) {
            _cartItemCount.value = value
        }

    override fun setCtaButtonStatus(status: Shopping.CtaButtonStatus) {
        // The result is ignored; with DROP_OLDEST in place the emit always succeeds.
        _actions.tryEmit(Action.CtaButtonStatus(status, secondary = false))
    }

    override fun setCtaSecondaryButtonStatus(status: Shopping.CtaButtonStatus) {
        _actions.tryEmit(Action.CtaButtonStatus(status, secondary = true))
    }

    override fun dismiss() {
        // Reaches only a sheet that is collecting actions at this moment.
        _actions.tryEmit(Action.Dismiss)
    }

    override fun openShoppingCart() {
        _actions.tryEmit(Action.OpenCart)
    }

    override fun setShoppingCartBehaviour(behaviour: Shopping.CartBehaviour) {
        _cartBehaviour.value = behaviour
    }

    override fun setEmbeddedCartFactory(factory: EmbeddedCartFactory) {
        embeddedCartFactory = factory
    }

    override fun setShoppingViewOptions(viewOptions: ShoppingViewOptions) {
        _viewOptions.value = viewOptions
    }

    override fun setOnCartClickListener(listener: Shopping.OnCartClickListener?) {
        onCartClickListener = listener
    }

    override fun setOnCtaButtonClicked(listener: Shopping.OnCtaButtonClickListener?) {
        onCtaButtonClickListener = listener
    }

    override fun setOnCtaSecondaryButtonClicked(listener: Shopping.OnCtaSecondaryButtonClickListener?) {
        onCtaSecondaryButtonClickListener = listener
    }

    override fun setOnProductCardClickListener(listener: Shopping.OnProductCardClickListener?) {
        onProductCardClickListener = listener
    }

    override fun setOnProductLinkClickListener(listener: Shopping.OnProductLinkClickListener?) {
        onProductLinkClickListener = listener
    }

    override fun setOnProductHydrationListener(listener: Shopping.OnProductHydrationListener?) {
        onProductHydrationListener = listener
    }

    override fun setOnFeedProductHydrationListener(listener: Shopping.OnFeedProductHydrationListener?) {
        onFeedProductHydrationListener = listener
    }

    override fun setOnShoppingErrorListener(listener: Shopping.OnShoppingErrorListener?) {
        onShoppingErrorListener = listener
    }

    /**
     * Does nothing when no error listener is set; errors are not queued for a listener set later.
     */
    fun reportError(error: ShoppingError) {
        onShoppingErrorListener?.onShoppingError(error)
    }

    /**
     * The products of a video as the host app hydrates them, once it completes the hydration (it
     * may answer later); unchanged without a listener.
     */
    suspend fun hydrateProducts(products: List<Product>, videoInfo: VideoInfo): List<Product> {
        // Without a hydration listener, the input list comes back unchanged and at once.
        val listener = onProductHydrationListener ?: return products
        val hydrator = ProductHydratorImpl(products)
        // The host gets both the products and the hydrator that it must complete; it may do so
        // later, from any point after this call.
        listener.onProductHydration(products, hydrator, videoInfo)
        // Suspends until the host completes the hydrator, so the caller waits for as long as the
        // host takes. The result is whatever the hydrator yields, not the input list.
        return hydrator.completed.await()
    }

    override fun trackPurchase(
        orderId: String,
        value: Double?,
        currencyCode: String?,
        countryCode: String?,
        additionalInfo: Map<String, String>,
        products: List<ProductItem>?,
        shippingPrice: Double?,
        subtotal: Double?,
    ) {
        // A missing value becomes 0.0, and missing currency and country codes become empty
        // strings. Products, shipping price and subtotal are passed on as they are, null included.
        eventTracker.track(
            TrackingEvent.TrackPurchaseEvent(
                orderId = orderId,
                value = value ?: 0.0,
                currencyCode = currencyCode.orEmpty(),
                countryCode = countryCode.orEmpty(),
                additionalInfo = additionalInfo,
                products = products,
                shippingPrice = shippingPrice,
                subtotal = subtotal,
            )
        )
    }
}
