package com.zendevia.player.common.widget.giveaway.domain

import com.zendevia.player.common.widget.giveaway.domain.model.GiveawayEvent
import kotlinx.coroutines.flow.Flow

/**
 * The giveaways of one livestream: their events, and the viewer's entry sent to the server.
 */
internal interface GiveawayEventsRepository {
    suspend fun observeEvents(): Flow<GiveawayEvent>

    suspend fun sendGiveawayAnswer(id: String, email: String, name: String): SendGiveawayAnswerResult
}
