/*
 * Plain data holder pairing a streamer's numeric uid with a username.
 */
package com.zendevia.common.livestream

data class LivestreamStreamer(
    val uid: Int,
    val username: String
)
