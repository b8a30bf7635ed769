/*
 * Shows floating heart reactions: a tap goes to HeartViewModel, and each count its heartsFlow
 * emits becomes count × 4 animated heart ImageViews. init must run after the view is attached,
 * because it needs the view tree's lifecycle owner, binds DI before the lazy view model is first
 * touched, and sets the scene size that every random path depends on. Each heart is cloned from
 * the layout's template image and moves along a random cubic Bézier path while it expands,
 * rotates, shrinks and fades, then it is removed. In debug mode the paths are drawn on an overlay
 * instead of hearts.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.heart.presentation

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewHeartBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * A view that displays and animates heart reactions when users tap it.
 *
 *
 * ## Features
 * - **Animated hearts**: Generates animated hearts with curved trajectories.
 * - **Randomization**: Each heart has unique rotation, opacity, and path.
 * - **Debug mode**: Draws the generated paths instead of hearts.
 *
 * ## Animation phases:
 * 1. Upward movement with random curved path
 * 2. Expansion with slight random rotation (up to 20 degrees)
 * 3. Shrink and fade out
 *
 * ## Usage:
 * 1. Include the HeartView in your layout.
 * 2. Initialize with required dimensions
 * 3. Animation triggers on click
 */
internal class HeartView :
    FrameLayout,
    ViewScopeComponent {

    @Suppress("Unused")
    constructor(context: Context) : super(context)

    @Suppress("Unused")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override val view: View = this
    override val scope: DiScope = EmptyScope()

    /**
     * Scene size in pixels, set by init. Random offsets are drawn from these values, so the width
     * must be at least 2, or Random.nextInt(0, 0) throws.
     */
    internal var sceneWidth = 0f
    internal var sceneHeight = 0f
    private var isRtl = false
    private var debugMode = false
    /**
     * Sign and scale of the horizontal drift: in LTR the offsets are negated so hearts drift left,
     * and in RTL they are scaled by 1.2 and drift right.
     */
    private val rtlFactor get() = if (isRtl) RTL_FACTOR else LTR_FACTOR

    private val viewModel: HeartViewModel by lazyViewModel()
    private val binding: FwLivestreamPlayerViewHeartBinding =
        FwLivestreamPlayerViewHeartBinding.inflate(LayoutInflater.from(context), this, true)

    private val heartImage = binding.heartImage
    /**
     * Created on first use, which init reaches only after the scene size is set, so the overlay
     * covers the whole scene.
     */
    private val debugPathView: DebugPathView by lazy {
        DebugPathView(context).apply {
            layoutParams = LayoutParams(sceneWidth.toInt(), sceneHeight.toInt())
            setBackgroundColor(DEBUG_VIEW_BACKGROUND)
        }
    }

    fun init(params: Params, onHeartSent: () -> Unit) {
        // Throws IllegalStateException when the view is not attached to a tree that has a
        // lifecycle owner.
        val lifecycleOwner = this.findViewTreeLifecycleOwner() ?: error("Cannot find LifecycleOwner")
        bindDiToViewLifecycle() // binding is required for ViewModel
        isRtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        sceneWidth = params.sceneWidth.toFloat()
        sceneHeight = params.sceneHeight.toFloat()
        debugMode = params.debugMode
        if (debugMode) addView(debugPathView)
        setOnClickListener {
            viewModel.onHeartClick(onHeartSent)
        }

        // Collection lasts as long as the owner's lifecycleScope. Each emitted count is handled to
        // completion, including its delays, before the next one is taken.
        lifecycleOwner.lifecycleScope.launch {
            viewModel.heartsFlow.collect {
                startHeartAnimation(it)
            }
        }
    }

    /**
     * Runs for 30% of ANIMATION_DURATION (300 ms). Rotation is drawn from -20 until 20, so it
     * falls in -20..19 degrees, while the scale grows to 1.2. Its end action chains the fade
     * phase, so the two phases together match the 1000 ms flight.
     */
    private fun animateFirstPhase(image: ImageView) {
        val randomRotation = Random.nextInt(ROTATION_ANGEL_MIN, ROTATION_ANGEL_MAX).toFloat()
        image.animate()
            .rotation(randomRotation)
            .scaleX(EXPAND_PERCENTAGE)
            .scaleY(EXPAND_PERCENTAGE)
            .setDuration((ANIMATION_FIRST_PHASE_TIME_FACTOR * ANIMATION_DURATION).toLong())
            .withEndAction { animateSecondPhase(image) }
    }

    /**
     * Feeds the path's x and y into TRANSLATION_X and TRANSLATION_Y over 1000 ms, running in
     * parallel with the scale and fade phases.
     */
    private fun animateFlying(image: ImageView, animationPath: Path) {
        ObjectAnimator.ofFloat(
            image,
            View.TRANSLATION_X,
            View.TRANSLATION_Y,
            animationPath
        ).also {
            it.duration = ANIMATION_DURATION
            it.start()
        }
    }

    /**
     * Takes the remaining 700 ms, fading to transparent and shrinking to half size. It then
     * removes the clone so that finished hearts do not pile up as children.
     */
    private fun animateSecondPhase(image: ImageView) {
        image.animate()
            .alpha(0f)
            .scaleX(SHRINK_PERCENTAGE)
            .scaleY(SHRINK_PERCENTAGE)
            .setDuration(((1 - ANIMATION_FIRST_PHASE_TIME_FACTOR) * ANIMATION_DURATION).toLong())
            .withEndAction { removeView(image) }
    }

    /**
     * Starts at a random opacity in [0.5, 1.0) and reuses the template's layout params, so each
     * clone is placed where the template image sits.
     */
    private fun cloneHeart(): ImageView {
        val randomAlpha = Random.nextDouble(HEART_INIT_ALPHA_MIN, HEART_INIT_ALPHA_MAX)
        val layoutParams = heartImage.layoutParams
        return ImageView(context).apply {
            setLayoutParams(layoutParams)
            setImageResource(R.drawable.fw_livestream_player__ic_heart)
            alpha = randomAlpha.toFloat()
        }
    }

    /**
     * Iterates through all parents of the view and disables clipping
     */
    private fun disableAllParentsClip(view: View) {
        // Walking up to the root lets hearts fly beyond this view's bounds without being cut off
        // by any ancestor.
        var pv: View = view
        if (pv.parent == null) return
        while (pv.parent is ViewGroup) {
            pv = pv.parent as ViewGroup
            pv.clipChildren = false
            pv.clipToPadding = false
        }
    }

    private fun generateHeart() {
        val animationPath = getRandomAnimationPath()
        // In debug mode only the path is recorded, and no heart view is created.
        if (debugMode) {
            debugPathView.addPath(animationPath)
        } else {
            val newHeart = cloneHeart()
            addView(newHeart)
            animateFlying(newHeart, animationPath)
            animateFirstPhase(newHeart)
        }
    }

    private fun getRandomAnimationPath(): Path {
        // The start is the template's position minus the start and top padding.
        val startX = heartImage.x - paddingStart
        val startY = heartImage.y - paddingTop

        // Example in LTR with sceneWidth 400, sceneHeight 800, and the template at (100, 700) with
        // no padding and height 50: ctrl1X is 100 minus 0..399. Both control points get y 300,
        // because CURVE_HEIGHT_START is 0.5.
        val ctrl1X = startX + rtlFactor * Random.nextInt(0, (CURVE_WIDTH_FACTOR * sceneWidth).toInt())
        val ctrl1Y = startY - (CURVE_HEIGHT_START * sceneHeight).toInt()

        val ctrl2X = startX + rtlFactor * Random.nextInt(0, (CURVE_WIDTH_FACTOR * sceneWidth).toInt())
        val ctrl2Y = startY - ((1 - CURVE_HEIGHT_START) * sceneHeight).toInt()

        // End x stays within half the width, which is 100 minus 0..199 in the example. endY is 700
        // - 800 + 50 = -50, so the path rises by the scene height less one heart height.
        val endX = startX + rtlFactor * Random.nextInt(0, (CURVE_END_FACTOR * sceneWidth).toInt())
        val endY = startY - sceneHeight + heartImage.height

        return Path().apply {
            moveTo(startX, startY)
            cubicTo(ctrl1X, ctrl1Y, ctrl2X, ctrl2Y, endX, endY)
        }
    }

    private suspend fun startHeartAnimation(count: Int) {
        disableAllParentsClip(heartImage)
        // Each unit of count yields four hearts, spaced by random pauses of 50 to 299 ms.
        repeat(count * HEARTS_PER_CLICK) {
            generateHeart()
            delay(Random.nextLong(HEART_GENERATION_DELAY_MIN, HEART_GENERATION_DELAY_MAX))
        }
        // Debug paths are cleared only after the whole batch has been generated.
        if (debugMode) {
            debugPathView.clear()
        }
    }

    /**
     * Pixel size of the area the hearts fly through. debugMode replaces the hearts with drawn
     * paths.
     */
    data class Params(
        val sceneWidth: Int,
        val sceneHeight: Int,
        val debugMode: Boolean = false,
    )

    private class DebugPathView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : View(context, attrs) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = DEBUG_VIEW_PATH_WIDTH
            color = DEBUG_VIEW_PATH_COLOR
        }
        /**
         * Paths accumulate until clear is called, and all of them are redrawn on every draw pass.
         */
        private val paths = mutableListOf<Path>()

        fun addPath(path: Path) {
            paths.add(path)
            invalidate()
        }

        fun clear() {
            paths.clear()
            invalidate()
        }

        override fun draw(canvas: Canvas) {
            // super.draw paints the background first, so the paths appear on top of it.
            super.draw(canvas)
            paths.forEach {
                canvas.drawPath(it, paint)
            }
        }
    }

    private companion object {
        private const val RTL_FACTOR = 1.2f
        private const val LTR_FACTOR = -1f

        private const val HEARTS_PER_CLICK = 4

        private const val EXPAND_PERCENTAGE = 1.2f
        private const val SHRINK_PERCENTAGE = 0.5f
        private const val ANIMATION_DURATION = 1000L
        private const val ANIMATION_FIRST_PHASE_TIME_FACTOR = 0.3f

        private const val ROTATION_ANGEL_MAX = 20
        private const val ROTATION_ANGEL_MIN = -20

        private const val HEART_GENERATION_DELAY_MIN = 50L
        private const val HEART_GENERATION_DELAY_MAX = 300L

        private const val HEART_INIT_ALPHA_MIN = 0.5
        private const val HEART_INIT_ALPHA_MAX = 1.0

        private const val CURVE_WIDTH_FACTOR = 1f
        private const val CURVE_HEIGHT_START = 0.5f
        private const val CURVE_END_FACTOR = 0.5f

        private const val DEBUG_VIEW_BACKGROUND = 0x3300FF00
        private const val DEBUG_VIEW_PATH_COLOR = 0x33FF0000
        private const val DEBUG_VIEW_PATH_WIDTH = 4f
    }
}
