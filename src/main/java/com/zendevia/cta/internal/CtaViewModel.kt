/*
 * Holds one CTA button's state. Callers set feedElement, callToAction and the flags, push CtaState
 * values into ctaState and send one-off CtaEffect values through effects. uiState follows ctaState
 * through toUiState for the view to render.
 */
package com.zendevia.cta.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.common.cta.CallToAction
import com.zendevia.common.cta.CtaStyle
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Video
import com.zendevia.cta.video.VideoCtaClickNotifier
import com.zendevia.datatracking.FeedResourceInfoProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The state of one CTA button: the element it belongs to, the call to action, the animation
 * flags, and the host listener, analytics and URL fallback a click goes to.
 */
internal class CtaViewModel(
    val ctaClickListener: VideoCtaClickNotifier,
    val analyticsReporter: HostAppAnalyticsReporter,
    val videoSource: String,
    val openUrlFallback: Boolean,
) : ViewModel() {

    var feedElement: FeedElement? = null

    /** Set by the player when the call to action changes; it wins over the video's own. */
    var callToAction: CallToAction? = null

    var isAnimationRequested = false
    var hasVisitedCta = false
    val isReady = AtomicBoolean(false)

    /**
     * Throws if feedElement has not been set; a new provider is built on each read.
     */
    val feedConfig: FeedResourceInfoProvider
        get() = FeedResourceInfoProvider(requireNotNull(feedElement).feedResource)

    val ctaState = MutableStateFlow<CtaState>(CtaState.None)

    /**
     * Eagerly keeps the mapping running in viewModelScope from creation, so the value stays
     * current with no collectors; it starts as the None mapping.
     */
    val uiState: StateFlow<CtaUiState> =
        ctaState.map(::toUiState).stateIn(viewModelScope, SharingStarted.Eagerly, toUiState(CtaState.None))

    /**
     * With no replay, effects sent while nothing collects are lost. The buffer lets up to eight
     * effects wait for a slow collector before emit suspends or tryEmit fails.
     */
    val effects = MutableSharedFlow<CtaEffect>(extraBufferCapacity = EFFECTS_BUFFER)

    /**
     * A set callToAction wins. Otherwise a video's own, or a livestream's trailer's, call to
     * action is used, and any other element yields null.
     */
    fun currentTypeTranslation(): String? {
        val video = when (val feed = feedElement) {
            is Video -> feed
            is Livestream -> feed.trailer
            else -> null
        }
        return (callToAction ?: video?.callToAction)?.typeTranslation
    }

    private fun toUiState(state: CtaState): CtaUiState = when (state) {
        CtaState.None -> CtaUiState(false, CtaStyle.ALPHA_ON_DEFAULT, null, CtaStyle.HIGHLIGHT_DELAY_COLOR_DEFAULT)
        is CtaState.Animating -> CtaUiState(true, state.alpha, state.text, state.color)
        is CtaState.Idle -> CtaUiState(true, 1f, state.text, state.color)
        is CtaState.Hidden -> CtaUiState(false, CtaStyle.ALPHA_ON_DEFAULT, state.text, state.color)
    }

    private companion object {
        const val EFFECTS_BUFFER = 8
    }
}
