/*
 * Shows a bottom-anchored list of highlighted products for a livestream player and reports clicks,
 * impressions and highlighted ids back to the host through callbacks. The host calls init once the
 * view is in a tree with a LifecycleOwner. init wires DI, the RecyclerView, two collectors on the
 * view model's action and state flows, and the impressions tracker. Each state emission replaces
 * the adapter list, slides the panel in when the list goes from empty to non-empty, and schedules
 * or cancels an impression check. The same tracker is used by state rendering and visibility
 * changes, and is destroyed on detach.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation

import android.animation.Animator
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
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewHighlightedProductsBinding
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.highlightedProductsScope
import com.zendevia.uikit.util.impressions.RecyclerViewItemsImpressionsTracker
import kotlinx.coroutines.launch

internal class HighlightProductsViewV1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ViewScopeComponent {

    override val view: ViewGroup = this

    override val scope: DiScope = highlightedProductsScope()

    private val viewModel: HighlightProductsViewModelV1 by lazyViewModel()
    /**
     * Inflated with attachToParent true, so the layout becomes a child of this FrameLayout as soon
     * as the view is constructed.
     */
    private val binding = FwLivestreamPlayerViewHighlightedProductsBinding.inflate(LayoutInflater.from(context), this, true)
    private val imageLoader: ImageLoader by lazyInject()
    private val highlightProductsAdapter: HighlightProductsAdapterV1 by lazy { HighlightProductsAdapterV1(imageLoader) }
    /**
     * The tracker gets two qualified parameters from the companion constants: 50 under the
     * visibility percentage qualifier and 1000 under the duration qualifier.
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
     * These stay null until init runs, so a click or impression arriving before init reaches no
     * handler.
     */
    private var onProductClickedListener: ((Product) -> Unit)? = null
    private var onProductImpressionListener: ((Product) -> Unit)? = null

    fun init(
        onProductClicked: (Product) -> Unit,
        onProductImpression: (Product) -> Unit,
        onProductsHighlight: ((List<String>) -> Unit)? = null,
    ) {
        // Runs before any step that touches the lazily injected adapter, tracker or view model.
        bindDiToViewLifecycle()
        onProductClickedListener = onProductClicked
        // The listeners are stored before observeViewModel starts collecting, so the action
        // collector can find the click listener.
        onProductImpressionListener = onProductImpression
        initializeRecyclerView()
        observeViewModel(onProductsHighlight)
        setupImpressionsTracking()
    }

    override fun onDetachedFromWindow() {
        recyclerViewItemsImpressionsTracker.destroy()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(
        changedView: View,
        visibility: Int,
    ) {
        super.onVisibilityChanged(changedView, visibility)
        // Any view in the hierarchy becoming visible triggers a fresh one-shot impression check.
        if (visibility == View.VISIBLE) {
            recyclerViewItemsImpressionsTracker.scheduleImpressionsCheckNoRepeat()
        }
    }

    private fun animateIn(onAnimationEnded: () -> Unit = {}) {
        // Start just outside the parent on the side the layout direction slides in from
        val sideOffset = if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            -width.toFloat()
        } else {
            (parent as ViewGroup).width.toFloat()
        }
        // Places the panel at the start offset at once, so the move back to 0 is visible as a
        // slide.
        setX(sideOffset)
        animateX(0f, ANIMATION_DURATION, onAnimationEnded)
    }

    /**
     * The delay argument is passed to setDuration, so it sets how long the move takes.
     * onAnimationEnded runs from the listener when the animator reports the end.
     */
    private fun animateX(x: Float, delay: Long = ANIMATION_DURATION, onAnimationEnded: () -> Unit = {}) {
        animate()
            .translationX(x)
            .setListener(
                object : AnimationListener() {
                    override fun onAnimationEnd(
                        animation: Animator,
                        isReverse: Boolean,
                    ) {
                        onAnimationEnded.invoke()
                    }
                },
            )
            .setDuration(delay).start()
    }

    private fun initializeRecyclerView() {
        binding.highlightProductsView.apply {
            val linearLayoutManager = LinearLayoutManager(context)
            // With reverse layout, the first list item sits at the bottom edge and later items
            // stack above it.
            linearLayoutManager.reverseLayout = true
            layoutManager = linearLayoutManager
            adapter = highlightProductsAdapter
        }
    }

    private fun observeViewModel(onProductsHighlight: ((List<String>) -> Unit)?) {
        // Throws if init is called before the view is attached to a tree carrying a
        // LifecycleOwner. Both collectors run in that owner's lifecycleScope and end with it.
        val lifecycleOwner = this.findViewTreeLifecycleOwner() ?: throw IllegalStateException("Cannot find LifecycleOwner")
        lifecycleOwner.lifecycleScope.launch {
            viewModel.actions.collect { action ->
                when (action) {
                    is UiAction.OnProductClicked -> {
                        // Clicks reach the host only through this path: the view model emits the
                        // action, and this collector forwards its product to the stored listener.
                        onProductClickedListener?.invoke(action.product)
                    }
                }
            }
        }

        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                renderUiState(it)
                val highlightedIds = it.highlightedItems.map { highlightedProduct -> highlightedProduct.id }
                // An empty highlight list produces no callback. For example, ids ["a", "b"] are
                // passed to the host, but a later empty list is not.
                if (highlightedIds.isNotEmpty()) {
                    onProductsHighlight?.invoke(highlightedIds)
                }
            }
        }
    }

    private fun renderUiState(screenState: HighlightProductsStateV1) {
        val currentItems = highlightProductsAdapter.currentList
        val updatedItems = screenState.highlightedItems.toList()
        // For example, if the adapter shows nothing and the state brings two items, the list is
        // submitted and the panel slides in. A later state with three items is only submitted,
        // with no animation.
        if (currentItems.isEmpty() && updatedItems.isNotEmpty()) {
            highlightProductsAdapter.submitList(updatedItems)
            animateIn()
        } else {
            highlightProductsAdapter.submitList(updatedItems)
        }
        // A non-empty list schedules a one-shot impression check. An empty list cancels any
        // pending check, so no impressions are checked while nothing is shown.
        if (updatedItems.isNotEmpty()) {
            recyclerViewItemsImpressionsTracker.scheduleImpressionsCheckNoRepeat()
        } else {
            recyclerViewItemsImpressionsTracker.cancelImpressionsCheck()
        }
    }

    private fun setupImpressionsTracking() {
        // Set up without scheduling a check. Checks are scheduled later by renderUiState and
        // onVisibilityChanged, and each one passes the current impression listener to the view
        // model's onImpressed.
        recyclerViewItemsImpressionsTracker.initWithOutSchedule(
            binding.highlightProductsView,
        ) {
            viewModel.onImpressed(onProductImpressionListener)
        }
    }

    /**
     * A no-op base for Animator.AnimatorListener, so animateX overrides only the end callback it
     * uses.
     */
    abstract class AnimationListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // nothing to do here
        }
        override fun onAnimationEnd(animation: Animator) {
            // nothing to do here
        }
        override fun onAnimationCancel(animation: Animator) {
            // nothing to do here
        }
        override fun onAnimationRepeat(animation: Animator) {
            // nothing to do here
        }
    }

    internal companion object {

        /**
         * Milliseconds. animateIn passes it to animateX as the slide-in duration.
         */
        private const val ANIMATION_DURATION: Long = 100

        private const val IMPRESSION_VISIBILITY_PERCENTAGE: Int = 50

        private const val IMPRESSION_DURATION_MILLIS: Long = 1000
    }
}
