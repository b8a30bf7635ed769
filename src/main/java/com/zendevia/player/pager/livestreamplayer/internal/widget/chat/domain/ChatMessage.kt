/*
 * Immutable chat message record: sender name and ChatUserType, text, an optional quoted Reply, an
 * optional private-thread owner id and an insertion timestamp string.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain

internal data class ChatMessage(
    val id: String,
    val elapsedTime: Double,
    val username: String,
    val userType: ChatUserType,
    val messageText: String,
    val reply: Reply? = null,
    val privateThreadOwnerId: String? = null,
    val insertedAt: String? = null,
) {
    // Same value as elapsedTime
    val elapsedTimeSeconds: Double
        get() = elapsedTime
}
