/*
 * Holds a live stream message's id, username and text, each nullable.
 */
package com.torbedex.bridge.models

data class FWLiveStreamMessageDetailsModel(
    val messageId: String? = null,
    val username: String? = null,
    val text: String? = null,
)
