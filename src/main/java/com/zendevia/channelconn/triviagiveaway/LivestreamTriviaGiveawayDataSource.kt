/*
 * Supplies trivia giveaway data as three flows: single new giveaways, an initial list of
 * giveaways, and highlight events.
 */
package com.zendevia.channelconn.triviagiveaway

import kotlinx.coroutines.flow.Flow

interface LivestreamTriviaGiveawayDataSource {
    val newTriviaGiveawayFlow: Flow<LivestreamTriviaGiveaway>
    val initialTriviaGiveawaysFlow: Flow<List<LivestreamTriviaGiveaway>>
    val triviaGiveawayHighlightEventFlow: Flow<LivestreamTriviaGiveawayHighlightEvent>
}
