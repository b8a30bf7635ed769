package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.EnumValue

enum class ApplicationMode(override val rawValue: String) : EnumValue {
    DEV("DEV"),
    PROD("PROD"),
    /**
    * Constant for unknown enum values
    */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
        * Safely parses a [String] value into [ApplicationMode]
        *
        * @return [ApplicationMode].[UNKNOWN__] if [String] value cannot be parsed
        */
        fun safeValueOf(rawValue: String): ApplicationMode = values().firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
