/*
 * A RecyclerView that notifies a listener whenever a finger drag continues past the top or the
 * bottom of its content. It compares each move's raw Y with the previous one and combines the
 * direction with canScrollVertically. It adds no thresholds or accumulation, so every qualifying
 * move event fires again. The touch listener is attached only while the view is in a window and
 * always returns false, which leaves normal scrolling to RecyclerView.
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
 * Recycler view that reports vertical overscroll at its top and bottom edges
 */
internal open class OverscrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    companion object {

        private const val DIRECTION_UP = -1
        private const val DIRECTION_DOWN = 1
    }

    private var lastY: Float = -1f
    private var overscrollListener: OverscrollListener? = null

    private val touchListener = View.OnTouchListener { _, event ->
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.rawY
            }

            MotionEvent.ACTION_SCROLL,
            MotionEvent.ACTION_MOVE -> {
                val y = event.rawY
                // The finger moving up the screen (lower Y) pushes the content toward its end,
                // which is why this is "scrolling down".
                val isScrollingDown = y < lastY
                val isScrollingUp = y > lastY
                // Top and bottom are exclusive per event. When the Y value is unchanged, neither
                // is reported.
                if (isScrollingUp && !canScrollVertically(DIRECTION_UP)) {
                    overscrollListener?.onTopOverscroll()
                } else if (isScrollingDown && !canScrollVertically(DIRECTION_DOWN)) {
                    overscrollListener?.onBottomOverscroll()
                }
                // Updated on every move, so each comparison uses only the latest step.
                lastY = y
            }
        }
        false
    }

    interface OverscrollListener {
        fun onBottomOverscroll()
        fun onTopOverscroll()
    }

    fun setOverScrollListener(listener: OverscrollListener) {
        this.overscrollListener = listener
    }

    fun removeOverScrollListener() {
        this.overscrollListener = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setOnTouchListener(touchListener)
    }

    override fun onDetachedFromWindow() {
        setOnTouchListener(null)
        super.onDetachedFromWindow()
    }
}
