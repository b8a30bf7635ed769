/*
 * Maps chat role keys to enum constants, so "moderator" and "MODERATOR" both resolve to MODERATOR.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain

internal enum class ChatUserType(val key: String) {
    HOST("host"),
    MODERATOR("Moderator"),
    AI_ASSISTANT("ai_assistant"),
    VIEWER("viewer"),
    UNKNOWN("");

    companion object {
        /**
         * The match ignores case, and any key matching no constant falls back to UNKNOWN.
         */
        fun from(key: String) = values().find { it.key.equals(key, true) } ?: UNKNOWN
    }
}
