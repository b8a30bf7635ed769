/*
 * Same behavior as UploadFailureNotifier: the message and its attachment bytes go together into an
 * UnsentAttachmentMessage for the controller.
 */
package com.quavitro.conversation.sdk.controller.conversation

import com.quavitro.conversation.sdk.model.conversation.UnsentAttachmentMessage
import com.quavitro.conversation_ui.models.Message

/** Reports a message whose attachment could not be sent. */
private class UploadFailureNotifierAlternate(
    private val impl: ConversationSDKControllerImpl,
    private val message: Message,
    private val data: ByteArray
) {

    fun notifyFailure() {
        // No validation happens here, so an empty data array is not rejected.
        impl.sendMessageWithAttachmentFailed(UnsentAttachmentMessage(message, data))
    }
}
