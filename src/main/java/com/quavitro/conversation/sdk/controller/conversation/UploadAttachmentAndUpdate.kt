/*
 * Uploads the attachment of a message whose send failed and records the result. It fetches write
 * and read URLs for the message's first attachment and uploads the bytes to the write URL. On
 * success it stores the message with the read URL in the conversation and reports the stored copy.
 * Every outcome is reported on the Main dispatcher.
 */
package com.quavitro.conversation.sdk.controller.conversation

import com.quavitro.conversation.sdk.model.attachments.uploadFile
import com.quavitro.conversation.sdk.model.conversation.attachments
import com.quavitro.conversation.sdk.model.conversation.mimeType
import com.quavitro.conversation.sdk.model.conversation.update
import com.quavitro.conversation.sdk.model.conversation.updateAttachmentUrl
import com.quavitro.conversation_ui.models.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ConversationSDKControllerImpl.uploadAttachmentAndUpdate(
    ongoingFailedMessage: Message,
    data: ByteArray
) {
    // The message must carry at least one attachment, otherwise first() throws
    // NoSuchElementException; any later attachments are ignored.
    val attachment = ongoingFailedMessage.attachments().first()
    val urls = graphQLApi.getAttachmentUrls(attachment)

    // A null result means no upload target, so the original message and bytes are passed back so
    // the upload can be retried.
    if (urls == null) {
        withContext(Dispatchers.Main) {
            notifyMissingUploadUrls(ongoingFailedMessage, data)
        }
    } else {
        val success = uploadFile(urls.writeUrl, attachment.mimeType(), data)
        // On failure, nothing is stored and the unchanged message and data are reported.
        if (success) {
            // Store the message with the attachment's read url and notify with the stored version
            val message = conversation.update(
                ongoingFailedMessage.update(
                    messageKind = ongoingFailedMessage.messageKind.updateAttachmentUrl(urls.readUrl)
                )
            )
            withContext(Dispatchers.Main) {
                notifyAttachmentUploaded(message)
            }
        } else {
            withContext(Dispatchers.Main) {
                notifyAttachmentUploadFailed(ongoingFailedMessage, data)
            }
        }
    }
}
