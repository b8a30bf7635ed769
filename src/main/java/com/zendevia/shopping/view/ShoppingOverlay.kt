package com.zendevia.shopping.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.product.Product
import com.zendevia.shopping.ShoppingTrackingEvent
import com.zendevia.shopping.internal.ProductPagerAdapter
import com.zendevia.shopping.internal.buildAttributesSelection
import com.zendevia.shopping.internal.toProductPayload
import com.zendevia.shopping.internal.bottomsheet.ShoppingBottomSheet
import com.zendevia.shopping.internal.bottomsheet.ShoppingBottomSheetListener
import kotlinx.coroutines.flow.update

class ShoppingOverlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ShoppingBottomSheetListener {

    private var onShownAction: (() -> Unit)? = null

    private var onDismissedAction: (() -> Unit)? = null

    /**
     * The shown action fires only when the sheet reaches the expanded state, not when it is added
     * or made visible.
     */
    private val shoppingBottomSheet =
        ShoppingBottomSheet(context).apply {
            listener =
                object : ShoppingBottomSheetListener {
                    override fun onStateChanged(newState: Int) {}

                    override fun onSlideToExpand() {}
                    override fun onSlideFromExpand() {}

                    override fun onExpanded() {
                        onShownAction?.invoke()
                    }

                    override fun onCollapsed() {}

                    override fun onDismissed() {
                        onDismissedAction?.invoke()
                    }

                    override fun onTouchOutside() {}

                    override fun onClose() = hide()
                }

            visibility = View.INVISIBLE
        }

    init {
        // A non-clickable frame does not consume touches outside the sheet, so they reach the
        // views underneath.
        isClickable = false
        addView(shoppingBottomSheet)
    }

    /**
     * Set on shopping event listener
     *
     * @param onShoppingEventListener Invoked when shopping activities occur
     */
    fun setOnShoppingEventListener(onShoppingEventListener: (ShoppingTrackingEvent) -> Unit) {
        shoppingBottomSheet.onShoppingEventListener = onShoppingEventListener
    }

    /**
     * Set on shown listener
     *
     * @param onShown A lambda function invoked when a ShoppingOverlay is shown.
     */
    fun setOnShownListener(onShown: () -> Unit) {
        onShownAction = onShown
    }

    /**
     * Set on dismissed listener
     *
     * @param onDismiss A lambda function invoked when a ShoppingOverlay is dismissed. The provided
     * function takes no arguments and does not return a value.
     */
    fun setOnDismissListener(onDismiss: () -> Unit) {
        onDismissedAction = onDismiss
    }

    /**
     * Set parent scope id
     *
     * @param parentScopeId Scope id of the parent
     */
    fun setParentScopeId(parentScopeId: String) {
        shoppingBottomSheet.setParentScopeId(parentScopeId)
    }

    /**
     * Prepare
     *
     * @param feedElement feed data
     * @param products     list of products to display
     * @param productKeyMoments optional list of key moments which products are available
     * @param parentLifecycle   parent lifecycle associated with the view
     * @param fragmentManager   parent fragment manager
     */
    internal fun prepare(
        feedElement: FeedElement,
        products: List<Product>,
        productKeyMoments: List<ProductKeyMoment> = listOf(),
        parentLifecycle: Lifecycle,
        fragmentManager: FragmentManager
    ) {
        shoppingBottomSheet.initialize(
            feedElement = feedElement,
            products = products,
            keyMoments = productKeyMoments,
            lifecycle = parentLifecycle,
            childFragmentManager = fragmentManager
        )
    }

    /**
     * Open product list
     */
    fun openProductList() {
        val sharedViewModel = shoppingBottomSheet.sharedViewModel
        // A tracking event is sent only when a selection exists; the sheet expands either way.
        sharedViewModel.selection.value?.let { selection ->
            sharedViewModel.track(ShoppingTrackingEvent.ClickShoppingBag(selection.toProductPayload()))
        }
        shoppingBottomSheet.show()
    }

    /**
     * Hide BottomSheet
     */
    fun hide() {
        // Does nothing while the sheet has no behavior.
        shoppingBottomSheet.behavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Component destroy
     */
    fun destroy() {
        shoppingBottomSheet.release()
    }

    fun onFragmentAspectRatioChanged(aspectRatio: Float, parentWidth: Int, parentHeight: Int) {
        shoppingBottomSheet.apply {
            // A ratio of 1 caps the sheet at the full display height, e.g. a 2400 px tall display
            // gives a maxHeight of 2400. Resources.getSystem() gives the whole display's metrics,
            // not this view's window.
            val displayRatio = 1f
            // Get the screen's display metrics
            val displayMetrics = Resources.getSystem().displayMetrics

            // Calculate the new maximum height
            val newMaxHeight = (displayMetrics.heightPixels * displayRatio).toInt()

            // Set the maximum height for the items list
            behavior?.maxHeight = newMaxHeight

            // Stored for pages created later; pages that already exist are resized below.
            pageRatio = aspectRatio
            pageWidth = parentWidth
            pageHeight = parentHeight

            // Update existing views with new size profiles
            try {
                // If the adapter is not a ProductPagerAdapter nothing is resized, and any
                // exception is swallowed so a resize never fails the caller.
                binding.bottomSheetPager.adapter?.let { adapter ->
                    (adapter as? ProductPagerAdapter)?.updatePageSize(
                        aspectRatio,
                        parentWidth,
                        parentHeight
                    )
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Handles the back button click.
     *
     * @param isSendingTracking Flag to send event
     */
    fun backButtonPressed(isSendingTracking: Boolean = true) {
        shoppingBottomSheet.viewModel.onBackButtonPressed(isSendingTracking)
    }

    fun updateProducts(products: List<Product>) {
        // Does nothing while there is no selection. The selected product is swapped for the entry
        // with the same internalId in the new list, or kept as is when the list has no such entry.
        shoppingBottomSheet.sharedViewModel.mutableSelection.update { selection ->
            selection?.let { current ->
                val selectedProduct =
                    products.firstOrNull { it.internalId == current.product.internalId }
                        ?: current.product
                // Attributes are rebuilt from the selected product; an earlier non-empty choice
                // for an attribute with the same name is carried over, otherwise the built default
                // stays.
                val attributes = selectedProduct.buildAttributesSelection().map { attribute ->
                    val previous = current.attributes.firstOrNull { it.name == attribute.name }
                    // Keep the value already picked for this attribute
                    if (!previous?.selectedValue.isNullOrEmpty()) {
                        attribute.copy(selectedValue = previous?.selectedValue)
                    } else {
                        attribute
                    }
                }
                current.copy(
                    products = products,
                    attributes = attributes,
                    product = selectedProduct
                )
            }
        }
    }

    /**
     * Request hydration
     *
     * @param product Products to hydrate
     */
    suspend fun requestHydration(product: List<Product>): List<Product> =
        shoppingBottomSheet.sharedViewModel.hydrateProducts(product)

    /**
     * Highlight product
     *
     * @param productIds Ids of the products to highlight
     */
    fun highlightProduct(productIds: List<String>) {
        val sharedViewModel = shoppingBottomSheet.sharedViewModel
        // Keep the ids until a product selection is available
        if (sharedViewModel.mutableSelection.value == null) {
            sharedViewModel.pendingHighlightedProductIds = productIds
            return
        }
        // The lambda still handles null, since the selection can change between the check above
        // and this update.
        sharedViewModel.mutableSelection.update { selection ->
            selection?.let { current ->
                val products = current.products.map { product ->
                    if (productIds.contains(product.internalId)) {
                        // Highlighted products are unhidden; the others keep their isHidden value
                        // and are not hidden again.
                        product.copy(hidden = false)
                    } else {
                        product
                    }
                }
                current.copy(products = products, highlightedProductIds = productIds)
            }
        }
    }

    /**
     * Check if product hydration is enabled
     */
    fun isProductHydrationEnabled(): Boolean =
        shoppingBottomSheet.sharedViewModel.shoppingImpl.onProductHydrationListener != null

    /**
     * Select a product and show its details
     *
     * @param [product] a product to select
     */
    fun onProductCardClicked(product: Product) {
        shoppingBottomSheet.sharedViewModel.selectProduct(product)
        shoppingBottomSheet.show()
    }

    override fun onStateChanged(newState: Int) {}

    override fun onSlideToExpand() {}

    override fun onSlideFromExpand() {}

    override fun onExpanded() {}

    override fun onCollapsed() {}

    /**
     * Runs the same dismissed action as the sheet's own listener.
     */
    override fun onDismissed() {
        onDismissedAction?.invoke()
    }

    override fun onTouchOutside() {}
}
