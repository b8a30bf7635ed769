/*
 * Forwards each video mute change to the fragment's view model as a VideoMute tracking event
 * carrying the muted flag.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.datatracking.analytics.GeneralTrackingEvent

internal class LiveFragmentVideoMuteListener(private val fragment: LiveFragment) :
    (Boolean) -> Unit {

    override fun invoke(isMuted: Boolean) {
        fragment.viewModel.onGeneralEvent(
            GeneralTrackingEvent.VideoMute(isMuted)
        )
    }
}
