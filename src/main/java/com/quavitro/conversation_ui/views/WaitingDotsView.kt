/*
 * Animates three dots that each rise and fall once, staggered so they move one after another, then
 * loops after a pause. startAnimation creates fresh animators and an AnimatorSet that restarts
 * itself from its end listener. stopAnimation cancels the set and the dot animators and removes
 * their listeners. isRunning reports which of the two methods was called last.
 */
package com.quavitro.conversation_ui.views

import android.animation.AnimatorListenerAdapter
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.quavitro.conversation.sdk.databinding.QuavitroWaitingDotsViewBinding as WaitingDotsBinding

/**
 * A view with classic waiting dots
 */
internal class WaitingDotsView : LinearLayout {

    private val binding: WaitingDotsBinding
    /**
     * Written only by startAnimation and stopAnimation, so callers can read it but not change it.
     */
    var isRunning = false
        private set

    private var animatorSet: AnimatorSet? = null
    private var dot1Animator: ObjectAnimator? = null
    private var dot2Animator: ObjectAnimator? = null
    private var dot3Animator: ObjectAnimator? = null

    /**
     * The init block runs after the super call in each secondary constructor, so binding is ready
     * whichever constructor is used.
     */
    init {
        val inflater = LayoutInflater.from(getContext())
        binding = WaitingDotsBinding.inflate(inflater, this, true)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Start the animation of dots
     */
    fun startAnimation() {
        // Delays of 0, 66 and 133 ms offset each dot by about a third of the 200 ms rise.
        dot1Animator = createDotAnimator(binding.quavitroWaitingDot1, 0)
        dot2Animator = createDotAnimator(binding.quavitroWaitingDot2, 66)
        dot3Animator = createDotAnimator(binding.quavitroWaitingDot3, 133)

        animatorSet = AnimatorSet().apply {
            // Listener to loop on the animation
            addListener(object : AnimatorListenerAdapter() {
                // After each pass the set waits 400 ms before starting again. The first pass
                // starts at once, because startDelay is only set here.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    startDelay = 400
                    start()
                }
            })

            playTogether(dot1Animator, dot2Animator, dot3Animator)
            start()
        }

        isRunning = true
    }

    /**
     * Stop the animation of dots
     */
    fun stopAnimation() {
        animatorSet?.apply {
            cancel()
            removeAllListeners()
        }
        dot1Animator?.apply {
            cancel()
            removeAllListeners()
        }
        dot2Animator?.apply {
            cancel()
            removeAllListeners()
        }
        dot3Animator?.apply {
            cancel()
            removeAllListeners()
        }
        isRunning = false
    }

    /**
     * Create an animator with a start delay of the given amount of time
     */
    private fun createDotAnimator(dot: ImageView, startDelay: Int): ObjectAnimator {
        // Animation on a dot
        val propertyValue = PropertyValuesHolder.ofFloat(ImageView.TRANSLATION_Y, 0f, -15f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            dot,
            PropertyValuesHolder.ofFloat(ImageView.TRANSLATION_Y, 0f),
            propertyValue
        )

        // Go up and back down once
        animator.repeatCount = 1
        // With one repeat in REVERSE mode, each dot moves up 15 px and back. One pass takes 400 ms
        // plus the dot's start delay, for example 533 ms for the third dot.
        animator.repeatMode = ValueAnimator.REVERSE

        // Animation duration
        animator.duration = 200

        // Delay to create the effect of one dot at a time
        animator.startDelay = startDelay.toLong()

        return animator
    }
}
