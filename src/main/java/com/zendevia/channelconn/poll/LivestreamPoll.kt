package com.zendevia.channelconn.poll

/**
 * A poll that client can display and the response can be sent using [LivestreamPollDataSource.pollInteract].
 *
 * @property id Unique id of the poll.
 * @property prompt The text that should be displayed above the poll.
 * @property options The options that the users can select.
 * @property tally The tally of the poll.
 */
data class LivestreamPoll(
    val id: String,
    val prompt: String,
    val options: List<LivestreamPollOption>,
    val tally: LivestreamPollTally
)
