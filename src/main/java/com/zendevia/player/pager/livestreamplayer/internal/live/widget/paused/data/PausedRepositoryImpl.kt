/*
 * Maps each livestream status event to a Boolean flag that is true only for Paused events. The
 * paused widget can then react to a plain on/off value.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.data

import com.zendevia.channelconn.status.LivestreamStatusDataSource
import com.zendevia.channelconn.status.LivestreamStatusEvent
import com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.domain.PausedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class PausedRepositoryImpl(livestreamStatusDataSource: LivestreamStatusDataSource) : PausedRepository {

    override val isPausedStatusEventFlow: Flow<Boolean> = livestreamStatusDataSource.statusEventFlow
        .map {
            // Every other event maps to false, so any non-paused event after a Paused one clears
            // the flag; repeated events still emit repeated values.
            when (it) {
                is LivestreamStatusEvent.Paused -> true
                else -> false
            }
        }
}
