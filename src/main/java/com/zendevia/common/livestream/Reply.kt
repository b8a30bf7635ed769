/*
 * Plain data holder for a reply: its message id, text and username.
 */
package com.zendevia.common.livestream

data class Reply(
    val messageId: String,
    val text: String,
    val username: String,
)
