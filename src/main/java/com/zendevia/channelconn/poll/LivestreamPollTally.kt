/*
 * Per-option vote counts keyed by string plus a total count; the constructor is module-internal.
 */
package com.zendevia.channelconn.poll

data class LivestreamPollTally internal constructor (
        val optionTally: Map<String, Int>,
        val total: Int) {
}
