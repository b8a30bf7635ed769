package com.zendevia.shopping.internal.shared

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.toVideoInfo
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.product.Product
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.datatracking.ShoppingEvent
import com.zendevia.shopping.ShoppingTrackingEvent
import com.zendevia.shopping.internal.AttributeSelection
import com.zendevia.shopping.internal.ShoppingImpl
import com.zendevia.shopping.internal.toProductPayload
import com.zendevia.shopping.view.ProductKeyMoment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * State the shopping sheet, its pages and the product cards of one player page share: the products
 * and the selection, the page shown, the drawer state, and the tracking events they raise; the
 * host hears of them under the page's embed ([embedInstanceId]) and feed ([feedResourceInfo]).
 */
internal class SharedViewModel(
    val shoppingImpl: ShoppingImpl,
    private val embedInstanceId: String = "",
    private val feedResourceInfo: FeedResourceInfoProvider? = null,
) {

    /** Scope of the collectors the sheet starts; the sheet creates and cancels it. */
    var scope: CoroutineScope? = null

    var feedElement: FeedElement? = null

    var keyMoments: List<ProductKeyMoment> = emptyList()

    /** Option values chosen before the products came; used by the next selection. */
    var pendingAttributes: List<AttributeSelection>? = null

    /** Products to highlight once a selection exists. */
    var pendingHighlightedProductIds: List<String>? = null

    val mutableSelection = MutableStateFlow<ProductSelection?>(null)
    val selection: StateFlow<ProductSelection?> = mutableSelection.asStateFlow()

    private val mutableContent = MutableStateFlow(SheetContent.PRODUCTS)
    val content: StateFlow<SheetContent> = mutableContent.asStateFlow()

    /** Whether the host screen is resumed. */
    private val mutableFeedState = MutableStateFlow(true)
    val feedState: StateFlow<Boolean> = mutableFeedState.asStateFlow()

    var isResumed: Boolean
        get() = mutableFeedState.value
        set(value) {
            mutableFeedState.value = value
        }

    /** The sheet behaviour's state ([BottomSheetBehavior] STATE_ constants). */
    val drawerState = MutableStateFlow(BottomSheetBehavior.STATE_HIDDEN)

    private var lastShownDrawerState = BottomSheetBehavior.STATE_HIDDEN

    private val mutableTrackingEvents = MutableSharedFlow<ShoppingTrackingEvent>(extraBufferCapacity = 64)
    val trackingEvents: SharedFlow<ShoppingTrackingEvent> = mutableTrackingEvents.asSharedFlow()

    private val mutableEvents = MutableSharedFlow<SharedEvent>(extraBufferCapacity = 16)
    val events: SharedFlow<SharedEvent> = mutableEvents.asSharedFlow()

    fun track(event: ShoppingTrackingEvent) {
        mutableTrackingEvents.tryEmit(event)
    }

    /** A missing option opens the options page; other events go to the pages. */
    fun track(event: SharedEvent) {
        if (event is SharedEvent.ProductUnitRequired) {
            changeContent(SheetContent.OPTIONS)
        }
        mutableEvents.tryEmit(event)
    }

    fun changeContent(content: SheetContent) {
        mutableContent.value = content
    }

    /**
     * A sheet the user hides while the host screen is resumed is reported as a dismissed product
     * summary, with the state it was in before.
     */
    fun onDrawerStateChanged(feedState: Boolean, drawerState: Int) {
        when (drawerState) {
            BottomSheetBehavior.STATE_HIDDEN -> {
                val current = selection.value
                if (feedState && current != null && lastShownDrawerState != BottomSheetBehavior.STATE_HIDDEN) {
                    track(
                        ShoppingTrackingEvent.DismissProductSummary(
                            current.toProductPayload(),
                            if (lastShownDrawerState == BottomSheetBehavior.STATE_EXPANDED) {
                                ShoppingEvent.EventTrackingDrawerState.FULL
                            } else {
                                ShoppingEvent.EventTrackingDrawerState.PARTIAL
                            }
                        )
                    )
                }
                lastShownDrawerState = BottomSheetBehavior.STATE_HIDDEN
            }
            BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HALF_EXPANDED,
            BottomSheetBehavior.STATE_COLLAPSED -> lastShownDrawerState = drawerState
        }
    }

    /** Applies the highlight asked for before the selection existed. */
    suspend fun publishSelection() {
        val ids = pendingHighlightedProductIds ?: return
        pendingHighlightedProductIds = null
        mutableSelection.update { current ->
            current?.copy(
                products = current.products.map { if (it.internalId in ids) it.copy(hidden = false) else it },
                highlightedProductIds = ids
            )
        }
    }

    fun currentVideoInfo(): VideoInfo =
        (feedElement ?: error("No feed element")).toVideoInfo(
            embedInstanceId = embedInstanceId,
            feedType = feedResourceInfo?.feedType,
            channelId = feedResourceInfo?.channelId,
            playlistId = feedResourceInfo?.playlistId,
        )

    suspend fun hydrateProducts(products: List<Product>): List<Product> =
        shoppingImpl.hydrateProducts(products, currentVideoInfo())

    /** Shows the product's details; its options start from its own defaults. */
    fun selectProduct(product: Product) {
        mutableSelection.update { current ->
            val products = current?.products ?: listOf(product)
            ProductSelection(
                products = products,
                product = product,
                isFromKeyMoment = keyMoments.any { it.product.internalId == product.internalId },
                onClicked = keyMoments.firstOrNull { it.product.internalId == product.internalId }?.onClicked,
                highlightedProductIds = current?.highlightedProductIds.orEmpty(),
            )
        }
        selection.value?.let { track(ShoppingTrackingEvent.ProductDetailsImpression(it.toProductPayload())) }
        changeContent(SheetContent.PRODUCT_DETAILS)
    }

    /**
     * A product card click: the host's card listener may take it over (returning true); otherwise
     * the product is selected and the sheet shows its details.
     */
    fun onProductClick(product: Product) {
        val unit = product.units.firstOrNull()
        val listener = shoppingImpl.onProductCardClickListener
        val handled = feedElement != null && listener != null && listener.onProductCardClick(
            product.id.orEmpty(),
            unit?.id.orEmpty(),
            unit?.url.orEmpty(),
            currentVideoInfo(),
            product
        )
        if (!handled) {
            selectProduct(product)
            mutableEvents.tryEmit(SharedEvent.ShowProductDetails)
        }
    }
}
