package com.zendevia.viewoptions

import com.zendevia.common.chat.ChatStyle

/**
 * @property chatStyle The style configuration for the chat view.
 */
class ChatOption private constructor(val chatStyle: ChatStyle? = null) {

    /**
     * Without a chatStyle call, build yields a ChatOption whose chatStyle is null; each build
     * makes a new instance.
     */
    class Builder {
        private var chatStyle: ChatStyle? = null

        fun chatStyle(chatStyle: ChatStyle?) = apply { this.chatStyle = chatStyle }

        fun build(): ChatOption {
            return ChatOption(chatStyle)
        }
    }
}
