/*
 * A function object that passes each general tracking event straight to the fragment's
 * onGeneralEvent handler.
 */
package com.zendevia.player.common.videoPlayer

import com.zendevia.datatracking.analytics.GeneralTrackingEvent

class GeneralEventForwarder(
    private val fragment: BasePlayerFragment
) : (GeneralTrackingEvent) -> Unit {
    override fun invoke(event: GeneralTrackingEvent) {
        fragment.onGeneralEvent(event)
    }
}
