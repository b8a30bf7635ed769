package com.zendevia.channelconn.poll

import kotlinx.coroutines.flow.Flow

/**
 * An interface to keep track of the polls being sent in the livestream.
 */
interface LivestreamPollDataSource {

    /**
     * A set of currently active polls of the livestream.
     */
    val initialPollsFlow: Flow<List<LivestreamPoll>>

    /**
     * An observable object that is used to get newly created polls in the livestream.
     */
    val newPollFlow: Flow<LivestreamPoll>

    /**
     * An observable object that is used to get the poll-highlights.
     */
    val pollHighlightEventFlow: Flow<LivestreamPollHighlightEvent>

    /**
     * Represents the response of the user in the livestream, if the user wishes to partake in the poll displayed in the livestream.
     *
     * @param id The [LivestreamPoll.id] of the poll that is being responded to.
     * @param selectedOption The option that was selected by the user.
     */
    suspend fun pollInteract(id: String, selectedOption: String): LivestreamPollInteractResult
}
