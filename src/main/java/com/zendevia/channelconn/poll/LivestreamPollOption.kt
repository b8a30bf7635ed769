/*
 * Holds the display text of one poll option; only this module can construct it.
 */
package com.zendevia.channelconn.poll

data class LivestreamPollOption internal constructor (
        val text: String
)
