/*
 * A call-to-action button overlaid on a video or livestream, whose state lives in a CtaViewModel
 * and whose helpers come from a DI scope. onViewCreated sets the feed element, wires the animation
 * manager callbacks and starts two collectors: one renders each CtaUiState, the other turns
 * CtaEffect values into animation start or stop, CtaState writes or opening a URL.
 * onPlayerVisibilityChanged and the animation callbacks emit those effects, and button clicks
 * report events and may emit OpenUrl. onViewCreated must run while the view has a view-tree
 * LifecycleOwner, or it throws.
 */
package com.zendevia.cta

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.zendevia.analyticsevents.cta.CtaButtonClickAnalyticsEvent
import com.zendevia.analyticsevents.toVideoInfo
import com.zendevia.common.cta.CallToAction
import com.zendevia.common.cta.CtaStyle
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Video
import com.zendevia.common.getActivity
import com.zendevia.common.openUrl
import com.zendevia.common.spToPx
import com.zendevia.common.widget.Shape
import com.zendevia.cta.databinding.FwCtaBtnCtaBinding
import com.zendevia.cta.internal.CtaAnimationManager
import com.zendevia.cta.internal.CtaClickInfo
import com.zendevia.cta.internal.CtaEffect
import com.zendevia.cta.internal.CtaState
import com.zendevia.cta.internal.CtaUiState
import com.zendevia.cta.internal.CtaViewModel
import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.video.VideoCtaInfo
import com.zendevia.uikit.R as UikitR
import com.zendevia.utility.setOnSingleClick
import com.zendevia.viewoptions.CtaOption
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Implements ViewScopeComponent by exposing itself and the CTA feature scope, so summonFactory and
 * provideOrNull resolve against that scope.
 */
class FwCtaButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(
    context,
    attrs,
), ViewScopeComponent {

    private companion object {
        /**
         * Fraction of the root width used in COMPACT mode; a 720px root gives a 360px button.
         */
        private const val COMPACT_RATIO = 0.5
        private const val TAG = "VideoPlayerV2"
    }

    /**
     * Used by the view-model lookup to search upward for a ViewModelStoreOwner.
     */
    override val view: View = this
    /**
     * Resolved at construction, before any lazy dependency; its scopeId also feeds the view-model
     * key.
     */
    override val scope: DiScope = getCtaFeatureScope()

    /**
     * The two-argument inflate attaches the inflated views directly to this FrameLayout at
     * construction.
     */
    private val binding: FwCtaBtnCtaBinding =
        FwCtaBtnCtaBinding.inflate(LayoutInflater.from(context), this)

    // Resolves the view model through the DI factory, stored in the nearest ViewModelStoreOwner
    private val viewModel: CtaViewModel by SynchronizedLazyImpl<CtaViewModel>({
        val key = createKey("", CtaViewModel::class.java)
        val factory = summonFactory(key, ParametersHolder()) as ViewModelProvider.Factory
        // The lookup runs on first access of viewModel, so that access must happen once the view
        // can reach an owner; otherwise requireNotNull throws IllegalArgumentException.
        val owner = requireNotNull(view.findNearestViewModelStoreOwner()) { "Cannot find ViewModelStoreOwner" }
        // Owners that supply default creation extras pass them to the factory; any other owner
        // gets empty extras.
        val creationExtras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // Repeated lookups with the same key on the same store return the instance already stored
        // there.
        ViewModelProvider(owner.viewModelStore, factory, creationExtras)[
            key.getViewModelKey(scope.scopeId),
            CtaViewModel::class
        ]
    }, null)

    private val ctaAnimationManager: CtaAnimationManager by SynchronizedLazyImpl<CtaAnimationManager>({
        val key = createKey("", CtaAnimationManager::class.java)
        // A missing binding fails on first use with IllegalStateException, not at construction.
        scope.provideOrNull(key, ParametersHolder())
            ?: error("No value found for type ${CtaAnimationManager::class.java}")
    }, null)

    private val ctaMode: CtaOption.CtaMode by SynchronizedLazyImpl<CtaOption.CtaMode>({
        val key = createKey("", CtaOption.CtaMode::class.java)
        // Required like the animation manager; first read when a visible state is rendered.
        scope.provideOrNull(key, ParametersHolder())
            ?: error("No value found for type ${CtaOption.CtaMode::class.java}")
    }, null)

    private val ctaStyle: CtaStyle? by lazy {
        // Optional: a null result means no custom styling, so render keeps the button's own
        // background.
        val key = createKey("CTA_STYLE_QUALIFIER", CtaStyle::class.java)
        scope.provideOrNull(key, ParametersHolder())
    }

    /**
     * Recomputed on every read. If any style field is set, this is the style's background color;
     * otherwise it is the current tint's default color. A fixed fallback applies whenever the
     * chosen source is null, for example a style that sets only textColor.
     */
    private val endColor: Int
        get() = (
            if (hasSetting(ctaStyle)) {
                ctaStyle?.backgroundColor
            } else {
                binding.cta.backgroundTintList?.defaultColor
            }
            ) ?: 0xFF3A86FF.toInt()

    /**
     * Checks whether at least one of the four style fields is non-null; a null style or a style
     * with all four fields null returns false.
     */
    private fun hasSetting(ctaStyle: CtaStyle?) =
        ctaStyle?.let {
            it.shape != null ||
                it.backgroundColor != null ||
                it.textColor != null ||
                it.fontSize != null
        } ?: false

    private fun getOrDefaultFontSize(ctaStyle: CtaStyle?, context: Context): Float =
        ctaStyle?.fontSize ?: 14f.spToPx(context).toFloat()

    private fun getOrDefaultShape(ctaStyle: CtaStyle?): Shape =
        ctaStyle?.shape ?: Shape.SHAPE_ROUND_RECTANGLE

    private fun getOrDefaultTextColor(ctaStyle: CtaStyle?): Int =
        ctaStyle?.textColor ?: Color.WHITE

    /**
     * Applies visibility, alpha and text from the state on every call. The styled path then builds
     * a new background drawable each time, while the unstyled path only re-tints the existing one.
     */
    private fun render(binding: FwCtaBtnCtaBinding, state: CtaUiState) {
        binding.cta.visibility = if (state.isVisible) View.VISIBLE else View.GONE
        binding.cta.alpha = state.alpha
        binding.cta.text = state.text

        if (hasSetting(ctaStyle)) {
            val shapeDrawable = MaterialShapeDrawable().apply {
                setFillColor(ColorStateList.valueOf(state.color))

                // Shapes other than oval and rounded rectangle leave the drawable's default
                // corners.
                when {
                    getOrDefaultShape(ctaStyle) == Shape.SHAPE_OVAL -> {
                        setCornerSize(ShapeAppearanceModel.PILL)
                    }

                    getOrDefaultShape(ctaStyle) == Shape.SHAPE_ROUND_RECTANGLE -> {
                        val cornerRadius = resources.getDimension(R.dimen.fw_cta__rounded_corners_radius)
                        setCornerSize(cornerRadius)
                    }
                }
            }
            // Keeps the button's insetTop and insetBottom, so the replacement background covers
            // the same vertical area as the one it replaces.
            val inset = InsetDrawable(
                shapeDrawable,
                0,
                binding.cta.insetTop,
                0,
                binding.cta.insetBottom
            )
            binding.cta.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getOrDefaultFontSize(ctaStyle, context)
            )

            binding.cta.setTextColor(getOrDefaultTextColor(ctaStyle))
            binding.cta.background = inset
        } else {
            // Tints the existing background in place; this needs the button to already have a
            // non-null background.
            binding.cta.background.setTint(state.color)
        }
    }

    /**
     * All three modes apply the same horizontal margins of fw__space_normal on both sides.
     */
    private fun setCtaMode(ctaMode: CtaOption.CtaMode) {
        val spacing =
            resources.getDimension(UikitR.dimen.fw__space_normal).toInt()

        when (ctaMode) {
            CtaOption.CtaMode.FULL_WIDTH -> {
                binding.cta.layoutParams =
                    LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(spacing, 0, spacing, 0)
                    }
            }

            CtaOption.CtaMode.COMPACT -> {
                // Reuses and casts the current FrameLayout params instead of creating new ones.
                // Before the root is laid out its width is 0, so the width computes to 0.
                binding.cta.layoutParams =
                    (binding.cta.layoutParams as LayoutParams).apply {
                        // Width of parent multiplied by the ratio
                        width = (binding.root.width.times(COMPACT_RATIO)).toInt()
                        setMargins(spacing, 0, spacing, 0)
                    }
            }

            CtaOption.CtaMode.SIZE_TO_FIT -> {
                binding.cta.layoutParams =
                    LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                    ).apply {
                        setMargins(spacing, 0, spacing, 0)
                    }
            }
        }
    }

    /**
     * Call order matters: the feed element is set before the click handler or visibility changes
     * read it, and the listeners are attached before any StartAnimation effect can reach the
     * manager.
     */
    fun onViewCreated(
        feedElement: FeedElement,
        videoDurationInMillis: Long,
        onGeneralEventCallback: (GeneralTrackingEvent) -> Unit
    ) {
        // Needs the view to be attached under a LifecycleOwner; otherwise requireNotNull throws.
        val lifecycle = this.findViewTreeLifecycleOwner()?.lifecycleScope

        requireNotNull(lifecycle) { "Cannot find LifecycleOwner" }

        bindDiToViewLifecycle()

        viewModel.feedElement = feedElement

        setupAnimationManagerListeners(onGeneralEventCallback)

        lifecycle.launch {
            // A visible state with null or empty text is skipped entirely, so the button keeps its
            // previous look. A hidden state is always rendered. The mode is reapplied on each
            // visible render, so COMPACT uses the current root width.
            viewModel.uiState.collect { uiState ->
                if (uiState.isVisible) {
                    if (!uiState.text.isNullOrEmpty()) {
                        setCtaMode(ctaMode)
                        render(binding, uiState)
                    }
                } else {
                    render(binding, uiState)
                }
            }
        }

        lifecycle.launch {
            viewModel.effects.collectLatest { effect ->
                when (effect) {
                    is CtaEffect.StartAnimation -> {
                        // The animation runs over the video's duration and moves toward endColor
                        // as its target.
                        ctaAnimationManager.start(videoDurationInMillis, endColor)
                    }

                    CtaEffect.ShowCta -> {
                        // Stopping first keeps animation callbacks from overwriting the Idle
                        // state. The text is empty when there is no translation.
                        ctaAnimationManager.stop()
                        viewModel.ctaState.value =
                            CtaState.Idle(viewModel.currentTypeTranslation() ?: "", endColor)
                    }

                    CtaEffect.HideCta -> {
                        ctaAnimationManager.stop()
                        viewModel.ctaState.value =
                            CtaState.Hidden(viewModel.currentTypeTranslation() ?: "", endColor)
                    }

                    is CtaEffect.OpenUrl -> {
                        // The URL opens only when the view's context leads to an Activity;
                        // otherwise the effect is dropped.
                        val activity = getActivity()
                        if (activity != null) {
                            activity.openUrl(effect.url)
                        }
                    }
                }
            }
        }

        binding.cta.setOnSingleClick {
            // Only a Video, or a Livestream's trailer, can produce a click. Any other feed element
            // makes the click do nothing.
            val video: Video? = when (val feed = viewModel.feedElement) {
                is Video -> feed
                is Livestream -> feed.trailer
                else -> null
            }

            val ctaToSend: CtaClickInfo? = video?.let { feedVideo ->
                val vmCta = viewModel.callToAction
                // A CTA set through updateCallToAction takes precedence over the video's own. If
                // both are null, no event is sent.
                val cta = vmCta ?: feedVideo.callToAction

                cta?.let {
                    CtaClickInfo(
                        typeTranslation = it.typeTranslation,
                        actionUrl = it.actionUrl,
                        type = it.type,
                        trackUrl = it.trackUrl,
                        videoId = feedVideo.id,
                        video = feedVideo
                    )
                }
            }

            ctaToSend?.let { ctaClickInfo ->
                onGeneralEventCallback(GeneralTrackingEvent.CtaClicked)

                // Holds the external listener's verdict; it is false when there is no feed
                // element.
                val externalHandled = viewModel.feedElement?.let { feed ->
                    val videoInfo = feed.toVideoInfo(
                        embedInstanceId = viewModel.videoSource,
                        feedType = viewModel.feedConfig.feedType,
                        channelId = viewModel.feedConfig.channelId,
                        playlistId = viewModel.feedConfig.playlistId
                    )

                    viewModel.ctaClickListener.onVideoCtaClick(
                        VideoCtaInfo(
                            ctaClickInfo.videoId,
                            ctaClickInfo.typeTranslation,
                            ctaClickInfo.actionUrl,
                            ctaClickInfo.type,
                            videoInfo
                        )
                    )
                } ?: false

                // The analytics event is reported whether or not the listener handled the click.
                viewModel.feedElement?.let { feedElement ->
                    viewModel.analyticsReporter.report(
                        CtaButtonClickAnalyticsEvent(
                            label = ctaClickInfo.typeTranslation,
                            actionUrl = ctaClickInfo.actionUrl,
                            videoInfo = feedElement.toVideoInfo(
                                embedInstanceId = viewModel.videoSource,
                                feedType = viewModel.feedConfig.feedType,
                                channelId = viewModel.feedConfig.channelId,
                                playlistId = viewModel.feedConfig.playlistId
                            )
                        )
                    )
                }

                // The fallback URL goes through the effects flow and is opened by the OpenUrl
                // branch of the collector.
                if (!externalHandled && viewModel.openUrlFallback) {
                    viewModel.effects.tryEmit(CtaEffect.OpenUrl(ctaClickInfo.actionUrl))
                }
            }
        }
    }

    fun onPlayerVisibilityChanged(isVisible: Boolean) {
        // Returns early with no effect when there is no feed element. For a livestream, the
        // trailer's products are checked.
        if (isVisible) {
            val link = viewModel.feedElement?.let { feed ->
                if (feed is Livestream)
                    feed.trailer.products
                else
                    feed.products
            } ?: return

            // The CTA is only shown when there are no products to show
            val showCallToAction = link.isEmpty() &&
                viewModel.currentTypeTranslation() != null

            if (showCallToAction) {
                // Once the animation has started, isReady is set and the CTA is shown directly.
                // Otherwise the animation is requested once per visible period. If it was
                // requested but has not started yet, nothing is emitted.
                when {
                    viewModel.isReady.get() -> {
                        viewModel.effects.tryEmit(CtaEffect.ShowCta)
                    }

                    !viewModel.isAnimationRequested -> {
                        viewModel.isAnimationRequested = true
                        viewModel.effects.tryEmit(CtaEffect.StartAnimation)
                    }
                }
            } else {
                // Products present, or no translation, means the CTA is hidden.
                viewModel.effects.tryEmit(CtaEffect.HideCta)
            }

            return
        }

        // Clearing the request lets the next visible call start the animation again. isReady is
        // not reset here, so a CTA that has already animated is shown directly next time.
        viewModel.isAnimationRequested = false
        viewModel.effects.tryEmit(CtaEffect.HideCta)
    }

    /**
     * Each callback writes a new CtaState into the view model; only the end callback emits an
     * effect instead.
     */
    private fun setupAnimationManagerListeners(
        onGeneralEventCallback: (GeneralTrackingEvent) -> Unit
    ) {
        // CtaVisited fires once per view model, guarded by hasVisitedCta.
        ctaAnimationManager.onAnimationStarted = {
            if (!viewModel.hasVisitedCta) {
                onGeneralEventCallback(GeneralTrackingEvent.CtaVisited)
                viewModel.hasVisitedCta = true
            }

            viewModel.isReady.set(true)
        }

        // Keeps the current UI color while alpha changes, and the color callback below keeps the
        // current alpha. This lets both animated values combine into one Animating state.
        ctaAnimationManager.onAlphaChanged = { alpha: Float ->
            viewModel.ctaState.value = CtaState.Animating(
                viewModel.currentTypeTranslation() ?: "",
                alpha,
                viewModel.uiState.value.color
            )
        }

        ctaAnimationManager.onColorChanged = { color: Int ->
            viewModel.ctaState.value =
                CtaState.Animating(viewModel.currentTypeTranslation() ?: "", viewModel.uiState.value.alpha, color)
        }

        // Ending emits ShowCta, whose handler stops the manager and sets Idle with endColor.
        ctaAnimationManager.onAnimationEnded = {
            viewModel.effects.tryEmit(CtaEffect.ShowCta)
        }
    }

    /**
     * Stores the override used by later clicks, then rewrites the current state with the new
     * translation and keeps its other fields. For example, Idle("Buy", c) becomes
     * Idle(cta.typeTranslation, c). The None state is left unchanged.
     */
    fun updateCallToAction(cta: CallToAction) {
        viewModel.callToAction = cta

        when (val state = viewModel.ctaState.value) {
            // keep the color, take the new typeTranslation
            is CtaState.Idle -> {
                viewModel.ctaState.value = CtaState.Idle(cta.typeTranslation, state.color)
            }

            // keep the color, take the new typeTranslation
            is CtaState.Hidden -> {
                viewModel.ctaState.value = CtaState.Hidden(cta.typeTranslation, state.color)
            }

            is CtaState.Animating -> {
                viewModel.ctaState.value = CtaState.Animating(
                    cta.typeTranslation,
                    state.alpha,
                    state.color
                )
            }

            CtaState.None -> Unit
        }
    }

    /**
     * Only replaces the element without re-rendering; the next click or visibility change reads
     * the new one.
     */
    fun updateFeedElement(feedElement: FeedElement) {
        viewModel.feedElement = feedElement
    }
}
