package com.zendevia.player.common.tracking

import com.zendevia.datatracking.PlaybackEvent
import com.zendevia.datatracking.VastEvent
import com.zendevia.player.lifecycle.PlayerEvent

/**
 * Turns one kind of event into the tracking events of a commander's context.
 */
internal interface EventHandlingStrategy<T> {

    fun handle(event: T, context: VastCommanderContext)

    /**
     * Sends the old-style quartile event, then the VAST completion event of [percentage] (25, 50
     * or 75).
     */
    fun handleQuartile(event: PlayerEvent.OnProgress, context: VastCommanderContext, percentage: Int) {
        context.trackOldVastEvent(PlaybackEvent.OnPlaybackQuartile(context.playable, context.playId, event))
        when (percentage) {
            25 -> VastEvent.Comp25p(context.playable, context.playId)
            50 -> VastEvent.Comp50p(context.playable, context.playId)
            75 -> VastEvent.Comp75p(context.playable, context.playId)
            else -> null
        }?.let { context.trackNewVastEvent(it) }
    }
}
