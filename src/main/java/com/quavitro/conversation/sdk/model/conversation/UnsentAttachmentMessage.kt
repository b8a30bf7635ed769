/*
 * Copies id, sender, date, kind and state from a message and adds the attachment bytes, which may
 * be null.
 */
package com.quavitro.conversation.sdk.model.conversation

import com.quavitro.conversation_ui.models.Message

internal class UnsentAttachmentMessage(
        message: Message,
        val data: ByteArray?
) : Message(
        id = message.id,
        sender = message.sender,
        sentDate = message.sentDate,
        messageKind = message.messageKind,
        messageState = message.messageState
)
