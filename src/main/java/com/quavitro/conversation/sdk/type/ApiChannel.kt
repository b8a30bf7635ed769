package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.EnumValue

/** The channel of a conversation, as the chat API names it. */
enum class ApiChannel(override val rawValue: String) : EnumValue {
    CHAT("CHAT"),
    VIDEO("VIDEO"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): ApiChannel = values().firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
