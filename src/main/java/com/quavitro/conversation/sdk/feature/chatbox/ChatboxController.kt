package com.quavitro.conversation.sdk.feature.chatbox

import android.content.Context

interface ChatboxController {

    fun setupChatbox(configuration: ChatboxConfiguration)

    fun presentChatbox(context: Context)

    fun isChatboxPresented(): Boolean

    /**
     * Mutable so callers can add and remove listeners directly.
     */
    var listeners: MutableList<ChatboxListener>
}
