package com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.domain

import kotlinx.coroutines.flow.Flow

/**
 * The announcement pinned on the livestream, null while none is.
 */
internal interface AnnouncementRepository {
    val announcementTextFlow: Flow<String?>
}
