package com.zendevia.player.common.widget.poll.domain

import com.zendevia.player.common.widget.poll.domain.model.PollEvent
import kotlinx.coroutines.flow.Flow

/**
 * The poll of one video or livestream: its events, and the viewer's vote sent to the server.
 */
internal interface PollEventsRepository {
    suspend fun observeEvents(): Flow<PollEvent>

    suspend fun pollInteract(id: String, selectedOption: String): SendPollInteractionResult
}
