package com.zendevia.cta.internal

/**
 * What the CTA button is doing: nothing yet, animating in, shown, or hidden again. Each state
 * after [None] keeps the label and the button color.
 */
internal sealed class CtaState {
    object None : CtaState()
    data class Animating(val text: String, val alpha: Float, val color: Int) : CtaState()
    data class Idle(val text: String, val color: Int) : CtaState()
    data class Hidden(val text: String, val color: Int) : CtaState()
}

/**
 * What the button shows for a [CtaState].
 */
internal data class CtaUiState(
    val isVisible: Boolean,
    val alpha: Float,
    val text: String?,
    val color: Int,
)

/**
 * One-off orders from the view model to the button view.
 */
internal sealed class CtaEffect {
    object StartAnimation : CtaEffect()
    object ShowCta : CtaEffect()
    object HideCta : CtaEffect()
    data class OpenUrl(val url: String) : CtaEffect()
}

/**
 * The call to action a click sends, with the video it belongs to.
 */
internal data class CtaClickInfo(
    val typeTranslation: String,
    val actionUrl: String,
    val type: String,
    val trackUrl: String,
    val videoId: String,
    val video: com.zendevia.common.feed.Video,
)
