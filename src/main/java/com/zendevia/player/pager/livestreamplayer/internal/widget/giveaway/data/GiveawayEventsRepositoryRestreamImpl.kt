/*
 * A variant of the replay repository that reuses its loading and action mapping and changes only
 * how reset events are turned into giveaway events.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.data

import com.zendevia.player.common.widget.giveaway.domain.model.GiveawayEvent
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayAction
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository

/**
 * On reset, only the last launched giveaway from the previous actions is emitted;
 * there is no fallback to a reset event.
 */
internal class GiveawayEventsRepositoryRestreamImpl(
    streamableId: String,
    livestreamDetailsRepository: LivestreamDetailsRepository,
    replayActionsRepository: LivestreamReplayActionsRepository,
    logger: LivestreamLogger
) : GiveawayEventsRepositoryReplayImpl(
        streamableId,
        livestreamDetailsRepository,
        replayActionsRepository,
        logger
    ) {

    /**
     * Unlike the replay version, a reset with no launched giveaway returns null, so observeEvents
     * emits nothing for it. For example, previous actions [Highlight A, Unhighlight A] produce no
     * event here, where the replay version emits a reset.
     */
    override fun toGiveawayEvent(replayEvent: ReplayEvent<LivestreamReplayAction>): GiveawayEvent? {
        return when (replayEvent) {
            is ReplayEvent.NewEvent -> mapToGiveawayEvent(replayEvent.data)
            is ReplayEvent.ResetEvent -> toLaunchedGiveawayEvent(replayEvent.previousData)
        }
    }
}
