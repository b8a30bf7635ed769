/*
 * Builds visitor-side messages locally. Each gets a fresh random UUID as its id and a Visitor
 * sender whose id is read from preferences at construction.
 */
package com.quavitro.conversation.sdk.model.conversation

import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageAttachment
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessageState
import java.util.Date
import java.util.UUID

internal sealed class LocalVisitorMessage {

    /**
     * The caller chooses the initial state, and createdAt defaults to the time of construction.
     */
    internal class Text(
        val content: String,
        var state: MessageState,
        val createdAt: Date = Date()
    ) : Message(
        id = UUID.randomUUID().toString(),
        sender = MessageSender.Visitor(),
        sentDate = createdAt,
        messageKind = MessageKind.Text(content),
        messageState = state
    )

    /**
     * Starts in SENDING state. An Image or File attachment becomes the matching message kind, and
     * any other attachment becomes an empty Text message.
     */
    internal class Attachment(
        attachment: MessageAttachment
    ) : Message(
            id = UUID.randomUUID().toString(),
            sender = MessageSender.Visitor(),
            sentDate = Date(),
            messageKind = when (attachment) {
                is MessageAttachment.Image -> MessageKind.ImageMessage(attachment)
                is MessageAttachment.File -> MessageKind.FileMessage(attachment)
                else -> MessageKind.Text("")
            },
            messageState = MessageState.SENDING
        )
}
