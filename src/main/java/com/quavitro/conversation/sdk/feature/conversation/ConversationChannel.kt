/*
 * Defines the two conversation channels. It maps each to the API channel type and parses one from
 * a type name.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.type.ApiChannel
import java.util.Locale

enum class ConversationChannel {
    CHAT, VIDEO;

    internal fun toApiChannel(): ApiChannel =
        when (this) {
            VIDEO -> ApiChannel.VIDEO
            else -> ApiChannel.CHAT
        }

    internal companion object {
        // Unknown type names fall back to VIDEO
        fun fromTypeName(type: String): ConversationChannel = try {
            // Uppercasing with Locale.ROOT makes the match ignore case and the device locale, so
            // "chat" yields CHAT.
            ConversationChannel.valueOf(type.uppercase(Locale.ROOT))
        }
        catch (e: IllegalArgumentException) {
            VIDEO
        }
    }
}
