/*
 * Exposes a replay's announcement as a flow that holds the livestream's stored announcement text
 * and is never written again.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay.widget.announcement.data

import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Streamable
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.domain.AnnouncementRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

internal class AnnouncementRepositoryReplayImpl(streamable: Streamable) :
    AnnouncementRepository {

    /**
     * The cast throws ClassCastException unless the given Streamable is a Livestream.
     */
    override val announcementTextFlow: Flow<String?> = MutableStateFlow((streamable as Livestream).announcement)
}
