/*
 * Shows a product list inside a bottom sheet that only code can move, collapsing to zero height
 * and expanding up to a configured maximum. The constructor sets up the behavior. initialize()
 * then applies the options, image loader and max height, and wires the close button and list
 * adapter. Slide progress fades the close button and goes to an optional callback. The touch
 * overrides stop scrollable ancestors from taking gestures that begin in the list while the sheet
 * is expanded.
 */
package com.zendevia.videofeed.internal

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.common.dpToPx
import com.zendevia.common.product.Product
import com.zendevia.imageloading.ImageLoader
import com.zendevia.videofeed.OnProductClickListener
import com.zendevia.videofeed.databinding.FwVideoFeedPlayerDeckProductsViewBinding
import com.zendevia.videofeed.internal.adapters.ProductAdapter
import com.zendevia.viewoptions.ViewOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet view that displays a list of products in the player deck.
 */
internal class ProductBottomSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = FwVideoFeedPlayerDeckProductsViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val bottomSheetBehavior: BottomSheetBehavior<*>

    private val products = mutableListOf<Product>()
    
    // Height of a single product row and of the close button, in pixels
    private val productItemHeight by lazy { (105 * context.resources.displayMetrics.density).toInt() }
    private val closeButtonSize by lazy { (56 * context.resources.displayMetrics.density).toInt() }

    init {
        // BottomSheetBehavior.from throws unless bottomSheetContainer is a CoordinatorLayout child
        // carrying a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetContainer)
        bottomSheetBehavior.apply {
            // With peekHeight 0 and STATE_COLLAPSED, the collapsed sheet shows nothing. Because it
            // is neither draggable nor hideable, only code moves it, and it stays between
            // collapsed and expanded.
            peekHeight = 0
            maxHeight = 0
            expandedOffset = dpToPx(16f, context)
            isDraggable = false
            isHideable = false
            skipCollapsed = false
            state = BottomSheetBehavior.STATE_COLLAPSED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }

                // With hiding off, slideOffset runs from 0 when collapsed to 1 when expanded, so
                // the close button goes from transparent to opaque. slideOffsetCallback is read
                // only when the sheet slides, which happens after construction has assigned it.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    slideOffsetCallback(slideOffset)
                    binding.closeContainer.alpha = slideOffset
                }
            })
        }

        // Close button stays invisible until the sheet slides open
        binding.closeContainer.alpha = 0f
    }

    /**
     * Defaults to a no-op so that onSlide can call it before setSlideOffsetCallback is used.
     */
    private var slideOffsetCallback: (Float) -> Unit = {}

    /**
     * Callback for product clicks. Forwards click events to the parent component.
     */
    var onProductClickListener: OnProductClickListener = OnProductClickListener { product -> }

    fun setSlideOffsetCallback(callback: (Float) -> Unit) {
        slideOffsetCallback = callback
    }

    /**
     * Setup close button with colors and click listener.
     */
    private fun setupCloseButton(options: ViewOptions) {
        binding.close.apply {
            setOnClickListener {
                // Collapsing slides the sheet back to zero height, and onSlide fades the close
                // button out on the way.
                bottomSheetBehavior.state =
                    BottomSheetBehavior.STATE_COLLAPSED
            }
            ViewCompat.setBackgroundTintList(
                this,
                ColorStateList.valueOf(options.playerDeckProductOption.toggleBackgroundColor)
            )
            imageTintList = ColorStateList.valueOf(options.playerDeckProductOption.toggleArrowColor)
        }
    }

    /**
     * Setup RecyclerView with ProductAdapter.
     */
    private fun setupRecyclerView(options: ViewOptions, imageLoader: ImageLoader) {
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.isNestedScrollingEnabled = true
            // The lambda reads onProductClickListener on every click, so a listener assigned after
            // initialize still receives clicks.
            recyclerView.adapter = ProductAdapter(options, imageLoader) { product ->
                onProductClickListener.onProductClick(product)
            }

            // Round the RecyclerView's corners
            val cornerRadius = dpToPx(8f, context).toFloat()
            recyclerView.outlineProvider = RoundedOutlineProvider(cornerRadius)
            // Clipping to the outline keeps the list rows inside the 8dp rounded corners.
            recyclerView.clipToOutline = true

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Keep the nearest scrollable ancestor from taking over while the list is dragged
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // Disallowing interception on the nearest vertically scrollable ancestor
                        // keeps it from taking over the drag, so the list scrolls instead.
                        findScrollableParent()?.requestDisallowInterceptTouchEvent(true)
                    }
                }
            })

            // Submit products that are already held
            if (products.isNotEmpty()) {
                (recyclerView.adapter as? ProductAdapter)?.submitList(products.toList())
            }
        }
    }

    /**
     * While the sheet is expanded, keeps ancestors from intercepting a gesture
     * that starts inside the product list.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Only the down event of a gesture on the expanded sheet is examined here.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED &&
            ev.action == MotionEvent.ACTION_DOWN
        ) {
            val location = IntArray(2)
            binding.recyclerView.getLocationInWindow(location)
            val recyclerViewX = location[0]
            val recyclerViewY = location[1]

            val parentLocation = IntArray(2)
            this.getLocationInWindow(parentLocation)
            val viewX = parentLocation[0]
            val viewY = parentLocation[1]

            // ev.x and ev.y are relative to this view, so adding this view's window position and
            // subtracting the list's gives list-local coordinates. For example, with this view at
            // y=800, the list at y=900 and ev.y=150, touchY is 50.
            val touchX = ev.x + viewX - recyclerViewX
            val touchY = ev.y + viewY - recyclerViewY
            val isTouchInsideRecyclerView = touchX >= 0 &&
                    touchX <= binding.recyclerView.width &&
                    touchY >= 0 &&
                    touchY <= binding.recyclerView.height

            if (isTouchInsideRecyclerView) {
                // Disallows interception on each ancestor up to and including the first one that
                // can scroll vertically in either direction, then stops.
                var parent = this.parent
                while (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    if (parent is View && (parent.canScrollVertically(1) || parent.canScrollVertically(-1))) {
                        break
                    }
                    parent = parent.parent
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Lets ancestors intercept touches again once a gesture on the expanded sheet ends.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Repeats the same upward walk with false, so ancestors may intercept again once the
        // gesture ends or is cancelled.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            when (event.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    var parent = this.parent
                    while (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false)
                        if (parent is View && (parent.canScrollVertically(1) || parent.canScrollVertically(-1))) {
                            break
                        }
                        parent = parent.parent
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Returns the nearest ancestor that can scroll vertically, or null if there is none.
     */
    private fun findScrollableParent(): ViewParent? {
        var parent = this.parent
        while (parent != null) {
            if (parent is View && (parent.canScrollVertically(1) || parent.canScrollVertically(-1))) {
                return parent
            }
            parent = parent.parent
        }
        return null
    }

    fun setBottomSheetMaxHeight(maxHeight: Int) {
        bottomSheetBehavior.maxHeight = maxHeight

        // At density 2, a row is 210px and the close button 112px, so 3 products need 630px. With
        // maxHeight 500 only 388px are available, and the list gets 388px.
        val totalHeight = products.size * productItemHeight
        val availableHeight = maxHeight - closeButtonSize
        val expandedHeight = minOf(totalHeight, availableHeight)

        binding.recyclerView.updateLayoutParams {
            height = expandedHeight
        }
    }

    fun initialize(
        options: ViewOptions,
        imageLoader: ImageLoader,
        maxHeight: Int,
    ) {
        // Unlike setBottomSheetMaxHeight, this only sets the behavior's limits and leaves the
        // list's height unchanged.
        bottomSheetBehavior.apply {
            peekHeight = 0
            this.maxHeight = maxHeight
        }
        setupCloseButton(options)
        // Only products held at this moment are submitted. If the list is empty, nothing is
        // submitted.
        setupRecyclerView(options, imageLoader)
    }
}
