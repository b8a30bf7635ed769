/*
 * Describes a message sender; id is open so subclasses may override it.
 */
package com.quavitro.conversation_ui.models

open class Sender(
        open val id: String,
        val displayName: String,
        val avatar: SenderAvatar?,
        val alignment: SenderAlignment
)
