/*
 * This view model keeps the set of highlighted product cards for one livestream up to date. It
 * listens to three event streams: product list updates, highlight events and sold-out events. The
 * working product list starts from the feed element found by the livestream id and is later
 * replaced by update events or by handleProductsUpdate. Every highlight handler looks up products
 * in this list by internal id, so an event id missing from it changes nothing. Each handler builds
 * a new state from the current uiState value and passes it to updateScreenState, while onImpressed
 * uses the impressions set to report each highlighted product once.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.livestream.LivestreamProduct
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.common.product.Product
import com.zendevia.datatracking.ShoppingEvent
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.HighlightProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.SoldOutProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.UpdateProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model.HighlightProductEvent
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model.SoldOutProductEvent
import com.zendevia.shopping.view.productcards.HighlightedItemV2
import com.zendevia.shopping.view.productcards.toHighlightedItem
import com.zendevia.utility.SingleEventFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class HighlightProductsViewModelV2(
    private val livestreamId: String,
    private val localeProvider: LocaleProvider,
    private val updateProductEventsRepository: UpdateProductEventsRepository?,
    private val highlightProductEventsRepository: HighlightProductEventsRepository,
    private val soldOutProductEventsRepository: SoldOutProductEventsRepository?,
    playerFeedElementRepository: PlayerFeedElementRepository
) : ViewModel() {

    /**
     * Construction fails with an IllegalArgumentException when the repository has no element for
     * the livestream id, so the view model cannot exist without its feed element.
     */
    private val feedElement: FeedElement = requireNotNull(playerFeedElementRepository.getFeedElementById(livestreamId)) {
        "FeedElement with id $livestreamId not found"
    }
    /**
     * This list is replaced by update events, sold-out handlers and handleProductsUpdate, and
     * every highlight lookup reads its current value.
     */
    private var products: List<Product> = feedElement.products

    private val _uiState = MutableStateFlow(
        HighlightProductsStateV2()
    )
    val uiState: StateFlow<HighlightProductsStateV2> = _uiState

    /**
     * Actions go out only through sendScreenAction.
     */
    private val _actions = SingleEventFlow<UiAction>()
    val actions: SharedFlow<UiAction> = _actions

    /**
     * These are the products already passed to the impression callback. Entries are matched by
     * internalId, not by whole-product equality, so a product whose data changed still counts as
     * impressed.
     */
    private val impressions = mutableSetOf<Product>()

    /**
     * Each observer launches its collection in viewModelScope. When an optional repository is
     * null, its stream is simply not observed.
     */
    init {
        observeUpdateProductsEvents()
        observeHighlightEvents()
        observeSoldOutEvents()
    }

    private fun handleDisableProduct(event: SoldOutProductEvent.SingleProduct.Disabled) {
        handleSoldOutProductStatus(event, true)
    }

    private fun handleEnableProduct(event: SoldOutProductEvent.SingleProduct.Enabled) {
        handleSoldOutProductStatus(event, false)
    }

    /**
     * New items are added to the current set rather than replacing it. For example, if A is
     * highlighted and the event lists B and C, the result is A, B and C.
     */
    private fun handleMultipleHighlight(livestreamProducts: List<LivestreamProduct>) {
        val livestreamProductIds = livestreamProducts.map { it.id }
        val productsToHighlight = products
            .filter { it.internalId in livestreamProductIds }

        // When none of the ids match a known product, no state is emitted.
        if (productsToHighlight.isEmpty()) return

        val highlightedItems = productsToHighlight
            .map { it.toHighlightedItem(localeProvider.locale) }
            .toSet()

        updateScreenState(
            uiState.value.copy(
                highlightedItems = uiState.value.highlightedItems + highlightedItems
            )
        )
    }

    /**
     * Removing the impression means the product is reported again by onImpressed if it is
     * highlighted later.
     */
    private fun handleMultipleUnHighlight(livestreamProducts: List<LivestreamProduct>) {
        val livestreamProductIds = livestreamProducts.map { it.id }
        val productsToUnHighlight = products
            .filter { it.internalId in livestreamProductIds }

        if (productsToUnHighlight.isEmpty()) return

        val unHighlightedItems = mutableListOf<HighlightedItemV2>()
        for (product in productsToUnHighlight) {
            impressions.removeAll { it.internalId == product.internalId }
            unHighlightedItems.add(product.toHighlightedItem(localeProvider.locale))
        }

        // Removal matches by id, so an item whose product data changed since it was highlighted
        // is removed too.
        val updatedHighLightedItems = uiState.value.highlightedItems
            .filterNot { item -> unHighlightedItems.any { it.id == item.id } }.toSet()

        updateScreenState(
            uiState.value.copy(
                highlightedItems = updatedHighLightedItems
            )
        )
    }

    /**
     * The whole set is replaced, so an event with no matching ids empties it and still emits a
     * state. All impressions are cleared.
     */
    private fun handleReset(resetEvent: HighlightProductEvent.Reset) {
        val livestreamProductIds = resetEvent.highlightProducts.map { it.id }
        val newHighlightProducts = products.filter { it.internalId in livestreamProductIds }

        val highlightedItems = newHighlightProducts
            .map { it.toHighlightedItem(localeProvider.locale) }
            .toSet()

        impressions.clear()

        updateScreenState(uiState.value.copy(highlightedItems = highlightedItems))
    }

    /**
     * Every product's isDisabled flag is rewritten: it becomes true for ids in the event and false
     * for all others, so earlier single disables are overridden.
     */
    private fun handleResetDisabledProduct(event: SoldOutProductEvent.Reset) {
        products = products.map { product ->
            product.copy(
                isDisabled = event.disabledProducts.any { disabledProduct ->
                    disabledProduct.id == product.internalId
                }
            )
        }

        // Items whose id is in the event list get isAvailable cleared. Every other item is
        // enabled again, so its availability follows its stock.
        val disabledProductIds = event.disabledProducts.map { it.id }
        val highlightItems = uiState.value.highlightedItems.map { item ->
            if (item.id in disabledProductIds) {
                item.copy(
                    isAvailable = false,
                    product = item.product.copy(isDisabled = true)
                )
            } else {
                item.copy(
                    isAvailable = item.product.isInStock,
                    product = item.product.copy(isDisabled = false)
                )
            }
        }.toSet()

        updateScreenState(uiState.value.copy(highlightedItems = highlightItems))
    }

    /**
     * A single highlight replaces the set instead of adding to it. For example, with A and B
     * shown, highlighting C leaves only C.
     */
    private fun handleSingleHighlight(livestreamProduct: LivestreamProduct) {
        val product = products.firstOrNull { it.internalId == livestreamProduct.id } ?: return

        val highlightedItem = product.toHighlightedItem(localeProvider.locale)

        updateScreenState(
            uiState.value.copy(
                highlightedItems = setOf(highlightedItem)
            )
        )
    }

    /**
     * The unhighlight is ignored when the id is not in the product list, even if an item with that
     * id is currently shown.
     */
    private fun handleSingleUnHighlight(livestreamProduct: LivestreamProduct) {
        val product = products.firstOrNull { it.internalId == livestreamProduct.id } ?: return

        val unHighlightedItem = product.toHighlightedItem(localeProvider.locale)

        val updatedHighLightedItems = uiState.value.copy(
            highlightedItems = uiState.value.highlightedItems.filterNot { it.id == unHighlightedItem.id }.toSet()
        )

        impressions.removeAll { it.internalId == livestreamProduct.id }

        updateScreenState(updatedHighLightedItems)
    }

    /**
     * isDisable is true for Disabled events and false for Enabled events. The matching product is
     * captured inside the map so it can be reused after the list is rebuilt.
     */
    private fun handleSoldOutProductStatus(event: SoldOutProductEvent.SingleProduct, isDisable: Boolean) {

        var soldOutProduct: Product? = null

        products = products.map { product ->
            if (product.internalId == event.product.id) {
                product.copy(
                    isDisabled = isDisable
                ).also { soldOutProduct = it }
            } else {
                product
            }
        }

        // No state is emitted when the event's id matches no product. Only highlighted items with
        // this id are touched; the rest keep their values.
        val soldOutProductFound = soldOutProduct ?: return
        val newHighlightProducts = uiState.value.highlightedItems.map {
            if (it.id == soldOutProductFound.internalId) {
                // The item's availability follows the stored product, disabled by the flag passed
                // in by the caller.
                it.copy(
                    isAvailable = soldOutProductFound.isAvailable,
                    product = soldOutProductFound
                )
            } else {
                it
            }
        }.toSet()

        updateScreenState(
            uiState.value.copy(
                highlightedItems = newHighlightProducts
            )
        )
    }

    /**
     * Null events are dropped, and the handler is chosen by the event subtype.
     */
    private fun observeHighlightEvents() {
        highlightProductEventsRepository.highlightProductEventsFlow
            .filterNotNull()
            .onEach { highlightProductEvent ->
                when (highlightProductEvent) {
                    is HighlightProductEvent.SingleProduct.Highlighted -> handleSingleHighlight(highlightProductEvent.product)
                    is HighlightProductEvent.SingleProduct.UnHighlighted -> handleSingleUnHighlight(highlightProductEvent.product)
                    is HighlightProductEvent.MultipleProduct.Highlighted -> handleMultipleHighlight(highlightProductEvent.products)
                    is HighlightProductEvent.MultipleProduct.UnHighlighted -> handleMultipleUnHighlight(highlightProductEvent.products)
                    is HighlightProductEvent.Reset -> handleReset(highlightProductEvent)
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Sold-out events change the products' disabled flags as well as the shown items.
     */
    private fun observeSoldOutEvents() {
        soldOutProductEventsRepository?.soldOutProductEventFlow
            ?.filterNotNull()
            ?.onEach { soldOutProductEvent ->
                when (soldOutProductEvent) {
                    is SoldOutProductEvent.SingleProduct.Disabled -> handleDisableProduct(soldOutProductEvent)
                    is SoldOutProductEvent.SingleProduct.Enabled -> handleEnableProduct(soldOutProductEvent)
                    is SoldOutProductEvent.Reset -> handleResetDisabledProduct(soldOutProductEvent)
                }
            }?.launchIn(viewModelScope)
    }

    /**
     * Only the working list is replaced here. Items already highlighted keep their old data until
     * a later event or handleProductsUpdate rebuilds them.
     */
    private fun observeUpdateProductsEvents() {
        updateProductEventsRepository?.updateProductsEventsFlow
            ?.filterNotNull()
            ?.onEach { updateProducts ->
                products = updateProducts
            }?.launchIn(viewModelScope)
    }

    /**
     * The payload takes its id, name, currency and business store id from the product. The unit
     * fields, amount and variant options are fixed values, and the quantity is always "1".
     */
    private fun Product.toProductPayload(): ShoppingEvent.ProductPayload {
        return ShoppingEvent.ProductPayload(
            productId = internalId,
            productName = name,
            unitId = "",
            unitUrl = "",
            unitAmount = 0.0,
            currencyCode = currency,
            quantity = "1",
            variantOptions = emptyMap(),
            businessStoreId = businessStore.id
        )
    }

    /**
     * The emit runs in a launched coroutine, so uiState.value changes only once that coroutine
     * runs, not when this method returns.
     */
    private fun updateScreenState(screenState: HighlightProductsStateV2) {
        viewModelScope.launch {
            _uiState.emit(screenState)
        }
    }

    //region Public Functions
    fun onImpressed(onProductImpression: ((Product) -> Unit)?) {
        // Only products that are highlighted and not yet impressed are selected. For example, if A
        // and B are highlighted and A was already reported, only B is passed to the callback.
        val productHighlighted = products.filter { product ->
            product.internalId in uiState.value.highlightedItems.map { it.id }.toSet()
                    && impressions.none { it.internalId == product.internalId }
        }.toList()

        productHighlighted.forEach { product ->
            onProductImpression?.invoke(product)
        }

        // Products are recorded even when the callback is null, so they will not be reported by
        // later calls.
        impressions.addAll(productHighlighted)
    }

    /**
     * The list is replaced, and the highlighted set is rebuilt from the new data. A highlighted id
     * missing from hydratedProducts drops out of the set.
     */
    fun handleProductsUpdate(hydratedProducts: List<Product>) {
        products = hydratedProducts
        val highlightedItems = uiState.value.highlightedItems

        val productsToUpdate = hydratedProducts
            .filter { it.internalId in highlightedItems.map { highlightItem -> highlightItem.id } }.map {
                it.toHighlightedItem(localeProvider.locale)
            }.toSet()

        updateScreenState(uiState.value.copy(
            highlightedItems = productsToUpdate
        ))
    }

    /**
     * The action is emitted from a coroutine in viewModelScope, so callers do not suspend.
     */
    fun sendScreenAction(action: UiAction) {
        viewModelScope.launch {
            _actions.emit(action)
        }
    }
    //endregion
}
