/*
 * Sends each general tracking event, as received, to the fragment's onGeneralEvent handler.
 */
package com.zendevia.player.common.videoPlayer

import com.zendevia.datatracking.analytics.GeneralTrackingEvent

class WidgetGeneralEventForwarder(
    private val fragment: BasePlayerFragment
) : (GeneralTrackingEvent) -> Unit {
    override fun invoke(it: GeneralTrackingEvent) {
        fragment.onGeneralEvent(it)
    }
}
