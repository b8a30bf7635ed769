/*
 * Adapts a livestream heart data source to the domain repository, exposing its heart events
 * without nulls and its count-enabled flag as is.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.heart.data

import com.zendevia.channelconn.heart.LivestreamHeartDataSource
import com.zendevia.channelconn.heart.LivestreamHeartEvent
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.domain.HeartRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

internal class HeartRepositoryImpl(
    private val livestreamHeartDataSource: LivestreamHeartDataSource
) : HeartRepository {

    /**
     * Null emissions from the source are filtered out, so collectors receive only actual heart
     * events.
     */
    override val heartFlow: Flow<LivestreamHeartEvent> = livestreamHeartDataSource
        .heartEventFlow
        .filterNotNull()

    override val heartCountEnabledFlow: Flow<Boolean> = livestreamHeartDataSource
        .heartCountEnabledFlow
}
