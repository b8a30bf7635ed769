/*
 * Shows caption text and fades it out after it has stayed visible for a fixed delay. setText makes
 * the caption fully opaque, sets the text and restarts one shared animator set. That set's single
 * animator moves a fraction from 0 to 1, which the update listener turns into falling alpha.
 * destroy detaches that listener.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.transcription.presentation

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerLiveTranscriptionBinding

/**
 * View that displays livestream transcription coming from a provider.
 */
internal class LiveTranscriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    companion object {
        private const val FADE_OUT_ANIMATION_DELAY_MS = 3_000L
    }

    private val binding = FwLivestreamPlayerLiveTranscriptionBinding.inflate(LayoutInflater.from(context), this, true)

    private var animatorSet: AnimatorSet? = null
    private var fadeOutAnimator: ValueAnimator? = null

    private val fadeOutAnimatorUpdater = ValueAnimator.AnimatorUpdateListener { animator ->
        val value = animator.animatedValue as Float
        // A fraction of 0.25 gives alpha 0.75, and at 1 the caption is invisible.
        binding.liveCaption.alpha = 1f - value
    }

    private fun setupAnimatorSet(): AnimatorSet {
        return AnimatorSet().apply {
            // A set's duration applies to its child animator, so the fade lasts the platform
            // medium animation time once the delay ends.
            duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()

            // fade out after a delay
            val fadeOut = ValueAnimator.ofFloat(0f, 1f).apply {
                startDelay = FADE_OUT_ANIMATION_DELAY_MS
                addUpdateListener(fadeOutAnimatorUpdater)
            }
            fadeOutAnimator = fadeOut
            play(fadeOut)
        }
    }

    private fun textAnimation() {
        // The first call builds the set, because cancel is skipped on null. Later calls cancel the
        // running set, so start replays the full delay for the newest text.
        animatorSet?.cancel() ?: run { animatorSet = setupAnimatorSet() }

        animatorSet?.start()
    }

    fun destroy() {
        fadeOutAnimator?.removeAllUpdateListeners()
        animatorSet = null
    }

    fun setText(string: String) {
        if (string.isNotBlank()) {
            binding.liveCaption.alpha = 1f
            binding.liveCaption.text = string
            textAnimation()
        }
    }
}
