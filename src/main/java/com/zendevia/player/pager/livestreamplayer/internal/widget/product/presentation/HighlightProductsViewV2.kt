/*
 * Owns a per-view DI scope that init binds before the lazy view model, image loader and impression
 * tracker are first used. State from the view model is submitted to the adapter and decides
 * whether impression checks run. Clicks go to the view model as an action and come back on its
 * actions flow to the click listener. The host calls init once the view is attached, feeds product
 * lists through handleProductsUpdate and sizes the row with onFragmentAspectRatioChanged.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zendevia.common.product.Product
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.functions.lazyInject
import com.zendevia.di.scope.DiScope
import com.zendevia.imageloading.ImageLoader
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewHighlightedProductsV2Binding
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.highlightedProductsScope
import com.zendevia.shopping.view.productcards.HighlightProductsAdapterV2
import com.zendevia.uikit.util.impressions.RecyclerViewItemsImpressionsTracker
import kotlinx.coroutines.launch

/**
 * The highlighted products of the V2 player screens: a horizontal row of product cards, one per
 * item of [HighlightProductsViewModelV2]'s state, a click on a card handed to the click callback.
 */
internal class HighlightProductsViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ViewScopeComponent {

    override val view: ViewGroup = this

    override val scope: DiScope = highlightedProductsScope()

    private val viewModel: HighlightProductsViewModelV2 by lazyViewModel()
    private val binding = FwLivestreamPlayerViewHighlightedProductsV2Binding.inflate(LayoutInflater.from(context), this, true)
    private val imageLoader: ImageLoader by lazyInject()
    /**
     * Built lazily on first use in init, after the scope is bound, since it needs the injected
     * imageLoader.
     */
    private val highlightProductsAdapter by lazy {
        HighlightProductsAdapterV2(imageLoader) { product ->
            viewModel.sendScreenAction(UiAction.OnProductClicked(product))
        }
    }
    /**
     * The constants below reach the tracker as parameters named by these qualifier strings.
     */
    private val recyclerViewItemsImpressionsTracker by lazyInject<RecyclerViewItemsImpressionsTracker>(
        paramsHolder = ParametersHolder(
            listOf(
                DiParameter(IMPRESSION_VISIBILITY_PERCENTAGE, "IMPRESSION_VISIBILITY_PERCENTAGE_THRESHOLD_QUALIFIER"),
                DiParameter(IMPRESSION_DURATION_MILLIS, "IMPRESSION_DURATION_MILLIS_QUALIFIER"),
            ),
        ),
    )

    /**
     * Set in init and read at delivery time, so a later init replaces them for clicks and
     * impressions.
     */
    private var onProductClickedListener: ((Product) -> Unit)? = null
    private var onProductImpressionListener: ((Product) -> Unit)? = null

    fun init(
        onProductClicked: (Product) -> Unit,
        onProductImpression: (Product) -> Unit,
        onProductsHighlight: ((List<String>) -> Unit)? = null,
    ) {
        bindDiToViewLifecycle()
        onProductClickedListener = onProductClicked
        onProductImpressionListener = onProductImpression
        binding.highlightProductsView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = highlightProductsAdapter
        }
        observeViewModel(onProductsHighlight)
        // No check is scheduled here; renderUiState and onVisibilityChanged schedule them, and
        // each check hands the current impression listener to the view model.
        recyclerViewItemsImpressionsTracker.initWithOutSchedule(binding.highlightProductsView) {
            viewModel.onImpressed(onProductImpressionListener)
        }
    }

    fun handleProductsUpdate(products: List<Product>) {
        viewModel.handleProductsUpdate(products)
    }

    override fun onDetachedFromWindow() {
        // Stops impression tracking when the view leaves the window.
        recyclerViewItemsImpressionsTracker.destroy()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only becoming visible schedules a check; turning invisible or gone does not cancel one.
        if (visibility == View.VISIBLE) {
            recyclerViewItemsImpressionsTracker.scheduleImpressionsCheckNoRepeat()
        }
    }

    /**
     * The row takes the width the other V2 panels take: a part of the parent's width that depends
     * on whether the fragment is wider than tall.
     */
    fun onFragmentAspectRatioChanged(aspectRatio: Float, parentWidth: Int) {
        // An aspect ratio of exactly 1 counts as portrait. For example, a 1080 px parent in
        // portrait gets (1080 * 0.9348837).toInt() = 1009 px, and a 2340 px parent in landscape
        // gets (2340 * 0.43133047).toInt() = 1009 px.
        val ratio = if (aspectRatio > 1f) LANDSCAPE_WIDTH_RATIO else PORTRAIT_WIDTH_RATIO
        // Assigning the params back makes the view request a new layout; the root must already
        // have layout params from its parent.
        binding.root.layoutParams = binding.root.layoutParams.apply { width = (parentWidth * ratio).toInt() }
    }

    // The width follows onFragmentAspectRatioChanged, which the screens call next.
    fun onScreenOrientationChanged() = Unit

    private fun observeViewModel(onProductsHighlight: ((List<String>) -> Unit)?) {
        // init must run while the view is attached under a lifecycle owner, or this throws.
        val lifecycleOwner = this.findViewTreeLifecycleOwner() ?: throw IllegalStateException("Cannot find LifecycleOwner")
        lifecycleOwner.lifecycleScope.launch {
            // Both collectors live as long as the owner's lifecycleScope, not as long as the view
            // stays attached.
            viewModel.actions.collect { action ->
                when (action) {
                    is UiAction.OnProductClicked -> onProductClickedListener?.invoke(action.product)
                }
            }
        }
        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                renderUiState(it)
                // As in V1: told on every emission that has highlighted items, never for none.
                val highlightedIds = it.highlightedItems.map { item -> item.id }
                if (highlightedIds.isNotEmpty()) onProductsHighlight?.invoke(highlightedIds)
            }
        }
    }

    private fun renderUiState(screenState: HighlightProductsStateV2) {
        val updatedItems = screenState.highlightedItems.toList()
        highlightProductsAdapter.submitList(updatedItems)
        // No impressions are reported while nothing is shown.
        if (updatedItems.isNotEmpty()) {
            recyclerViewItemsImpressionsTracker.scheduleImpressionsCheckNoRepeat()
        } else {
            recyclerViewItemsImpressionsTracker.cancelImpressionsCheck()
        }
    }

    /**
     * The width ratios are the fraction of the parent's width the row takes in each orientation.
     */
    internal companion object {

        /**
         * An item counts as an impression once at least 50% of it stays visible for 1000 ms.
         */
        private const val IMPRESSION_VISIBILITY_PERCENTAGE: Int = 50

        private const val IMPRESSION_DURATION_MILLIS: Long = 1000

        private const val PORTRAIT_WIDTH_RATIO = 0.9348837f
        private const val LANDSCAPE_WIDTH_RATIO = 0.43133047f
    }
}
