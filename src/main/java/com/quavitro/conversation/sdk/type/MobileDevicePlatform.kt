package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.EnumValue

enum class MobileDevicePlatform(override val rawValue: String) : EnumValue {
    APPLE("APPLE"),
    GOOGLE("GOOGLE"),
    /**
    * Constant for unknown enum values
    */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
        * Safely parses a [String] value into [MobileDevicePlatform]
        *
        * @return [MobileDevicePlatform].[UNKNOWN__] if [String] value cannot be parsed
        */
        fun safeValueOf(rawValue: String): MobileDevicePlatform = values().firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
