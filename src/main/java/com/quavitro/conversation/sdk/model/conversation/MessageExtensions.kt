/*
 * Adds helpers on Message, MessageKind and MessageAttachment that read text, attachments and MIME
 * types by kind, map attachments to FileExtension, and rebuild messages with changed fields. Kinds
 * a helper does not check fall back to an empty list, an empty string, null or the unchanged
 * value. update keeps the message id and the UnsentAttachmentMessage wrapper, so pending bytes
 * survive an edit.
 */
package com.quavitro.conversation.sdk.model.conversation

import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileExtension
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageAttachment
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessageState
import com.quavitro.conversation_ui.models.Sender
import java.util.Date

internal fun Message.attachments(): ArrayList<MessageAttachment> {
    val attachments = ArrayList<MessageAttachment>()
    // Copying the property into a local lets Kotlin smart-cast it below. The result holds zero or
    // one attachment.
    val messageKind = messageKind
    if (messageKind is MessageKind.ImageMessage) {
        attachments.add(messageKind.image)
    } else if (messageKind is MessageKind.FileMessage) {
        attachments.add(messageKind.file)
    }
    return attachments
}

internal fun Message.content(): String =
    if (messageKind is MessageKind.Text)
        (messageKind as MessageKind.Text).content
    else ""

internal fun MessageAttachment.mimeType(): String =
    if (this is MessageAttachment.Image)
        this.mimeType
    else if (this is MessageAttachment.File)
        this.mimeType
    else ""

/**
 * Returns the text for Text messages and null for the listed system, transfer, typing and similar
 * kinds. Every other kind, such as images, files or quick replies, gets a fixed label.
 */
internal fun Message.textDescription(): String? {
    return if (messageKind is MessageKind.Text) {
        (messageKind as MessageKind.Text).content
    } else if (
        messageKind is MessageKind.SystemMessage ||
        messageKind is MessageKind.LoadPastConversation ||
        messageKind is MessageKind.TypingIndicatorMessage ||
        messageKind is MessageKind.TransferMessage ||
        messageKind is MessageKind.SnoozeMessage ||
        messageKind is MessageKind.TranslatedMessage
    ) {
        null
    } else {
        "Rich content message"
    }
}

internal fun MessageAttachment.toFileExtension(): FileExtension? {
    return if (this is MessageAttachment.Image) {
        FileExtension(this.fileName, this.mimeType, this.url)
    } else if (this is MessageAttachment.File) {
        FileExtension(this.fileName, this.mimeType, this.url)
    } else {
        null
    }
}

internal fun Message.update(
    sender: Sender = this.sender,
    sentDate: Date = this.sentDate,
    messageKind: MessageKind = this.messageKind,
    messageState: MessageState = this.messageState,
    forceToBeAloneOnItsGroup: Boolean = this.forceToBeAloneOnItsGroup,
): Message {
    // A fresh Message is built, so any subclass other than UnsentAttachmentMessage, such as
    // LocalVisitorMessage.Text, comes back as a plain Message.
    val message = Message(
        id = this.id,
        sender = sender,
        sentDate = sentDate,
        messageKind = messageKind,
        messageState = messageState,
        forceToBeAloneOnItsGroup = forceToBeAloneOnItsGroup,
    )
    return if (this is UnsentAttachmentMessage) UnsentAttachmentMessage(message, data) else message
}

/**
 * Keeps the file name and MIME type and swaps only the URL. Other kinds are returned as they are.
 */
internal fun MessageKind.updateAttachmentUrl(url: String): MessageKind {
    var messageKind = this
    if (messageKind is MessageKind.ImageMessage) {
        messageKind = MessageKind.ImageMessage(MessageAttachment.Image(messageKind.image.fileName, messageKind.image.mimeType, url))
    } else if (messageKind is MessageKind.FileMessage) {
        messageKind = MessageKind.FileMessage(MessageAttachment.File(messageKind.file.fileName, messageKind.file.mimeType, url))
    }
    return messageKind
}
