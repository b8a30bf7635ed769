/*
 * Animates the CTA button in two steps and reports the values through callbacks. A 300 ms fade-in
 * runs after the CTA delay, and its end starts a 300 ms color change that first waits the
 * highlight delay. If the delays come to 2000 and 3000 ms, alpha moves over 2000–2300 ms and color
 * over 5300–5600 ms.
 */
package com.zendevia.cta.internal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import com.zendevia.common.cta.CtaDelay
import com.zendevia.common.cta.CtaStyle

/**
 * Brings the CTA button in: after [ctaDelay] it fades in with the highlight-delay color, and after
 * [highlightDelay] more its color turns to the end color. The callbacks report each step.
 */
internal class CtaAnimationManager(
    private val ctaDelay: CtaDelay,
    private val highlightDelay: CtaDelay,
) {
    var onAnimationStarted: () -> Unit = {}
    var onAlphaChanged: (Float) -> Unit = {}
    var onColorChanged: (Int) -> Unit = {}
    var onAnimationEnded: () -> Unit = {}

    private var fadeIn: ValueAnimator? = null
    private var highlight: ValueAnimator? = null

    fun start(videoDurationInMillis: Long, endColor: Int) {
        // Cancels any run in progress first, so a second start restarts from the CTA delay instead
        // of running two sets of animators.
        stop()
        val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), CtaStyle.HIGHLIGHT_DELAY_COLOR_DEFAULT, endColor).apply {
            duration = ANIMATION_MILLIS
            startDelay = highlightDelay.getDelayInMillis(videoDurationInMillis)
            addUpdateListener { onColorChanged(it.animatedValue as Int) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (highlight === animation) onAnimationEnded()
                }
            })
        }
        highlight = colorAnimator
        fadeIn = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_MILLIS
            startDelay = ctaDelay.getDelayInMillis(videoDurationInMillis)
            addUpdateListener { onAlphaChanged(it.animatedValue as Float) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) = onAnimationStarted()
                override fun onAnimationEnd(animation: Animator) {
                    // The identity check keeps a cancelled fade-in, which still reports its end,
                    // from starting the color step.
                    if (fadeIn === animation) colorAnimator.start()
                }
            })
            start()
        }
    }

    fun stop() {
        val animators = listOfNotNull(fadeIn, highlight)
        // The fields are cleared before cancel. The end listeners that cancel triggers then see a
        // mismatch, so they neither start the color step nor report the end.
        fadeIn = null
        highlight = null
        animators.forEach { it.cancel() }
    }

    private companion object {
        const val ANIMATION_MILLIS = 300L
    }
}
