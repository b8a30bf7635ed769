package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.datatracking.analytics.GeneralTrackingEvent

/**
 * Reports mute changes of the video to the view model of [liveFragment]
 */
internal class VideoMuteLambda(private val liveFragment: LiveFragmentV2) : (Boolean) -> Unit {
    override fun invoke(isMuted: Boolean) {
        // viewModel is read on each call, so it must be available whenever mute changes.
        liveFragment.viewModel.onGeneralEvent(
            GeneralTrackingEvent.VideoMute(
                isMuted
            )
        )
    }
}
