/*
 * Turns quartile progress events into a percentage and hands them to handleQuartile with the
 * shared VastCommanderContext.
 */
package com.zendevia.player.common.tracking

import com.zendevia.player.lifecycle.PlayerEvent

internal class PlayerEventHandler : EventHandlingStrategy<PlayerEvent.OnProgress> {

    override fun handle(event: PlayerEvent.OnProgress, context: VastCommanderContext) {
        // OnSecondQuartile gives 50; any other subtype returns early, skipping handleQuartile.
        val percentage = when (event) {
            is PlayerEvent.OnProgress.OnFirstQuartile -> 25
            is PlayerEvent.OnProgress.OnSecondQuartile -> 50
            is PlayerEvent.OnProgress.OnThirdQuartile -> 75
            else -> return
        }
        handleQuartile(event, context, percentage)
    }
}
