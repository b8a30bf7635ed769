/*
 * A horizontal RecyclerView that shows video product cards and snaps one card into place at a
 * time. init is called once; it filters out hidden products, builds the card layout, adapter,
 * spacing, snap helper, impression tracking and padding, then keeps collecting the shared view
 * model's selection to replace the list. Card sizes come straight from Custom options, or are
 * derived from the screen size for Default options. Each product id is reported as an impression
 * at most once until the view turns invisible, which clears that record. Clicks on cards are
 * forwarded to the shared view model; Default cards also scroll toward the clicked card.
 */
package com.zendevia.shopping.view.productcards

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.toVideoInfo
import com.zendevia.common.dpToPx
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.common.product.Money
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
import com.zendevia.shopping.ProductCardsOptions
import com.zendevia.shopping.R
import com.zendevia.shopping.ShoppingTheme
import com.zendevia.shopping.ShoppingTrackingEvent
import com.zendevia.shopping.internal.ShoppingImpl
import com.zendevia.shopping.internal.getPriceLabelsForVideo
import com.zendevia.shopping.internal.shared.SharedViewModel
import com.zendevia.shopping.view.HorizontalSpaceItemDecoration
import com.zendevia.uikit.util.impressions.RecyclerViewItemsImpressionsTracker
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

internal class HighlightProductsViewForVideoV1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs), ViewScopeComponent {
    override val view: View = this
    override val scope: DiScope = EmptyScope()
    /**
     * Resolved from scope on first read and then cached; throws IllegalStateException if the scope
     * has no binding for the type, as do the other lazy dependencies below.
     */
    private val shoppingImpl: ShoppingImpl by SynchronizedLazyImpl({
        scope.provideOrNull(createKey("", ShoppingImpl::class.java), ParametersHolder())
            ?: throw IllegalStateException("No value found for type " + ShoppingImpl::class.java)
    }, null)
    /**
     * The tracker is built with a 100 percent visibility threshold and a 1000 ms duration, passed
     * as qualified DI parameters.
     */
    private val recyclerViewItemsImpressionsTracker: RecyclerViewItemsImpressionsTracker by SynchronizedLazyImpl({
        scope.provideOrNull(
            createKey("", RecyclerViewItemsImpressionsTracker::class.java),
            ParametersHolder(
                listOf(
                    DiParameter(IMPRESSION_VISIBILITY_PERCENTAGE, "IMPRESSION_VISIBILITY_PERCENTAGE_THRESHOLD_QUALIFIER"),
                    DiParameter(IMPRESSION_DURATION_MILLIS, "IMPRESSION_DURATION_MILLIS_QUALIFIER"),
                ),
            ),
        )
            ?: throw IllegalStateException("No value found for type " + RecyclerViewItemsImpressionsTracker::class.java)
    }, null)
    /**
     * Product ids already reported since the view was last hidden; it stops the same card from
     * firing an impression twice.
     */
    private val trackedImpressions = mutableSetOf<String>()
    /**
     * Set in init and replaced by selection updates; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var products: List<Product>
    private lateinit var horizontalLayoutManager: LinearLayoutManager
    private lateinit var pagerSnapHelper: PagerSnapHelper
    private lateinit var productCardConfig: ProductCardConfig
    internal val shoppingSharedViewModel: SharedViewModel by SynchronizedLazyImpl({
        scope.provideOrNull(createKey("", SharedViewModel::class.java), ParametersHolder())
            ?: throw IllegalStateException("No value found for type " + SharedViewModel::class.java)
    }, null)
    private lateinit var videoInfo: VideoInfo

    /**
     * -1 means no card has been scrolled to yet, so the first accessibility focus on any position
     * scrolls.
     */
    private var latestScrolledViewIndex = -1 // for accessibility only.

    private val localeProvider: LocaleProvider by SynchronizedLazyImpl({
        scope.provideOrNull(createKey("", LocaleProvider::class.java), ParametersHolder())
            ?: throw IllegalStateException("No value found for type " + LocaleProvider::class.java)
    }, null)

    private val feedResourceInfoProvider: FeedResourceInfoProvider by SynchronizedLazyImpl({
        scope.provideOrNull(createKey("", FeedResourceInfoProvider::class.java), ParametersHolder())
            ?: throw IllegalStateException("No value found for type " + FeedResourceInfoProvider::class.java)
    }, null)

    /**
     * Needs the view to be attached under a LifecycleOwner, or it throws. Each call adds another
     * item decoration and another selection collector, so it is meant to run once.
     */
    fun init(
        embedInstanceId: String,
        products: List<Product>,
        feedElement: FeedElement,
    ) {
        // Only hidden == true drops a product, so a null hidden flag keeps it.
        this.products = products.filterNot {
            it.hidden == true
        }
        // Runs before any lazy dependency below is first read.
        bindDiToViewLifecycle()
        videoInfo = feedElement.toVideoInfo(
            embedInstanceId = embedInstanceId,
            feedType = feedResourceInfoProvider.feedType,
            channelId = feedResourceInfoProvider.channelId,
            playlistId = feedResourceInfoProvider.playlistId,
        )

        horizontalLayoutManager =
            LinearLayoutManager(context, HORIZONTAL, false)
        layoutManager = horizontalLayoutManager
        // Theme and card options are read once here and reused by the selection collector, so
        // later viewOptions changes do not restyle the cards.
        val viewOptions = shoppingImpl.viewOptions.value
        val theme = viewOptions.theme
        val productCardsOptions = viewOptions.productCardsOptions

        productCardConfig = getProductCardConfig(productCardsOptions)
        val productCardsAdapter = getProductCardsAdapter(productCardConfig)

        adapter = productCardsAdapter

        val spaceBetweenItems = productCardConfig.spaceBetweenItems
        addItemDecoration(
            HorizontalSpaceItemDecoration(spaceBetweenItems),
        )
        productCardsAdapter.submitList(
            getProductItems(this.products, theme, productCardsOptions) {
                shoppingSharedViewModel.onProductClick(it)
            },
        )

        // Unlike the lazy fields, the snap helper is resolved right away, and it throws if
        // missing.
        pagerSnapHelper = scope.provideOrNull(createKey("", PagerSnapHelper::class.java), ParametersHolder())
            ?: throw IllegalStateException("No value found for type " + PagerSnapHelper::class.java)
        pagerSnapHelper.attachToRecyclerView(this)

        setupImpressionsTracking()

        // Equal padding on both sides lets the first and last cards sit in the middle. For Default
        // options in portrait at 1080 px wide, the card is 648 px and the padding is 540 - 324 =
        // 216 px.
        setPadding(productCardConfig.horizontalPadding, 0, productCardConfig.horizontalPadding, 0)
        smoothScrollToPosition(0)

        val lifecycleOwner = findViewTreeLifecycleOwner() ?: throw IllegalStateException("Cannot find LifecycleOwner")
        lifecycleOwner.lifecycleScope.launch {
            // A null or empty selection leaves the current list in place; otherwise the products
            // are replaced, with hidden ones filtered out again.
            shoppingSharedViewModel.selection.collect { selection ->
                val updatedProducts: List<Product> = selection?.products ?: emptyList()
                if (updatedProducts.isNotEmpty()) {
                    this@HighlightProductsViewForVideoV1.products =
                        updatedProducts.filterNot { product -> product.hidden == true }
                    productCardsAdapter.submitList(
                        getProductItems(this@HighlightProductsViewForVideoV1.products, theme, productCardsOptions) {
                            shoppingSharedViewModel.onProductClick(it)
                        },
                    )
                }
            }
        }

        // Scrolls to a card only when accessibility focus lands on a position different from the
        // last one, so repeated focus events do not restart the scroll.
        productCardsAdapter.setOnAccessibilityFocusListener { _, position ->
            if (latestScrolledViewIndex != position) {
                latestScrolledViewIndex = position
                smoothScrollToPosition(position)
            }
        }
    }

    /**
     * On down and move the parent is told not to intercept, so ancestors do not take the
     * horizontal drag. Any other action, or a null event, passes false and lets them intercept
     * again.
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        parent.requestDisallowInterceptTouchEvent(e?.action == MotionEvent.ACTION_MOVE || e?.action == MotionEvent.ACTION_DOWN)
        return super.onInterceptTouchEvent(e)
    }

    /**
     * Maps the visible positions to ids through the adapter's current list, then reports only ids
     * not yet tracked. For example, positions {0, 1} with ids a and b, where a is tracked, give
     * one event for b, and b is then added. Ids without a matching product are still marked as
     * tracked.
     */
    private fun sendImpressionsIfNew(impressionItemPositions: Set<Int>) {
        val impressionProductsIds = impressionItemPositions.map { position ->
            (adapter as HighlightProductsAdapterForVideoV1).currentList[position].productId
        }
        val newProductsIds = impressionProductsIds.filter { !trackedImpressions.contains(it) }

        if (newProductsIds.isNotEmpty()) {
            val newProducts = newProductsIds.mapNotNull { productId ->
                products.firstOrNull { it.id == productId }
            }
            newProducts.forEach { product ->
                shoppingSharedViewModel.track(ShoppingTrackingEvent.ProductCardImpression(product))
            }
            trackedImpressions.addAll(newProductsIds)
        }
    }

    /**
     * The tracker calls back with the positions it judges seen according to the threshold and
     * duration given at creation.
     */
    private fun setupImpressionsTracking() {
        recyclerViewItemsImpressionsTracker.init(
            recyclerView = this,
        ) { sendImpressionsIfNew(it) }
    }

    /**
     * Card height is capped by getMaxCardHeight. On a 2400 px display with no bottom padding the
     * cap is 0.22 * 2400 = 528, so a configured height of 700 becomes 528, while 400 stays 400.
     */
    private fun getProductCardsAdapter(productCardConfig: ProductCardConfig): HighlightProductsAdapterForVideoV1 {
        val maxCardHeight = if (productCardConfig.cardHeight > getMaxCardHeight()) {
            getMaxCardHeight().toInt()
        } else {
            productCardConfig.cardHeight
        }
        return HighlightProductsAdapterForVideoV1(
            imageLoader = scope.provideOrNull(createKey("", ImageLoader::class.java), ParametersHolder())
                ?: throw IllegalStateException("No value found for type " + ImageLoader::class.java),
            cardWidth = productCardConfig.cardWidth,
            cardHeight = maxCardHeight,
            customViewProvider = productCardConfig.fwProductCardViewProvider,
            videoInfo = videoInfo,
        )
    }

    /**
     * Detaching the snap helper lets a programmatic scroll run without being snapped back.
     */
    private fun disableSnap() {
        pagerSnapHelper.attachToRecyclerView(null)
    }

    private fun enableSnap() {
        pagerSnapHelper.attachToRecyclerView(this)
    }

    /**
     * Scrolls only one step from the first visible position toward the target, not to the target
     * itself. With first = 3 and newPosition = 5 it scrolls to 4; when they are equal, nothing
     * scrolls.
     */
    private fun centerItemAt(newPosition: Int) {
        val first = horizontalLayoutManager.findFirstVisibleItemPosition()
        val jump = when {
            newPosition < first -> first - 1
            newPosition > first -> first + 1
            else -> return
        }
        smoothScrollToPosition(jump)
    }

    /**
     * Snapping is switched off while the scroll is started and switched back on right after the
     * call returns.
     */
    private fun centerClickedItem(newPosition: Int) {
        disableSnap()
        centerItemAt(newPosition)
        enableSnap()
    }

    /**
     * Produces one card item per product, in the same order, with the item type chosen by the
     * options variant.
     */
    internal fun getProductItems(
        products: List<Product>,
        theme: ShoppingTheme,
        productCardOptions: ProductCardsOptions,
        itemClick: (Product) -> Unit,
    ): List<ProductCardItem> {
        return products.map { product ->
            when (productCardOptions) {
                is ProductCardsOptions.Default -> {
                    product.toProductCardItemDefault(productCardOptions, theme, itemClick)
                }
                is ProductCardsOptions.Custom -> {
                    product.toProductCardItemCustom(itemClick)
                }
            }
        }
    }

    /**
     * Portrait returns the width and landscape the height; any other orientation falls back to the
     * smaller of the two.
     */
    @SuppressLint("InternalInsetResource")
    private fun getScreenDimension(context: Context): Int =
        when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> context.resources.displayMetrics.widthPixels
            Configuration.ORIENTATION_LANDSCAPE -> context.resources.displayMetrics.heightPixels
            else -> min(
                context.resources.displayMetrics.widthPixels,
                context.resources.displayMetrics.heightPixels,
            )
        }

    /**
     * Custom getters read the options on every access. The Default branch computes the card width
     * once, when the config is created.
     */
    private fun getProductCardConfig(productCardOptions: ProductCardsOptions) =
        if (productCardOptions is ProductCardsOptions.Custom) {
            object : ProductCardConfig {
                override val horizontalPadding: Int
                    get() = productCardOptions.cardViewStartEndPadding

                override val cardWidth: Int
                    get() = productCardOptions.widthPx

                override val cardHeight: Int
                    get() = productCardOptions.heightPx

                override val fwProductCardViewProvider: (() -> FwProductCardView)?
                    get() = productCardOptions.customViewProvider

                override val spaceBetweenItems: Int
                    get() = productCardOptions.spaceBetweenItems
            }
        } else {
            // For example, 1080 * 0.6 = 648 px wide, and cardHeight then gives 648 * 0.4 = 259 px.
            val productCardWidth = (getScreenDimension(context) * ITEM_WIDTH_RATIO).toInt()
            val screenOrientation = context.resources.configuration.orientation
            object : ProductCardConfig {
                override val horizontalPadding: Int
                    get() = getDefaultHorizontalPadding(screenOrientation == Configuration.ORIENTATION_PORTRAIT)

                override val cardWidth: Int
                    get() = productCardWidth

                override val cardHeight: Int
                    get() = (cardWidth * ITEM_HEIGHT_RATIO).toInt()

                override val fwProductCardViewProvider: (() -> FwProductCardView)?
                    get() = null

                override val spaceBetweenItems: Int
                    get() = DEFAULT_SPACE_BETWEEN_ITEMS_DP.toFloat().dpToPx(context)

            }
        }

    /**
     * Pads by half the screen minus half the card width, using the short side in portrait and the
     * long side in landscape. On a 2400 x 1080 screen in landscape the card is 648 px and the
     * padding is 1200 - 324 = 876 px.
     */
    private fun getDefaultHorizontalPadding(
        isPortrait: Boolean,
    ): Int {
        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        val smallestDimension = min(screenWidth, screenHeight)
        val greatestDimension = max(screenWidth, screenHeight)
        val cardWidth = (smallestDimension * ITEM_WIDTH_RATIO).toInt()
        return if (isPortrait) {
            smallestDimension / 2 - cardWidth / 2
        } else {
            greatestDimension / 2 - cardWidth / 2
        }
    }

    /**
     * A missing id, price or CTA falls back to NOT_AVAILABLE. The price shows only when the
     * product does not hide it and the options allow it. A click first scrolls toward the card's
     * position and then forwards the product.
     */
    private fun Product.toProductCardItemDefault(
        productCardsOptions: ProductCardsOptions.Default,
        theme: ShoppingTheme,
        onItemClick: (Product) -> Unit,
    ): ProductCardItem {
        val ctaText = toProductCTALabel(this, productCardsOptions)
        val cornerRadius =
            productCardsOptions.cornerRadius ?: ProductCardsOptions.Default.DEFAULT_CORNER_RADIUS_DP
        // Price and original price labels are built for the current locale.
        val priceLabels = getPriceLabelsForVideo(localeProvider.locale)
        return ProductCardItemDefault(
            productId = id ?: NOT_AVAILABLE,
            productName = name,
            productImageUrl = mainProductImage?.url,
            priceLabel = priceLabels.price ?: NOT_AVAILABLE,
            originalPriceLabel = priceLabels.originalPrice,
            ctaLabel = ctaText ?: NOT_AVAILABLE,
            isCtaVisible = productCardsOptions.isCtaVisible,
            isPriceVisible = !hidePrice && productCardsOptions.isPriceVisible,
            onItemClick = { position ->
                centerClickedItem(position)
                onItemClick(this)
            },
            themedResources = ProductCardItemDefault.getThemedResources(theme == ShoppingTheme.DARK),
            cornerRadius = cornerRadius,
            width = productCardsOptions.width,
            height = productCardsOptions.height,
            backgroundColor = productCardsOptions.backgroundColor,
            iconConfiguration = productCardsOptions.iconConfiguration,
            nameLabel = productCardsOptions.nameLabel,
            ctaButtonStyle = productCardsOptions.ctaButtonStyle,
            priceConfiguration = productCardsOptions.priceConfiguration,
        )
    }

    /**
     * The translated CTA is used only when both the custom title and its translation are
     * non-empty; the custom title itself is never shown. Otherwise the string resource is picked
     * from ctaButtonText.
     */
    private fun toProductCTALabel(
        product: Product,
        productCardsOptions: ProductCardsOptions.Default,
    ): String? {
        return product.customCTATitle?.takeIf { it.isNotEmpty() }?.let {
            product.customCTATitleTranslation?.takeIf { translation -> translation.isNotEmpty() }
        } ?: run {
            if (productCardsOptions.ctaButtonText == ProductCardsOptions.Text.SHOP_NOW) {
                context.getString(R.string.fw_shopping__shop_now)
            } else {
                context.getString(R.string.fw_shopping__buy_now)
            }
        }
    }

    /**
     * The click maps the adapter position back into products, so this relies on the submitted list
     * keeping the same order as products.
     */
    private fun Product.toProductCardItemCustom(
        onItemClick: (Product) -> Unit,
    ): ProductCardItemCustom {
        return ProductCardItemCustom(
            productCardDetails = toProductData(),
            onItemClick = {
                onItemClick(products[it])
            },
        )
    }

    /**
     * The selected unit is the first unit marked available; with none, the unit id falls back to
     * an empty string and both prices are null.
     */
    private fun Product.toProductData(): ProductCardDetails {
        fun Money?.toPrice(): Price {
            return Price(amount = this?.amount, currencyCode = this?.currencyCode.toString())
        }

        val selectedUnit = units.find { it.isAvailable == true }
        return ProductCardDetails(
            productId = id ?: "",
            unitId = selectedUnit?.id ?: "",
            units = units.map {
                UnitDetails(
                    id = it.id,
                    price = it.price.toPrice(),
                    originalPrice = it.originalPrice.toPrice(),
                )
            },
            productImageUrl = mainProductImage?.url,
            productTitle = name,
            price = selectedUnit?.price?.toPrice(),
            originalPrice = selectedUnit?.originalPrice?.toPrice(),
            description = description ?: "",
            isAvailable = isAvailable,
        )
    }

    /**
     * Uses the system display height, not this view's context, reduced by the bottom padding.
     */
    private fun getMaxCardHeight(): Float {
        val displayHeight: Int = Resources.getSystem().displayMetrics.heightPixels
        return displayHeight * SAFE_AREA_HEIGHT_RATIO - paddingBottom
    }

    /**
     * Releases the impressions tracker when the DI scope is unbound.
     */
    override fun onScopeUnBinding() {
        recyclerViewItemsImpressionsTracker.destroy()
    }

    /**
     * Both option types get the Default padding formula here. Orientations other than portrait and
     * landscape keep the current padding, and the list then scrolls back to the first card.
     */
    fun onScreenOrientationChanged(newConfig: Configuration) {
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                setPadding(getDefaultHorizontalPadding(false), 0, getDefaultHorizontalPadding(false), 0)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                setPadding(getDefaultHorizontalPadding(true), 0, getDefaultHorizontalPadding(true), 0)
            }
        }
        smoothScrollToPosition(0)
    }

    /**
     * Hiding clears the tracked ids, so cards seen again after the view comes back are reported
     * again.
     */
    fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            recyclerViewItemsImpressionsTracker.scheduleImpressionsCheck()
        } else {
            trackedImpressions.clear()
            recyclerViewItemsImpressionsTracker.cancelImpressionsCheck()
        }
    }

    /**
     * Card geometry shared by init, the adapter and the padding setup; all sizes are in pixels.
     */
    interface ProductCardConfig {
        val horizontalPadding: Int
        val cardWidth: Int
        val cardHeight: Int

        val fwProductCardViewProvider: (() -> FwProductCardView)?
        val spaceBetweenItems: Int
    }

    companion object {
        /**
         * Fraction of the display height that a card may take up at most.
         */
        private const val SAFE_AREA_HEIGHT_RATIO = 0.22F
        private const val ITEM_WIDTH_RATIO = 0.6F
        private const val ITEM_HEIGHT_RATIO = 0.4F

        private const val DEFAULT_SPACE_BETWEEN_ITEMS_DP = 16

        private const val IMPRESSION_DURATION_MILLIS = 1000L
        private const val IMPRESSION_VISIBILITY_PERCENTAGE = 100
        private const val NOT_AVAILABLE = ""
    }
}
