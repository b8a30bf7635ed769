/*
 * Holds the player's click listeners and passes hydration listener registration on to
 * VideoHydration. A CTA click reported through the notifier side goes to whichever CTA listener
 * was set last through the Video side.
 */
package com.zendevia.player.common.video.internal

import com.zendevia.common.hydration.VideoHydration
import com.zendevia.player.common.video.Video
import com.zendevia.cta.video.VideoCtaClickNotifier
import com.zendevia.player.common.video.VideoCtaInfo

internal class VideoImpl(
    private val videoHydration: VideoHydration,
) : Video, VideoCtaClickNotifier {
    internal var questionTermsAndConditionsClickListener: Video.OnQuestionTermsAndConditionsClickListener? = null
    internal var videoCtaClickListener: Video.OnVideoCtaClickListener? = null

    override fun onVideoCtaClick(info: VideoCtaInfo): Boolean {
        // With no listener set, the result is false; otherwise the listener's Boolean is returned
        // unchanged.
        return videoCtaClickListener?.onVideoCtaClick(info) ?: false
    }

    override fun setOnQuestionTermsAndConditionsClickListener(listener: Video.OnQuestionTermsAndConditionsClickListener?) {
        this.questionTermsAndConditionsClickListener = listener
    }

    override fun setOnVideoCtaClickListener(listener: Video.OnVideoCtaClickListener?) {
        videoCtaClickListener = listener
    }

    override fun setOnVideoHydrationListener(listener: VideoHydration.OnVideoHydrationListener?) {
        // The listener is not kept here; VideoHydration owns it.
        videoHydration.setOnVideoHydrationListener(listener)
    }
}
