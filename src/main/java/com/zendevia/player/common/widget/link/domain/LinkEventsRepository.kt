package com.zendevia.player.common.widget.link.domain

import com.zendevia.player.common.widget.link.domain.model.LinkEvent
import kotlinx.coroutines.flow.Flow

/**
 * The links a livestream shows, as events.
 */
internal interface LinkEventsRepository {
    suspend fun observeEvents(): Flow<LinkEvent>
}
