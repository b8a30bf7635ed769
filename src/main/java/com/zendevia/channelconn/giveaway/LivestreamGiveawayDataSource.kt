/*
 * Supplies giveaway data as flows: the initial list, each newly added giveaway, and highlight
 * events; entries are submitted through giveawayInteract.
 */
package com.zendevia.channelconn.giveaway

import kotlinx.coroutines.flow.Flow

interface LivestreamGiveawayDataSource {

    val initialGiveawaysFlow: Flow<List<LivestreamGiveaway>>

    val newGiveawayFlow: Flow<LivestreamGiveaway>

    /**
     * Suspends and reports the entry outcome as a success or one of the typed failure cases.
     */
    suspend fun giveawayInteract(id: String, email: String, name: String): LivestreamGiveawayInteractResult

    val giveawayHighlightEventFlow: Flow<LivestreamGiveawayHighlightEvent>
}
