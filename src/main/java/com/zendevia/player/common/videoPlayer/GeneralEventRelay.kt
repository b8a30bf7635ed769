/*
 * Forwards each general tracking event unchanged to the fragment's onGeneralEvent and holds no
 * state of its own.
 */
package com.zendevia.player.common.videoPlayer

import com.zendevia.datatracking.analytics.GeneralTrackingEvent

class GeneralEventRelay(
    private val fragment: BasePlayerFragment
) : (GeneralTrackingEvent) -> Unit {
    override fun invoke(it: GeneralTrackingEvent) {
        fragment.onGeneralEvent(it)
    }
}
