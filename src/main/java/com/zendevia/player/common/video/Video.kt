package com.zendevia.player.common.video

import com.zendevia.common.hydration.VideoHydration

/**
 * Passing null to any of these setters replaces the current listener, so no callback is made until
 * a new one is set.
 */
interface Video {
    /**
     * Sets an event listener to receive callback whenever CTA in player is clicked.
     */
    fun setOnVideoCtaClickListener(listener: OnVideoCtaClickListener?)

    /**
     * Sets an event listener to receive callback whenever question terms and conditions in player is clicked.
     */
    fun setOnQuestionTermsAndConditionsClickListener(listener: OnQuestionTermsAndConditionsClickListener?)

    /** Sets an event listener to receive video hydration callbacks. */
    fun setOnVideoHydrationListener(listener: VideoHydration.OnVideoHydrationListener?)

    interface OnVideoCtaClickListener {
        // The result is returned from VideoImpl.onVideoCtaClick; when no listener is set, false is
        // returned instead.
        fun onVideoCtaClick(info: VideoCtaInfo): Boolean
    }

    interface OnQuestionTermsAndConditionsClickListener {
        fun onQuestionTermsAndConditionsClick(title: String, url: String?)
    }
}
