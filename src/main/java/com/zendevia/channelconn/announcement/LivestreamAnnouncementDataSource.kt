package com.zendevia.channelconn.announcement

import kotlinx.coroutines.flow.Flow

/**
 * The announcements pinned on and taken off the livestream.
 */
interface LivestreamAnnouncementDataSource {
    val announcementEventFlow: Flow<LivestreamAnnouncementEvent?>
}
