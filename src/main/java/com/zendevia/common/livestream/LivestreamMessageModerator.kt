/*
 * Closed set of chat moderation events: a delete names the message by id, while an undelete also
 * carries its username, user type and text.
 */
package com.zendevia.common.livestream

sealed class LivestreamMessageModerator {
    data class ChatDeleteMessage(
        val id: String,
        val elapsedTime: Double?
    ) : LivestreamMessageModerator()

    data class ChatUnDeleteMessage(
        val id: String,
        val elapsedTime: Double?,
        val username: String,
        val userType: String,
        val text: String
    ) : LivestreamMessageModerator()
}
