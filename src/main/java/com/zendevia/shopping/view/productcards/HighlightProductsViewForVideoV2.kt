package com.zendevia.shopping.view.productcards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.toVideoInfo
import com.zendevia.common.dpToPx
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.common.product.Product
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.imageloading.ImageLoader
import com.zendevia.shopping.R
import com.zendevia.shopping.ShoppingTheme
import com.zendevia.shopping.ShoppingTrackingEvent
import com.zendevia.shopping.ShoppingViewOptions
import com.zendevia.shopping.databinding.FwShoppingViewProductsV2Binding
import com.zendevia.shopping.internal.ShoppingImpl
import com.zendevia.shopping.internal.shared.SharedViewModel
import com.zendevia.shopping.view.HorizontalSpaceItemDecoration
import com.zendevia.uikit.R as UikitR
import com.zendevia.uikit.measureParentSizeAndExecute
import com.zendevia.uikit.util.impressions.RecyclerViewItemsImpressionsTracker
import kotlinx.coroutines.launch

/**
 * A view that displays highlighted products for video overlays.
 *
 * This view is used to showcase products that appears to the user as a carousel over video content.
 * It adapts its layout based on the video's orientation and provides functionalities like
 * navigation via indicators and impression tracking for analytics.
 *
 * @param context The context of the view.
 * @param attrs The attribute set for the view.
 */
internal class HighlightProductsViewForVideoV2 @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ViewScopeComponent {

    // ==================== Dependencies ====================
    override val view: View = this
    override val scope: DiScope = EmptyScope()

    // Dependencies are resolved lazily from this view's DI scope.
    private val imageLoader: ImageLoader by SynchronizedLazyImpl({
        // Resolution happens on first access. A missing binding throws at that point, not at
        // construction.
        scope.provideOrNull(createKey("", ImageLoader::class.java), ParametersHolder())
            ?: error("No value found for type " + ImageLoader::class.java)
    }, null)
    
    /**
     * Inflated attached to this view, so the layout becomes its child immediately.
     */
    private val binding = FwShoppingViewProductsV2Binding
        .inflate(LayoutInflater.from(context), this, true)
    
    private val shoppingImpl: ShoppingImpl by SynchronizedLazyImpl({
        scope.provideOrNull(createKey("", ShoppingImpl::class.java), ParametersHolder())
            ?: error("No value found for type " + ShoppingImpl::class.java)
    }, null)
    
    private val recyclerViewItemsImpressionsTracker: RecyclerViewItemsImpressionsTracker by SynchronizedLazyImpl({
        // The tracker is configured to count a card only when it is fully visible for 1000 ms.
        scope.provideOrNull(
            createKey("", RecyclerViewItemsImpressionsTracker::class.java),
            ParametersHolder(
                listOf(
                    DiParameter(IMPRESSION_VISIBILITY_PERCENTAGE, "IMPRESSION_VISIBILITY_PERCENTAGE_THRESHOLD_QUALIFIER"),
                    DiParameter(IMPRESSION_DURATION_MILLIS, "IMPRESSION_DURATION_MILLIS_QUALIFIER"),
                )
            )
        ) ?: error("No value found for type " + RecyclerViewItemsImpressionsTracker::class.java)
    }, null)
    
    private val trackedImpressions = mutableSetOf<String>()
    private val shoppingSharedViewModel: SharedViewModel by SynchronizedLazyImpl({
        scope.provideOrNull(createKey("", SharedViewModel::class.java), ParametersHolder())
            ?: error("No value found for type " + SharedViewModel::class.java)
    }, null)
    internal val localeProvider: LocaleProvider by SynchronizedLazyImpl({
        scope.provideOrNull(createKey("", LocaleProvider::class.java), ParametersHolder())
            ?: error("No value found for type " + LocaleProvider::class.java)
    }, null)
    private val feedResourceInfoProvider: FeedResourceInfoProvider by SynchronizedLazyImpl({
        scope.provideOrNull(createKey("", FeedResourceInfoProvider::class.java), ParametersHolder())
            ?: error("No value found for type " + FeedResourceInfoProvider::class.java)
    }, null)

    // ==================== Properties ====================
    internal lateinit var products: List<Product>
    internal var productCardsAdapter: HighlightProductsAdapterForVideoV2? = null

    private lateinit var videoInfo: VideoInfo
    private var currentPosition: Int = DEFAULT_POSITION
    private var latestScrolledViewIndex: Int = INVALID_INDEX
    private var isLandScape: Boolean = false
    private var isAutoScroll: Boolean = false
    private var isInitialized: Boolean = false
    private lateinit var horizontalLayoutManager: LinearLayoutManager

    /**
     * Card clicks go straight to the shared view model.
     */
    private fun getProductCardsAdapter(theme: ShoppingTheme): HighlightProductsAdapterForVideoV2 =
        HighlightProductsAdapterForVideoV2(
            imageLoader = imageLoader,
            theme = theme,
        ) { product ->
            shoppingSharedViewModel.onProductClick(product)
        }

    // ==================== Lifecycle ====================
    override fun onScopeUnBinding() {
        // The tracker is released when the DI scope unbinds.
        recyclerViewItemsImpressionsTracker.destroy()
    }

    // ==================== Initialization ====================
    /**
     * Initializes the view with the given data. This is generally called once to set up the initial state.
     *
     * @param embedInstanceId The unique identifier for this embedded instance, used for tracking.
     * @param products The list of products to be displayed.
     * @param feedElement The feed element associated with this view, used for video information.
     */
    fun init(
        embedInstanceId: String,
        products: List<Product>,
        feedElement: FeedElement,
    ) {
        // Only products whose hidden flag is exactly true are removed. A null flag keeps the
        // product.
        this.products = products.filter { it.hidden != true }
        // Runs before any lazily resolved dependency is read below, such as
        // feedResourceInfoProvider.
        bindDiToViewLifecycle()
        videoInfo =
            feedElement.toVideoInfo(
                embedInstanceId,
                feedResourceInfoProvider.feedType,
                feedResourceInfoProvider.channelId,
                feedResourceInfoProvider.playlistId
            )

        isLandScape = false
        initializeRecyclerView()
        initIndicators()
        setupImpressionsTracking()

        // Posted so the reset scroll runs after the list has been laid out with its adapter.
        binding.highlightProductsView.post {
            horizontalLayoutManager.scrollToPositionWithOffset(FIRST_ITEM_INDEX, SCROLL_OFFSET)
        }
        observeProductUpdates()
    }

    private fun initializeRecyclerView() {
        binding.highlightProductsView.apply {
            horizontalLayoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
                reverseLayout = false
            }
            layoutManager = horizontalLayoutManager
            addItemDecoration(HorizontalSpaceItemDecoration(ITEM_SPACING_DP.dpToPx(context)))

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Deferred so that a scroll started by an indicator click, which sets
                    // isAutoScroll first, leaves the selection to setCurrentIndicator. The flag is
                    // cleared after any one posted callback, so the next user scroll updates the
                    // indicator again.
                    binding.highlightProductsView.post {
                        if (!isAutoScroll) {
                            updateIndicator()
                        }
                        isAutoScroll = false
                    }
                }
            })

            productCardsAdapter = getProductCardsAdapter(
                (shoppingImpl.viewOptions.value as ShoppingViewOptions).theme
            )
            adapter = productCardsAdapter
            // Items are mapped with the locale current at submit time. A later locale change needs
            // a new submit.
            productCardsAdapter?.submitList(products.map { it.toHighlightedItem(localeProvider.locale) })
            
            // Remembering the last index keeps repeated focus events on the same card from
            // scrolling again.
            productCardsAdapter?.setOnAccessibilityFocusListener { _, position ->
                if (latestScrolledViewIndex != position) {
                    latestScrolledViewIndex = position
                    horizontalLayoutManager.scrollToPositionWithOffset(position, SCROLL_OFFSET)
                }
            }
        }
    }

    private fun observeProductUpdates() {
        val lifecycleOwner = this@HighlightProductsViewForVideoV2.findViewTreeLifecycleOwner()
        // Requires a lifecycle owner on the view tree when init runs. Otherwise this throws, and
        // collection stops with that owner's lifecycle.
        lifecycleOwner?.lifecycleScope?.launch {
            shoppingSharedViewModel.selection.collect { traySnapshot ->
                val allProducts = traySnapshot?.products ?: emptyList()
                // A null or empty snapshot leaves the current list and indicators unchanged.
                if (allProducts.isEmpty()) return@collect

                // Hidden products are dropped here as in init, so the filtered list can still be
                // empty.
                val filteredProducts = allProducts.filter { it.hidden != true }
                products = filteredProducts
                productCardsAdapter?.submitList(products.map { it.toHighlightedItem(localeProvider.locale) })
                initIndicators()
            }
        } ?: throw IllegalArgumentException("Cannot find LifecycleOwner")
    }


    // ==================== Lifecycle Methods ====================
    /**
     * Notifies the view that its visibility has changed.
     *
     * When visible, it schedules impression tracking. When hidden, it clears tracked impressions
     * and cancels any pending checks.
     *
     * @param visible `true` if the view is now visible, `false` otherwise.
     */
    fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            recyclerViewItemsImpressionsTracker.scheduleImpressionsCheck()
        } else {
            // Clearing here lets every card report an impression again the next time the view is
            // shown.
            trackedImpressions.clear()
            recyclerViewItemsImpressionsTracker.cancelImpressionsCheck()
        }
    }

    /**
     * Called when the screen orientation changes.
     *
     * Resets the scroll position of the RecyclerView to the first item to ensure a consistent layout.
     */
    fun onScreenOrientationChanged() {
        horizontalLayoutManager.scrollToPositionWithOffset(FIRST_ITEM_INDEX, SCROLL_OFFSET)
    }

    /**
     * Called when the aspect ratio of the video fragment changes.
     *
     * This updates the UI based on whether the video is in landscape or portrait mode,
     * adjusting layouts and scroll positions accordingly.
     *
     * @param aspectRatio The new aspect ratio of the video fragment.
     * @param width The width of the parent container, used for calculations.
     */
    fun onFragmentAspectRatioChanged(aspectRatio: Float, width: Int = 0) {
        // An aspect ratio of exactly 1 counts as portrait. The first call always goes through,
        // because isInitialized is still false. Later calls only act when the ratio crosses 1.
        val needsOrientationChange = (aspectRatio > 1) != isLandScape

        if (!needsOrientationChange && isInitialized) {
            return
        }
        if (!isInitialized) {
            isInitialized = true
        }
        isLandScape = aspectRatio > 1

        horizontalLayoutManager.scrollToPositionWithOffset(FIRST_ITEM_INDEX, SCROLL_OFFSET)
        setContainerWidthByOrientation(width)
    }

    /**
     * DOWN and MOVE ask the parent not to intercept. Any other action, such as UP or CANCEL,
     * releases that request.
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // Keep parent views from intercepting touches while the user presses or drags this view.
        val shouldDisableRefresh = e?.action == MotionEvent.ACTION_MOVE
                || e?.action == MotionEvent.ACTION_DOWN

        parent.requestDisallowInterceptTouchEvent(shouldDisableRefresh)
        return super.onInterceptTouchEvent(e)
    }

    // ==================== Private Helper Methods ====================
    /**
     * Sets up the impression tracker to report when product cards come into view.
     */
    private fun setupImpressionsTracking() {
        recyclerViewItemsImpressionsTracker.init(binding.highlightProductsView) { impressionItemPositions ->
            sendImpressionsIfNew(impressionItemPositions)
        }
    }

    /**
     * Creates, sizes, and adds the indicator dots based on the number of products.
     */
    internal fun initIndicators() {
        if (products.isEmpty()) {
            binding.indicatorContainer.removeAllViews()
            return
        }

        // Indicators are rebuilt from scratch on each call, so repeated calls after product
        // updates do not duplicate them.
        measureParentSizeAndExecute { parentWidth, _ ->
            binding.indicatorContainer.removeAllViews()
            currentPosition = DEFAULT_POSITION

            val containerPadding = binding.indicatorContainer.paddingStart.plus(binding.indicatorContainer.paddingEnd) +
                    resources.getDimensionPixelSize(UikitR.dimen.fw__space_normal) * INDICATOR_MARGIN_MULTIPLIER
            val availableWidth = parentWidth - containerPadding
            val maxIndicatorWidth = resources.getDimensionPixelSize(R.dimen.fw_shopping__highlight_product_indicator_max_width).toFloat()
            val indicatorSpacing = resources.getDimensionPixelSize(UikitR.dimen.fw__space_xxsmall) * INDICATOR_MARGIN_MULTIPLIER
            
            // The float comparison decides whether every indicator fits at its maximum width. If
            // not, each gets an integer share minus spacing, floored at four xxsmall spaces.
            // Example: a 40px max, 8px spacing and 300px available give 10 products 480px needed,
            // so each gets 300 / 10 − 8 = 22px.
            val calculatedWidth = if ((maxIndicatorWidth + indicatorSpacing) * products.size <= availableWidth) {
                maxIndicatorWidth.toInt()
            } else {
                val dynamicWidth = availableWidth / products.size - indicatorSpacing
                val minWidth = (resources.getDimensionPixelSize(UikitR.dimen.fw__space_xxsmall) * MIN_INDICATOR_WIDTH_MULTIPLIER).toInt()
                if (dynamicWidth < minWidth) minWidth else dynamicWidth
            }

            for (i in 0 until products.size) {
                val indicator = LayoutInflater.from(context)
                    .inflate(R.layout.fw_shopping__item_indicator, binding.indicatorContainer, false) as ImageView
                
                indicator.layoutParams = indicator.layoutParams.apply {
                    width = calculatedWidth
                    height = resources.getDimensionPixelSize(R.dimen.fw_shopping__highlight_product_indicator_height)
                }
                
                // The first indicator starts selected, matching the reset scroll to the first
                // item.
                indicator.setImageResource( if (i == 0) R.drawable.fw_shopping__indicator_selected
                    else R.drawable.fw_shopping__indicator_unselected)

                indicator.setOnClickListener {
                    // Set before scrolling so the scroll listener skips its own indicator update
                    // for this scroll.
                    isAutoScroll = true
                    horizontalLayoutManager.scrollToPositionWithOffset(i, SCROLL_OFFSET)
                    binding.highlightProductsView.post {
                        setCurrentIndicator(i)
                    }
                }
                binding.indicatorContainer.addView(indicator)
            }

            // Show indicators only if there are enough items to scroll.
            val shouldShow = if (isLandScape)
                products.size > LANDSCAPE_INDICATOR_THRESHOLD
            else
                products.size > PORTRAIT_INDICATOR_THRESHOLD

            binding.indicatorContainer.visibility = if (shouldShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * Extracts product IDs from impressions, finds the corresponding shared [Product] objects,
     * dispatches impression events, and records the IDs as tracked.
     *
     * @param impressionItemPositions The set of item positions that were newly visible in
     * [HighlightProductsAdapterForVideoV2.currentList].
     */
    private fun sendImpressionsIfNew(impressionItemPositions: Set<Int>) {
        // Extract product IDs from the adapter's current list.
        val productIds = impressionItemPositions
            .map { position ->
                (binding.highlightProductsView.adapter as HighlightProductsAdapterForVideoV2)
                    .currentList[position]
                    .id
            }

        // Filter out products that we've already sent impressions for.
        val newImpressionProductIds = productIds.filterNot { trackedImpressions.contains(it) }

        if (newImpressionProductIds.isEmpty()) {
            return
        }

        // Map the new product IDs back to the full, shared Product objects.
        // This lookup should only be performed when we have new impressions to process.
        val newImpressionProducts = newImpressionProductIds.mapNotNull { id ->
            products.find { shoppingSharedProduct -> shoppingSharedProduct.internalId == id }
        }

        newImpressionProducts.forEach { product ->
            shoppingSharedViewModel.track(ShoppingTrackingEvent.ProductCardImpression(product))
        }

        // Ids are recorded even when no matching product was found, so those ids are not looked up
        // again.
        trackedImpressions.addAll(newImpressionProductIds)
    }

    /**
     * Resizes the container and its item views based on the video's orientation.
     * The logic varies for landscape and portrait modes to ensure a consistent and pleasing layout.
     *
     * @param parentWidth The width of the parent view to calculate layout dimensions against.
     */
    private fun setContainerWidthByOrientation(parentWidth: Int) {
        val minItemWidth = resources.getDimensionPixelSize(R.dimen.fw_shopping__highlight_product_width)
        val itemsToShow = if (isLandScape) LANDSCAPE_ITEMS_TO_SHOW else PORTRAIT_ITEMS_TO_SHOW
        val gapsCount = if (isLandScape) LANDSCAPE_GAP_COUNT else PORTRAIT_GAP_COUNT
        val gap = ITEM_SPACING_DP.dpToPx(context).times(gapsCount)
        // Example: with a 1080px parent and 21px spacing, portrait gives (1080 − 21) / 1.5 = 706px
        // and landscape gives (1080 − 42) / 2.5 = 415px. With the default width of 0 the result is
        // negative, so minItemWidth applies.
        val calculatedWidth = ((parentWidth - gap) / itemsToShow).toInt()
        val itemWidth = maxOf(minItemWidth, calculatedWidth)

        // Configure the container's width based on orientation and product count.
        val startMargin = if ( isLandScape && products.size <= LANDSCAPE_WRAP_CONTENT_THRESHOLD)
            ViewGroup.LayoutParams.WRAP_CONTENT
        else
            ViewGroup.LayoutParams.MATCH_PARENT

        binding.highlightProductsView.updateLayoutParams {
            width = startMargin
        }
        // Posted so the new item width and indicator sizes apply after the width change above is
        // laid out.
        binding.highlightProductsView.post {
            productCardsAdapter?.updateAdapterItemConfig(itemWidth, isLandScape)
            updateIndicatorsForOrientation()
        }
    }

    /**
     * Updates the visibility and size of the indicator views based on the current orientation.
     */
    private fun updateIndicatorsForOrientation() {
        if (products.isNotEmpty()) {
            val showIndicator = if (isLandScape)
                products.size > LANDSCAPE_WRAP_CONTENT_THRESHOLD
            else
                products.size > PORTRAIT_INDICATOR_THRESHOLD

            binding.indicatorContainer.visibility = if (showIndicator) View.VISIBLE else View.GONE

            if (showIndicator) {
                // Recalculate and update indicator widths to fit the new container size.
                measureParentSizeAndExecute { parentWidth, _ ->
                    val containerPadding = binding.indicatorContainer.paddingStart.plus(binding.indicatorContainer.paddingEnd) +
                            resources.getDimensionPixelSize(UikitR.dimen.fw__space_normal) * INDICATOR_MARGIN_MULTIPLIER
                    
                    val availableWidth = parentWidth - containerPadding
                    val maxIndicatorWidth = resources.getDimensionPixelSize(R.dimen.fw_shopping__highlight_product_indicator_max_width).toFloat()
                    val indicatorSpacing = (resources.getDimensionPixelSize(UikitR.dimen.fw__space_xxsmall) * INDICATOR_MARGIN_MULTIPLIER).toInt()
                    
                    // Same sizing rule as initIndicators. It only resizes existing indicator views
                    // and never adds or removes them.
                    val calculatedWidth = if ((maxIndicatorWidth + indicatorSpacing) * products.size <= availableWidth) {
                        maxIndicatorWidth.toInt()
                    } else {
                        val dynamicWidth = (availableWidth / products.size) - indicatorSpacing
                        val minWidth = (resources.getDimensionPixelSize(UikitR.dimen.fw__space_xxsmall) * MIN_INDICATOR_WIDTH_MULTIPLIER).toInt()
                        if (dynamicWidth < minWidth) minWidth else dynamicWidth
                    }
                    
                    // Apply the new width to each indicator view
                    for (i in 0 until binding.indicatorContainer.childCount) {
                        val indicator = binding.indicatorContainer.getChildAt(i)
                        indicator.layoutParams = indicator.layoutParams.apply {
                            width = calculatedWidth
                            height = resources.getDimensionPixelSize(R.dimen.fw_shopping__highlight_product_indicator_height)
                        }
                    }
                }
            }
        }
    }

    // ==================== Helper methods ====================
    /**
     * Updates the active indicator based on the currently visible item in the RecyclerView.
     *
     * Note: This method checks which item is most visible and updates the indicator accordingly.
     */
    private fun updateIndicator() {
        // Without indicators there is nothing to select.
        if (binding.indicatorContainer.childCount == 0) {
            return
        }

        val rv = binding.highlightProductsView
        val layoutManager = rv.layoutManager as? LinearLayoutManager ?: return

        var start = layoutManager.findFirstVisibleItemPosition()
        var end = layoutManager.findLastVisibleItemPosition()

        // NO_POSITION means nothing is laid out, so the selection stays as it is.
        if (start == RecyclerView.NO_POSITION) return

        var bestPosition = start
        var maxVisibility = 0f

        // Walks back from the last visible position by decrementing `end`, keeping the item with
        // the largest visible fraction. A strict `>` means the later position wins ties, except
        // position 0, which also wins ties. The walk stops at the first visible position or at a
        // view starting past the right edge.
        for (i in start..end) {
            val view = layoutManager.findViewByPosition(end) ?: break
            // A card overflowing the right edge counts from its left to the list edge. Otherwise
            // it counts from its left, clamped at 0, to its right. Example: with a 1000px list, a
            // 400px card at left 800 shows 200px, giving 0.5.
            val visibleWidth = if (view.right > rv.width) rv.width - view.left else view.right - maxOf(MIN_VISIBILITY_LEFT, view.left)
            val visibilityPercent = visibleWidth.toFloat() / view.width

            if (visibilityPercent > maxVisibility || (visibilityPercent == maxVisibility && end == FIRST_ITEM_INDEX)) {
                maxVisibility = visibilityPercent
                bestPosition = end
            }

            if (view.left > rv.width || end == start) break
            end--
        }

        if (bestPosition != currentPosition) {
            setCurrentIndicator(bestPosition)
        }
    }

    /**
     * Sets the visual state of the indicator at the specified position to selected.
     *
     * All other indicators are reset to their unselected state.
     *
     * @param index The position of the indicator to select.
     */
    private fun setCurrentIndicator(index: Int) {
        if (binding.indicatorContainer.childCount == 0) {
            return
        }

        // Clamped to the indicator range, so an out-of-range position selects the first or last
        // dot.
        val safePosition = index.coerceIn(FIRST_ITEM_INDEX, binding.indicatorContainer.childCount - 1)
        currentPosition = safePosition

        // Update all indicators: set the selected one and reset others.
        for (i in 0 until binding.indicatorContainer.childCount) {
            val indicator = binding.indicatorContainer.getChildAt(i) as ImageView
            indicator.setImageResource(if (i == safePosition) R.drawable.fw_shopping__indicator_selected
            else R.drawable.fw_shopping__indicator_unselected)
        }
    }

    // ==================== Companion Object ====================
    companion object {
        private const val ITEM_SPACING_DP = 8f
        private const val CONTAINER_MARGIN_MULTIPLIER = 2
        /**
         * Percentage of a card that must be visible for the impression tracker.
         */
        private const val IMPRESSION_VISIBILITY_PERCENTAGE = 100
        /**
         * Time in milliseconds a card must stay visible for the impression tracker.
         */
        private const val IMPRESSION_DURATION_MILLIS = 1000L
        private const val DEFAULT_POSITION = 0
        private const val INVALID_INDEX = -1
        private const val FIRST_ITEM_INDEX = 0
        /**
         * Doubles a single-side padding or space to cover both sides.
         */
        private const val INDICATOR_MARGIN_MULTIPLIER = 2
        private const val MIN_VISIBILITY_LEFT = 0
        private const val SCROLL_OFFSET = 0


        // Orientation-specific dimensions and logic
        private const val PORTRAIT_ITEMS_TO_SHOW = 1.5f
        /**
         * Two and a half cards span the landscape width.
         */
        private const val LANDSCAPE_ITEMS_TO_SHOW = 2.5f
        private const val LANDSCAPE_WRAP_CONTENT_THRESHOLD = 2
        /**
         * Number of item spacings subtracted from the parent width before dividing in landscape.
         */
        private const val LANDSCAPE_GAP_COUNT = 2
        private const val PORTRAIT_GAP_COUNT = 1
        private const val PORTRAIT_INDICATOR_THRESHOLD = 1
        private const val LANDSCAPE_INDICATOR_THRESHOLD = 2
        /**
         * Minimum indicator width, as a multiple of the xxsmall space.
         */
        private const val MIN_INDICATOR_WIDTH_MULTIPLIER = 4f
    }

}
