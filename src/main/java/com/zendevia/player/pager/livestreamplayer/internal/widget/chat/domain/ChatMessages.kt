/*
 * Bundles a message list with nullable until and since Double values.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain

internal data class ChatMessages(
    val entries: List<ChatMessage>,
    val until: Double?,
    val since: Double?
)
