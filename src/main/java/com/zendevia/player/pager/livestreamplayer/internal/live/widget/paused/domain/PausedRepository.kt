package com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.domain

import kotlinx.coroutines.flow.Flow

/**
 * Whether the livestream is paused, one value per status change.
 */
internal interface PausedRepository {
    val isPausedStatusEventFlow: Flow<Boolean>
}
