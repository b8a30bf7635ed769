/*
 * Keeps the set of products highlighted during a livestream as UI state and sends one-off click
 * actions. Construction looks up the feed element for the livestream id and takes its products as
 * the catalogue. The init block starts two collectors in viewModelScope: one replaces the
 * catalogue when update events arrive, if that repository is given, and one applies highlight
 * events. Each event is matched by id against the current catalogue and turned into
 * HighlightedItemV1 entries that replace, extend or shrink the state's set. onImpressed reports
 * each highlighted product once, and un-highlight or reset events clear that record so the product
 * can be reported again.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.livestream.LivestreamProduct
import com.zendevia.common.product.Product
import com.zendevia.datatracking.ShoppingEvent
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.HighlightProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.UpdateProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model.HighlightProductEvent
import com.zendevia.utility.SingleEventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class HighlightProductsViewModelV1 constructor(
    private val livestreamId: String,
    private val updateProductEventsRepository: UpdateProductEventsRepository?,
    private val highlightProductEventsRepository: HighlightProductEventsRepository,
    playerFeedElementRepository: PlayerFeedElementRepository
) : ViewModel() {

    /**
     * requireNotNull throws IllegalArgumentException when the repository has no element for this
     * id, so the view model cannot be built without one.
     */
    private val feedElement: FeedElement =
        requireNotNull(playerFeedElementRepository.getFeedElementById(livestreamId)) {
            "FeedElement with id $livestreamId not found"
        }
    /**
     * Kept as a var because the update collector swaps it out. Later events match ids against the
     * new list, but items already in the state are not rebuilt.
     */
    private var products: List<Product> = feedElement.products

    private val _uiState = MutableStateFlow(HighlightProductsStateV1())
    val uiState: StateFlow<HighlightProductsStateV1> = _uiState
    private val _actions = SingleEventFlow<UiAction>()
    val actions: SharedFlow<UiAction> = _actions

    // Products already reported as impressed while highlighted
    private val impressions = mutableSetOf<Product>()

    /**
     * Runs after the property initializers above, so products, _uiState and impressions exist
     * before either collector starts.
     */
    init {
        observeUpdateProductsEvents()
        observeHighlightEvents()
    }

    private fun sendScreenAction(action: UiAction) {
        viewModelScope.launch {
            _actions.emit(action)
        }
    }

    /**
     * The onClick lambda captures this product. The un-highlight handlers build a fresh item and
     * subtract it from the state's set, so removal depends on a fresh item comparing equal to the
     * stored one.
     */
    private fun toHighlightedItem(
        product: Product
    ): HighlightedItemV1 {
        return HighlightedItemV1(
            id = product.internalId,
            url = product.mainProductImage?.url,
            onClick = { sendScreenAction(UiAction.OnProductClicked(product)) }
        )
    }

    private fun toProductPayload(product: Product): ShoppingEvent.ProductPayload {
        return ShoppingEvent.ProductPayload(
            product.internalId,
            product.name,
            "",
            "",
            0.0,
            product.currency,
            "1",
            mapOf(),
            product.businessStore.id
        )
    }

    /**
     * Each state is emitted from its own coroutine. Handlers build the next state from
     * _uiState.value as it stands when they run.
     */
    private fun updateScreenState(state: HighlightProductsStateV1) {
        viewModelScope.launch { _uiState.emit(state) }
    }

    private fun observeUpdateProductsEvents() {
        // With no update repository, the catalogue stays the feed element's original list.
        val updateProductEventsRepository = updateProductEventsRepository ?: return
        updateProductEventsRepository.updateProductsEventsFlow
            .filterNotNull()
            .onEach { products = it }
            .launchIn(viewModelScope)
    }

    fun onImpressed(onProductImpression: ((Product) -> Unit)?) {

        // Example: the highlighted ids are {a, b} and a is already in impressions. The callback
        // fires for b only, and then both a and b are recorded. A null callback still records
        // them, so those products are never reported later unless they are un-highlighted or
        // reset.
        _uiState.value.highlightedItems.map { it.id }.toSet().let { impressedIds ->
            products.filter {
                impressedIds.contains(it.internalId) && impressions.none { impressed -> impressed.internalId == it.internalId }
            }.forEach {
                onProductImpression?.invoke(it)
            }
            impressions.addAll(
                products.filter {
                    impressedIds.contains(it.internalId)
                }
            )
        }
    }

    /**
     * A single highlight replaces the whole set with one item. An id missing from the catalogue
     * leaves the state untouched.
     */
    private fun handleSingleHighlight(livestreamProduct: LivestreamProduct) =
        products.find { it.internalId == livestreamProduct.id }?.let { product ->
            val newItem = toHighlightedItem(product)
            updateScreenState(
                _uiState.value.copy(
                    highlightedItems = setOf(newItem)
                )
            )
        }

    private fun handleSingleUnHighlight(livestreamProduct: LivestreamProduct) =
        products.find { it.internalId == livestreamProduct.id }?.let { product ->
            val newItem = toHighlightedItem(product)
            val newState = _uiState.value.copy(
                highlightedItems = uiState.value.highlightedItems.minus(newItem)
            )
            // Forgetting the impression lets the next highlight of this product be reported again.
            impressions.removeAll { it.internalId == livestreamProduct.id }
            updateScreenState(newState)
        }

    private fun handleMultipleHighlight(livestreamProducts: List<LivestreamProduct>) {
        val livestreamProductsIds = livestreamProducts.map { it.id }
        // Ids not found in the catalogue are ignored. If none match, takeIf yields null and the
        // state is not updated, so the new items are added to the existing set.
        products.filter { livestreamProductsIds.contains(it.internalId) }
            .takeIf { it.isNotEmpty() }
            ?.map(::toHighlightedItem)
            ?.toSet()
            ?.let { newItems ->
                updateScreenState(
                    _uiState.value.copy(
                        highlightedItems = _uiState.value.highlightedItems.plus(newItems)
                    )
                )
            }
    }

    private fun handleMultipleUnHighlight(livestreamProducts: List<LivestreamProduct>) {
        val livestreamProductsIds = livestreamProducts.map { it.id }
        products.filter { livestreamProductsIds.contains(it.internalId) }
            .takeIf { it.isNotEmpty() }
            ?.let { products ->
                val newItems = products.flatMap {
                    // Clears the impression record of each matched product while its item is
                    // built, so those products can be reported again.
                    impressions.removeAll { product -> product.internalId == it.internalId }
                    listOf(toHighlightedItem(it))
                }.toSet()
                updateScreenState(
                    _uiState.value.copy(
                        highlightedItems = _uiState.value.highlightedItems.minus(newItems)
                    )
                )
            }
    }

    /**
     * Unlike the multiple-product handlers, a reset with no matching ids still runs and empties
     * the set. It also drops every impression.
     */
    private fun handleReset(resetEvent: HighlightProductEvent.Reset) {
        val livestreamProductsIds = resetEvent.highlightProducts.map { it.id }
        val newItems = products.filter { livestreamProductsIds.contains(it.internalId) }
            .map { toHighlightedItem(it) }
            .toSet()
        impressions.clear()
        updateScreenState(
            uiState.value.copy(highlightedItems = newItems)
        )
    }

    private fun observeHighlightEvents() {

        highlightProductEventsRepository.highlightProductEventsFlow
            .filterNotNull()
            .onEach {
                // The when checks every event type, and each branch hands off to the matching
                // handler above.
                when (it) {
                    is HighlightProductEvent.SingleProduct.Highlighted -> handleSingleHighlight(it.product)
                    is HighlightProductEvent.SingleProduct.UnHighlighted -> handleSingleUnHighlight(it.product)
                    is HighlightProductEvent.MultipleProduct.Highlighted -> handleMultipleHighlight(it.products)
                    is HighlightProductEvent.MultipleProduct.UnHighlighted -> handleMultipleUnHighlight(it.products)
                    is HighlightProductEvent.Reset -> handleReset(it)
                }
            }
            .launchIn(viewModelScope)
    }
}
