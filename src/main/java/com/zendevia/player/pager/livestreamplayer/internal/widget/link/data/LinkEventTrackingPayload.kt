package com.zendevia.player.pager.livestreamplayer.internal.widget.link.data

/**
 * Data class to hold the interaction id and prompt for tracking
 */
internal data class LinkEventTrackingPayload(
    val interactionId: String,
    val prompt: String
)
