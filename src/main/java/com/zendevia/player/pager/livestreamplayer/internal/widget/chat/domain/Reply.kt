/*
 * Quoted message reference holding its id, text and author username.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain

internal data class Reply(
    val messageId: String,
    val text: String,
    val username: String,
)
