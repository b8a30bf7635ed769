package com.quavitro.conversation.sdk.view.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter

import com.quavitro.conversation.sdk.utils.ViewUtilsKt.convertDpToPx

/**
 * Flickable [android.widget.ImageView] that only pass touch event to the [onFlickListener] object.
 * the widget needs to be clipped first.
 *
 * @see setClipHeight
 * @see setClipWidth
 * @see OnFlickableImageViewFlickListener
 * @see setOnFlickListener
 */
open class ClippedImageView
/**
 * Drag-to-dismiss image view. Vertical scrolling moves it through translationY. A fling after a
 * long enough drag animates it off screen; otherwise it snaps back on release.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Current drag direction.
     */
    enum class Direction {
        UP,

        DOWN;

        companion object {

            @JvmStatic
            fun decide(translationY: Float): Direction {
                // Zero counts as UP. Callers pass the negated translationY, so a view dragged
                // upwards (translationY <= 0) keeps going up when flung.
                return if (translationY >= 0F) UP else DOWN
            }
        }
    }

    /**
     * [GestureDetector.OnGestureListener] implementation that only manage the translationY and send
     * flick event to the [.onFlickListener].
     */
    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Will dismiss if the absolute [swipingDistance] is greater than [SCROLL_TO_FLICK_DISTANCE] dp.
         *
         * {@inheritDoc}
         */
        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // Scrolling stays disabled from the moment a secondary pointer lifts until the gesture
            // ends, so no flick starts after a multi-touch.
            if (!canScroll) return false

            // The threshold is tested on the accumulated drag, not on the fling velocity. The 200
            // dp are converted to pixels for the screen density.
            if (Math.abs(swipingDistance) > convertDpToPx(SCROLL_TO_FLICK_DISTANCE)) {
                // Twice the view height moves it fully past its own bounds. For example, a view
                // 300 px high gets a target of ±600 px.
                val endPoint = (height * 2).toFloat()

                // This is set before the animation starts, so the snapBack triggered by the same
                // ACTION_UP leaves the flying view alone.
                isFlying = true

                val dismissListener = object : ViewPropertyAnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: View) {
                        if (onFlickListener != null) {
                            onFlickListener?.onFinishFlick()
                        }

                        isFlying = false
                    }
                }

                when (Direction.decide(-this@ClippedImageView.translationY)) {
                    Direction.UP -> {
                        if (onFlickListener != null) onFlickListener?.onStartFlick()

                        val animator = ViewCompat
                            .animate(this@ClippedImageView)
                            .translationY(-endPoint)
                        animator.setDuration(DISMISS_ANIMATION_TIME)

                        animator.setListener(dismissListener)
                    }

                    Direction.DOWN -> {
                        if (onFlickListener != null) onFlickListener?.onStartFlick()

                        val animator = ViewCompat
                            .animate(this@ClippedImageView)
                            .translationY(endPoint)
                        animator.setDuration(DISMISS_ANIMATION_TIME)

                        animator.setListener(dismissListener)
                    }
                }

                return true
            }

            return false
        }

        override fun onLongPress(e: MotionEvent) { }

        /**
         * Animate the view with the distance between [event1] and [event2] if there is only
         * one pointer.
         *
         * {@inheritDoc}
         */
        override fun onScroll(
            event1: MotionEvent?,
            event2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            if (!canScroll) return false

            if (event1 != null && event2 != null) {
                // only scroll if there is one pointer
                if (event1.pointerCount <= 1 && event2.pointerCount <= 1) {
                    // Both the reference point and the distance come from event1, the down event,
                    // so diff is the offset from where the finger first touched.
                    previousPositionY = event1.y
                    val diff = event2.y - previousPositionY
                    swipingDistance += diff
                    this@ClippedImageView.translationY += diff

                    return true
                }
            }

            return false
        }
    }

    /**
     * Interface definition for a callback to be invoked when the flick animation start or finished.
     */
    interface OnFlickableImageViewFlickListener {

        /**
         * Called when the flick animation is going to start.
         */
        fun onStartFlick()

        /**
         * Called when the flick animation is ended.
         */
        fun onFinishFlick()
    }

    // Clipping rectangle applied when drawing.
    private val mClipRect = Rect()

    /**
     * Get the [GestureDetector.OnGestureListener] for our [state machine][gestureDetector].
     *
     * @return The initialize [GestureDetector.OnGestureListener]
     */
    private val newGestureListener: GestureDetector.OnGestureListener
        get() = GestureListener()

    private var canScroll = true

    private var previousPositionY: Float = 0.toFloat()

    internal var isFlying: Boolean = false

    lateinit var gestureListener: GestureDetector.OnGestureListener

    lateinit var gestureDetector: GestureDetector

    // the distance swiped, used to decide if the view have to be dismissed or snapped back
    private var swipingDistance: Float = 0.toFloat()

    private var onFlickListener: OnFlickableImageViewFlickListener? = null

    init {
        init()
    }

    fun setOnFlickListener(onFlickListener: OnFlickableImageViewFlickListener) {
        this.onFlickListener = onFlickListener
    }

    /**
     * Test if the ImageView has a non empty clipping rectangle.
     *
     * @return `true` if the clipping rectangle is not empty and differs from the ImageView's bounds
     */
    private fun hasClip(): Boolean {
        return !mClipRect.isEmpty && !hasClipEqualBounds()
    }

    /**
     * Test if the current set clipping rectangle equals ImageView's current bounds.
     *
     * @return `true` if the clipping rectangle equals the ImageView's current bounds
     */
    private fun hasClipEqualBounds(): Boolean {
        val width = width
        val height = height
        return mClipRect.width() == width && mClipRect.height() == height
    }

    /**
     * Initialize the gesture listener and the gesture detector.
     */
    private fun init() {
        gestureListener = newGestureListener

        // With a null handler, the detector uses the looper of the calling thread.
        gestureDetector = GestureDetector(context, gestureListener, null, true)
    }

    /**
     * @return true if the view is has a size set.
     */
    private val isReady: Boolean
        get() {
            // Width and height stay 0 until layout, so clip setters called before that do nothing.
            return drawable != null && width > 0 && height > 0
        }

    /**
     * Animate bound view the to it's original height if the image is not currently flying.
     */
    private fun snapBack() {
        // This is skipped while a flick animation runs, which a snap-back animation would
        // otherwise replace.
        if (isFlying) return

        val animator = ViewCompat
            .animate(this)
            .translationY(0F)

        animator.setDuration(SNAPBACK_ANIMATION_TIME)
        animator.setListener(null)
    }

    /**
     * Draw the image with the clipping rect.
     *
     * {@inheritDoc}
     */
    override fun onDraw(canvas: Canvas) {
        // Nothing is clipped until both setClipWidth and setClipHeight have run, because the
        // rectangle starts empty. A clip equal to the view size is skipped since it would change
        // nothing.
        if (hasClip()) {
            canvas.clipRect(mClipRect)
        }
        super.onDraw(canvas)
    }

    /**
     * Manage the touch event with the [.gestureDetector].
     * [MotionEvent.ACTION_DOWN] => set the [swipingDistance] to 0.
     * [MotionEvent.ACTION_POINTER_UP] => disable the scrolling.
     * [MotionEvent.ACTION_UP] / [MotionEvent.ACTION_CANCEL] => set the [swipingDistance] to
     * 0, enable the scrolling and snap back to the original state.
     *
     * {@inheritDoc}
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // This runs before the switch, so on ACTION_UP onFling still sees the full swipingDistance
        // before it is reset.
        gestureDetector.onTouchEvent(event)

        when (event.actionMasked) {

            MotionEvent.ACTION_DOWN -> swipingDistance = 0F

            MotionEvent.ACTION_POINTER_UP -> canScroll = false

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                swipingDistance = 0F
                canScroll = true
                snapBack()
            }

            else -> { }
        }

        // Every event is consumed, including ACTION_DOWN, so the rest of the gesture keeps coming
        // to this view.
        return true
    }

    /**
     * Clipping the current widget by [height].
     * In Fact, the image will be square and the current size of this widget is a lot bigger
     * than what the user want.
     * If the view is not ready, nothing is done. see [.isReady]
     *
     * @param height
     * The height of the user will to see he could be smaller than current height.
     */
    fun setClipHeight(height: Float) {
        if (!isReady) return

        val currentHeight = this.height

        // Center the clip
        val top = Math.round((currentHeight - height) / 2)
        // This is the bottom edge of the centered clip: a view height of 1000 and a clip of 600
        // give top 200 and bottom 800. Left and right keep whatever setClipWidth set.
        val halfClipHeight = Math.round(top + height)
        // Update the clip rectangle height
        mClipRect.set(mClipRect.left, top, mClipRect.right, halfClipHeight)

        // Redraw
        invalidate()
    }

    /**
     * Clipping the current widget by [width].
     * In Fact, the image will be square and the current size of this widget is a lot bigger
     * than what the user want.
     * If the view is not ready, nothing is done. see [.isReady]
     *
     * @param width
     * The width of the user will to see he could be smaller than current width.
     */
    fun setClipWidth(width: Float) {
        if (!isReady) return

        val currentWidth = getWidth()

        // Center the clip
        val left = Math.round((currentWidth - width) / 2)
        // This is the right edge of the centered clip: a view width of 800 and a clip of 600 give
        // left 100 and right 700. Top and bottom are kept.
        val halfClipWidth = Math.round(left + width)
        // Update the clip rectangle width
        mClipRect.set(left, mClipRect.top, halfClipWidth, mClipRect.bottom)

        // Redraw
        invalidate()
    }

    companion object {

        private const val SNAPBACK_ANIMATION_TIME: Long = 500

        const val SCROLL_TO_FLICK_DISTANCE = 200F

        const val DISMISS_ANIMATION_TIME: Long = 400
    }
}
