/*
 * A vertical RecyclerView for use inside a bottom sheet that reports overscroll at its edges and
 * asks to expand the sheet. It can trigger that request in two ways: by dragging upward past the
 * bottom, or by a downward fling that comes to rest at the end. Touch and scroll listeners are
 * installed only while the view is attached to a window. Callers supply the overscroll listener, a
 * sheet-state provider and an expand callback, and can clear all three together.
 */
package com.zendevia.shopping.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

@SuppressLint("ClickableViewAccessibility")
/**
 * Vertical scrollable recycler view for bottom sheet
 */
internal open class NestedScrollableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    companion object {

        /**
         * The threshold is measured in raw screen pixels of accumulated upward finger travel.
         */
        private const val EXPAND_TRIGGER_THRESHOLD = 30F
        private const val DIRECTION_UP = -1
        private const val DIRECTION_DOWN = 1
    }

    /**
     * The value -1 marks "no gesture yet". It is replaced on ACTION_DOWN.
     */
    private var lastY: Float = -1f
    private var accumulatedOverscrollY = 0F
    private var overscrollListener: OverscrollListener? = null
    /**
     * This is set while a downward fling is settling and consumed when scrolling goes idle.
     */
    private var wasFlingingToBottom = false
    private var bottomSheetStateProvider: (() -> Int)? = null
    private var onExpandBottomSheetListener: (() -> Unit)? = null

    init {
        isNestedScrollingEnabled = true
    }

    private val scrollListener = object : OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                SCROLL_STATE_IDLE -> {
                    // Only a fling that reached the end counts, so a fling that stops short of the
                    // bottom does not expand the sheet.
                    if (wasFlingingToBottom && !canScrollVertically(DIRECTION_DOWN)) {
                        tryExpandBottomSheet()
                    }
                }

                SCROLL_STATE_DRAGGING -> Unit

                else -> return
            }
            wasFlingingToBottom = false
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // A positive dy during SETTLING means a fling is moving the content toward the end.
            if (dy > 0 && scrollState == SCROLL_STATE_SETTLING) {
                wasFlingingToBottom = true
            }
        }
    }

    private val touchListener = View.OnTouchListener { _, event ->
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.rawY
                accumulatedOverscrollY = 0F
                // Each branch returns false so RecyclerView still receives the event and scrolls
                // normally.
                return@OnTouchListener false
            }

            MotionEvent.ACTION_MOVE -> {
                handleTouchMove(event.rawY)
                return@OnTouchListener false
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                accumulatedOverscrollY = 0F
            }
        }
        false
    }

    private fun handleTouchMove(currentY: Float) {
        // A positive deltaY means the finger moved down the screen.
        val deltaY = currentY - lastY
        lastY = currentY

        val isScrollingDown = deltaY > 0
        val isScrollingUp = deltaY < 0
        val isAtTop = !canScrollVertically(DIRECTION_UP)
        val isAtBottom = !canScrollVertically(DIRECTION_DOWN)

        when {
            isScrollingDown && isAtTop -> {
                overscrollListener?.onTopOverscroll()
                accumulatedOverscrollY = 0F
            }

            isScrollingUp && isAtBottom -> {
                overscrollListener?.onBottomOverscroll()
                // Subtracting a negative delta adds the upward distance. For example, moves of
                // -12, -10 and -10 total 12, 22 and then 32, which is above 30, so the expand
                // request fires on the third move and the total restarts.
                accumulatedOverscrollY -= deltaY
                if (accumulatedOverscrollY > EXPAND_TRIGGER_THRESHOLD) {
                    tryExpandBottomSheet()
                    accumulatedOverscrollY = 0F
                }
            }

            else -> {
                // Any move away from an edge clears the total, so the upward travel has to be
                // continuous at the bottom.
                accumulatedOverscrollY = 0F
            }
        }
    }

    private fun resetInternalState() {
        lastY = -1f
        accumulatedOverscrollY = 0F
        wasFlingingToBottom = false
    }

    private fun tryExpandBottomSheet() {
        // A null provider gives null, which never matches, so nothing expands until a provider is
        // set.
        val state = bottomSheetStateProvider?.invoke()
        // 6 is the half-expanded bottom sheet state
        if (state == 6) {
            onExpandBottomSheetListener?.invoke()
        }
    }

    /**
     * The three callbacks are cleared here. The touch and scroll listeners stay, and they are
     * removed only on detach.
     */
    fun clearListeners() {
        overscrollListener = null
        onExpandBottomSheetListener = null
        bottomSheetStateProvider = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setOnTouchListener(touchListener)
        addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        setOnTouchListener(null)
        // Listeners are removed before super, mirroring the order used on attach.
        removeOnScrollListener(scrollListener)
        super.onDetachedFromWindow()
    }

    interface OverscrollListener {
        fun onBottomOverscroll()
        fun onTopOverscroll()
    }

    fun removeOverScrollListener() {
        this.overscrollListener = null
    }

    fun resetState() {
        resetInternalState()
        // The scroll is posted to the view's message queue, so it runs after the current event is
        // handled rather than inside it.
        post { scrollToPosition(0) }
    }

    fun setBottomSheetStateProvider(provider: () -> Int) {
        this.bottomSheetStateProvider = provider
    }

    fun setOnExpandBottomSheetListener(listener: () -> Unit) {
        this.onExpandBottomSheetListener = listener
    }

    fun setOverScrollListener(listener: OverscrollListener) {
        this.overscrollListener = listener
    }
}
