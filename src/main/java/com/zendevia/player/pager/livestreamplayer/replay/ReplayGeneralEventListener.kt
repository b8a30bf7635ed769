/*
 * Function-typed listener that relays each general tracking event, unchanged and unfiltered, to
 * ReplayViewModel.onGeneralEvent.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.ReplayViewModel

private class ReplayGeneralEventListener(
    private val viewModel: ReplayViewModel
) : Function1<GeneralTrackingEvent, Unit> {
    override fun invoke(event: GeneralTrackingEvent) {
        viewModel.onGeneralEvent(event)
    }
}
