package com.zendevia.channelconn.heart

import kotlinx.coroutines.flow.Flow

/**
 * Heart counts and the enabled state arrive on separate flows, so a consumer needing both must
 * collect or combine them.
 */
public interface LivestreamHeartDataSource {
    /**
     * Flow emitting [LivestreamHeartEvent]s whenever they occur.
     * Each event carries the batch count and the total count of hearts.
     * @return Flow of [LivestreamHeartEvent]
     */
    public val heartEventFlow: Flow<LivestreamHeartEvent>

    /**
     * Flow emitting booleans indicating whether the heart count is enabled or not.
     * @return Flow of booleans indicating whether the heart count is enabled or not.
     */
    public val heartCountEnabledFlow: Flow<Boolean>
}
