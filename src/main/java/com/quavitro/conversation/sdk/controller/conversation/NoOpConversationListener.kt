/*
 * Gives ConversationListener empty callbacks, with handleClickedUrl returning false for any Uri;
 * the class is open, so subclasses can override only the callbacks they need.
 */
package com.quavitro.conversation.sdk.controller.conversation

import android.net.Uri

/**
 * Default implementation of [ConversationListener] that does nothing.
 */
open class NoOpConversationListener : ConversationListener {
    override fun onNewMessageReceived(content: String) {}
    override fun handleClickedUrl(uri: Uri): Boolean {
        return false
    }
    override fun onOngoingConversationStatusChanged(hasOngoingConversation: Boolean) {}
}
