/*
 * Callbacks through which message views report user interactions to a host. Most pass the tapped
 * View with the related Message, URL or action, while quick replies pass only the chosen text and
 * the past-conversation request takes no arguments.
 */
package com.quavitro.conversation_ui.viewholders

import android.net.Uri
import android.view.View
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageAttachment

interface MessageListeners {

    fun onMessageClicked(view: View, message: Message)
    fun onMessageLongClicked(view: View, message: Message)
    fun onMessageAvatarClicked(view: View, message: Message)
    fun onMessageQuickReplyChoiceClicked(choice: String)
    fun onMessageLinkClicked(uri: Uri)
    fun onMessagePreviewLinkClicked(view: View, url: String)
    fun onMessageActionClicked(view: View, action: MessageAttachment.Action)
    fun onLoadPastConversationClicked()
}
