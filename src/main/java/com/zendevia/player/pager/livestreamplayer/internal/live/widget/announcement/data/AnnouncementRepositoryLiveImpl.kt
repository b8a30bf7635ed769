/*
 * Turns announcement events from the data source into the current announcement text. Null events
 * are dropped, and a reset event is unwrapped to the announcement event it carries. A pin then
 * yields its text and an unpin yields null, so a null emission means nothing is pinned.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live.widget.announcement.data

import com.zendevia.channelconn.announcement.LivestreamAnnouncementDataSource
import com.zendevia.channelconn.announcement.LivestreamAnnouncementEvent
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.domain.AnnouncementRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class AnnouncementRepositoryLiveImpl(
    livestreamAnnouncementDataSource: LivestreamAnnouncementDataSource
) : AnnouncementRepository {

    override val announcementTextFlow: Flow<String?> =
        livestreamAnnouncementDataSource
            .announcementEventFlow
            .filterNotNull()
            .map {
                // A reset and a live event end the same way: both reduce to one announcement
                // event.
                val announcementEvent = when (it) {
                    is LivestreamAnnouncementEvent.ResetEvent -> it.announcementEvent
                    is LivestreamAnnouncementEvent.AnnouncementEvent -> it
                }
                announcementEvent.toText()
            }

    internal fun LivestreamAnnouncementEvent.AnnouncementEvent.toText(): String? {
        return when (this) {
            is LivestreamAnnouncementEvent.AnnouncementEvent.Pin -> text
            // Unpin is matched without is, so it is a single object and carries no text.
            LivestreamAnnouncementEvent.AnnouncementEvent.Unpin -> null
        }
    }
}
