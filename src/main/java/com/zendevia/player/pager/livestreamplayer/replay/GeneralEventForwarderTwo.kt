/*
 * A function object that forwards each general tracking event unchanged to the replay view model's
 * onGeneralEvent; its body is the same as GeneralEventForwarderOne.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.ReplayViewModel

internal class GeneralEventForwarderTwo(private val viewModel: ReplayViewModel) :
    (GeneralTrackingEvent) -> Unit {

    override fun invoke(generalEvent: GeneralTrackingEvent) {
        viewModel.onGeneralEvent(generalEvent)
    }
}
