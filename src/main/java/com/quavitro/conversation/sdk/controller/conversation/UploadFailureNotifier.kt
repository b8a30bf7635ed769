/*
 * Wraps a message and its attachment bytes into an UnsentAttachmentMessage and passes it to the
 * controller's failure handler.
 */
package com.quavitro.conversation.sdk.controller.conversation

import com.quavitro.conversation.sdk.model.conversation.UnsentAttachmentMessage
import com.quavitro.conversation_ui.models.Message

/** Reports a message whose attachment could not be sent. */
private class UploadFailureNotifier(
    private val impl: ConversationSDKControllerImpl,
    private val message: Message,
    private val data: ByteArray
) {

    /**
     * Makes one call per invocation, so calling it twice reports the same failure twice.
     */
    fun notifyFailure() {
        impl.sendMessageWithAttachmentFailed(UnsentAttachmentMessage(message, data))
    }
}
