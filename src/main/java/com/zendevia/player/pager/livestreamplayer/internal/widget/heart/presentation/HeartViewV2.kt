/*
 * Shows a heart button with a formatted count and, when the view model emits a burst, spawns
 * cloned hearts that fly up the scene along random cubic curves while rotating, growing, then
 * fading and shrinking until they are removed. Call init first, once the view has a lifecycle
 * owner: it stores the scene size, layout direction and debug flag that the path builder reads.
 * Clicks go to the view model, heartsFlow drives the bursts and uiState drives the count text and
 * its visibility. In debug mode the random paths are stroked onto an overlay instead of animating
 * hearts.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.heart.presentation

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewHeartV2Binding
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class HeartViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewScopeComponent {

    /**
     * Scene size in pixels bounds the random flight paths; init converts both values to floats.
     */
    data class Params(
        val sceneWidth: Int,
        val sceneHeight: Int,
        val debugMode: Boolean = false
    )

    override val view: View = this
    override val scope: DiScope = EmptyScope()

    private val viewModel: HeartViewModel by lazyViewModel<HeartViewModel>()

    private val binding = FwLivestreamPlayerViewHeartV2Binding
        .inflate(LayoutInflater.from(context), this)

    private val heartImage: ImageView = binding.heartImage

    /**
     * Lazy, so it reads sceneWidth and sceneHeight on first access, which happens in init only
     * after they have been set.
     */
    private val debugPathView: DebugPathView by lazy {
        DebugPathView(context).apply {
            layoutParams = LayoutParams(sceneWidth.toInt(), sceneHeight.toInt())
            setBackgroundColor(DEBUG_VIEW_BACKGROUND)
        }
    }

    /**
     * Both stay zero until init runs; a zero width makes the path builder call Random.nextInt(0,
     * 0), which throws.
     */
    private var sceneWidth: Float = 0f
    private var sceneHeight: Float = 0f

    private var isRtl = false
    private var debugMode: Boolean = false

    /**
     * Rotates to a random whole angle in [-20, 20) and scales to 1.2 over 300 ms, then chains the
     * second phase, so the two phases total 1000 ms, matching the flight duration.
     */
    private fun animateFirstPhase(image: ImageView) {
        val randomAngle = Random.nextInt(ROTATION_ANGEL_MIN, ROTATION_ANGEL_MAX).toFloat()
        image.animate().apply {
            rotation(randomAngle)
            scaleX(EXPAND_PERCENTAGE)
            scaleY(EXPAND_PERCENTAGE)
            duration = 300L
            withEndAction {
                animateSecondPhase(image)
            }
        }
    }

    /**
     * Fades out and shrinks to half size over 700 ms, then removes the clone so finished hearts
     * don't pile up as children.
     */
    private fun animateSecondPhase(image: ImageView) {
        image.animate().apply {
            alpha(0f)
            scaleX(SHRINK_PERCENTAGE)
            scaleY(SHRINK_PERCENTAGE)
            duration = 700L
            withEndAction {
                this@HeartViewV2.removeView(image)
            }
        }
    }

    /**
     * Debug overlay that strokes every path collected so far; adding or clearing a path
     * invalidates the view to redraw it.
     */
    class DebugPathView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = DEBUG_VIEW_PATH_WIDTH
            color = DEBUG_VIEW_PATH_COLOR
        }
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
            super.draw(canvas)
            paths.forEach { canvas.drawPath(it, paint) }
        }
    }

    // Animation path is made according to sections description
    // start point (heart image click listener, lower section) ==> first control point (upper section) ==> second control point (upper section) ==> end point (upper section)
    private fun getRandomAnimationPath(): Path = Path().apply {
        // The path's coordinates become the clone's translation values, starting from the heart's
        // position less this view's padding.
        val startPoint = PointF(
            heartImage.x - paddingStart,
            heartImage.y - paddingTop
        )

        // Both control points sit half the scene height above the start; x moves by up to the full
        // scene width times the direction factor, e.g. width 300 in LTR gives an offset in [-299,
        // 0].
        val firstControlPoint = PointF(
            startPoint.x + getRtlFactor() * Random.nextInt(0, (sceneWidth * CURVE_WIDTH_FACTOR).toInt()),
            startPoint.y - (sceneHeight * CURVE_HEIGHT_START).toInt()
        )

        val secondControlPoint = PointF(
            startPoint.x + getRtlFactor() * Random.nextInt(0, (sceneWidth * CURVE_WIDTH_FACTOR).toInt()),
            startPoint.y - (sceneHeight * CURVE_HEIGHT_START).toInt()
        )

        // The end rises by the scene height less the heart's height, e.g. 800 and 60 give 740 px
        // up, and drifts by up to half the width.
        val endPoint = PointF(
            startPoint.x + getRtlFactor() * Random.nextInt(0, (sceneWidth * CURVE_END_FACTOR).toInt()),
            startPoint.y - sceneHeight + heartImage.height
        )

        moveTo(startPoint.x, startPoint.y)
        cubicTo(
            firstControlPoint.x, firstControlPoint.y,
            secondControlPoint.x, secondControlPoint.y,
            endPoint.x, endPoint.y,
        )
    }

    /**
     * LTR sends hearts toward negative x; RTL sends them toward positive x, reaching up to 20%
     * farther.
     */
    private fun getRtlFactor(): Float {
        return if (isRtl) RTL_FACTOR else LTR_FACTOR
    }

    /**
     * Hearts fly outside this view's bounds, so clipping is turned off on every ancestor
     * ViewGroup; the walk stops at the first parent that isn't a ViewGroup.
     */
    private fun disableAllParentsClip(view: View) {
        var parent: ViewParent? = view.parent ?: return
        while (parent is ViewGroup) {
            parent.clipChildren = false
            parent.clipToPadding = false
            parent = parent.parent
        }
    }

    /**
     * Shares the heart's layout params so the clone is laid out where the heart is; its starting
     * alpha is random in [0.5, 1.0).
     */
    private fun cloneHeart(): ImageView = ImageView(context).apply {
        val alphaValue = Random.nextDouble(HEART_INIT_ALPHA_MIN, HEART_INIT_ALPHA_MAX)
        layoutParams = heartImage.layoutParams
        setImageResource(R.drawable.fw_livestream_player__ic_heart)
        alpha = alphaValue.toFloat()
    }

    private fun animateFlying(image: ImageView, path: Path) {
        // Drives TRANSLATION_X and TRANSLATION_Y together from the path's x and y over 1000 ms.
        val flyingAnimation = ObjectAnimator.ofFloat(image, View.TRANSLATION_X, View.TRANSLATION_Y, path).apply {
            duration = ANIMATION_DURATION
        }
        flyingAnimation.start()
    }

    // Random function generates both: path and properties (alpha) to add an animation feeling
    private fun generateHeart() {
        val animationPath = getRandomAnimationPath()

        // Debug mode only records the path; no heart is created or animated.
        if (debugMode) {
            debugPathView.addPath(animationPath)
            return
        }

        val image = cloneHeart()
        addView(image)
        animateFlying(image, animationPath)
        animateFirstPhase(image)
    }

    @SuppressLint("DefaultLocale")
    private fun formatCount(@StringRes stringRes: Int, value: Number): String {
        // Floats get one decimal, e.g. 1.5; other numbers use their plain string form.
        val formattedValue = if (value is Float) {
            String.format("%.1f", value)
        } else {
            value.toString()
        }
        return context.getString(stringRes, formattedValue)
    }

    private fun setCount(count: Int) {
        // For example, 999 uses the base string, 1500 becomes 1.5 with the k string and 2,500,000
        // becomes 2.5 with the m string; from one billion up, a fixed 999 with the m string is
        // shown.
        binding.heartCount.text = when {
            count < THOUSAND -> formatCount(R.string.fw_livestream_player__viewer_count, count)
            count < MILLION -> formatCount(R.string.fw_livestream_player__viewer_count_k, count / THOUSAND.toFloat())
            count < THOUSAND * MILLION -> formatCount(R.string.fw_livestream_player__viewer_count_m, count / MILLION.toFloat())
            else -> context.getString(R.string.fw_livestream_player__viewer_count_m, "999")
        }
    }

    /**
     * Each unit of count spawns four hearts 50 to 300 ms apart, so a count of 3 gives 12 hearts
     * over roughly 0.6 to 3.6 s; debug paths are cleared only after the whole burst.
     */
    private suspend fun startHeartAnimation(count: Int) {
        disableAllParentsClip(heartImage)
        repeat(count * HEARTS_PER_CLICK) {
            generateHeart()
            delay(Random.nextLong(HEART_GENERATION_DELAY_MIN, HEART_GENERATION_DELAY_MAX))
        }
        if (debugMode) {
            debugPathView.clear()
        }
    }

    fun init(params: Params, onHeartSent: () -> Unit) {
        // Throws IllegalStateException when no lifecycle owner is found, so call this only once
        // the view is attached to a tree that has one.
        val lifecycleOwner = this.findViewTreeLifecycleOwner() ?: error("Cannot find LifecycleOwner")
        bindDiToViewLifecycle()
        isRtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        sceneWidth = params.sceneWidth.toFloat()
        sceneHeight = params.sceneHeight.toFloat()
        debugMode = params.debugMode

        if (debugMode) {
            addView(debugPathView)
        }

        setOnClickListener { viewModel.onHeartClick(onHeartSent) }

        lifecycleOwner.lifecycleScope.launch {
            // collect suspends on each burst, so a new emission waits until the current burst's
            // generation loop ends.
            viewModel.heartsFlow.collect { startHeartAnimation(it) }
        }

        lifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an outdated state update once a newer one arrives; the count
            // shows only when enabled and above zero.
            viewModel.uiState.collectLatest { state ->
                binding.heartCount.visibility = if (state.enabledHeartCount && state.totalHeartCount > 0) VISIBLE else GONE
                setCount(state.totalHeartCount)
            }
        }
    }

    companion object {
        // Timing constants
        private const val ANIMATION_DURATION = 1000L
        private const val ANIMATION_FIRST_PHASE_TIME_FACTOR = 0.3f
        private const val HEART_GENERATION_DELAY_MIN = 50L
        private const val HEART_GENERATION_DELAY_MAX = 300L

        // Heart animation constants
        private const val HEARTS_PER_CLICK = 4
        private const val HEART_INIT_ALPHA_MIN = 0.5
        private const val HEART_INIT_ALPHA_MAX = 1.0

        // Animation transformation constants
        private const val ROTATION_ANGEL_MIN = -20
        private const val ROTATION_ANGEL_MAX = 20
        private const val EXPAND_PERCENTAGE = 1.2F
        private const val SHRINK_PERCENTAGE = 0.5F

        // Path curve constants
        private const val CURVE_WIDTH_FACTOR = 1F
        private const val CURVE_HEIGHT_START = 0.5F
        private const val CURVE_END_FACTOR = 0.5F

        // RTL factors
        private const val RTL_FACTOR = 1.2F
        private const val LTR_FACTOR = -1F

        // Count formatting
        private const val THOUSAND = 1000
        /**
         * THOUSAND * MILLION, one billion, still fits in Int, so the last threshold in setCount
         * doesn't overflow.
         */
        private const val MILLION = THOUSAND * 1000

        // Debug view constants
        private const val DEBUG_VIEW_PATH_COLOR = 0x33FF0000 // Semi-transparent red
        private const val DEBUG_VIEW_BACKGROUND = 0x3300FF00 // Semi-transparent green
        private const val DEBUG_VIEW_PATH_WIDTH = 4f
    }
}
