package com.quavitro.conversation.sdk.controller.conversation

import com.quavitro.conversation_ui.models.Message

/** Sends a message with attachment through the XMPP connection. */
private class UploadedAttachmentSender(
    private val impl: ConversationSDKControllerImpl,
    private val message: Message
) {

    fun send() {
        // The message is forwarded as is; no upload happens here.
        impl.sendXmppMessage(message)
    }
}
