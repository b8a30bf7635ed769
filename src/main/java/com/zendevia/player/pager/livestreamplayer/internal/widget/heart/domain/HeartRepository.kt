package com.zendevia.player.pager.livestreamplayer.internal.widget.heart.domain

import com.zendevia.channelconn.heart.LivestreamHeartEvent
import kotlinx.coroutines.flow.Flow

internal interface HeartRepository {

    /**
     * Flow of heart events received from the channel connection.
     */
    val heartFlow: Flow<LivestreamHeartEvent>

    /**
     * Flow of whether the heart count is enabled, exposed alongside heartFlow.
     */
    val heartCountEnabledFlow: Flow<Boolean>
}
