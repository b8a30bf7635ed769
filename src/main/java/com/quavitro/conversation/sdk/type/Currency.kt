/*
 * Lists the currencies this enum accepts and maps raw strings onto them. safeValueOf falls back to
 * UNKNOWN__ for any string that matches no entry, so an unlisted value does not throw the way
 * valueOf would.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.EnumValue

/**
 * Transaction currencies, by ISO 4217 code.
 */
enum class Currency(override val rawValue: String) : EnumValue {
    EUR("EUR"),
    USD("USD"),
    GBP("GBP"),
    CHF("CHF"),
    SEK("SEK"),
    NOK("NOK"),
    DKK("DKK"),
    PLN("PLN"),
    CZK("CZK"),
    HUF("HUF"),
    RON("RON"),
    BGN("BGN"),
    JPY("JPY"),
    CNY("CNY"),
    KRW("KRW"),
    CAD("CAD"),
    AUD("AUD"),
    /**
    * Constant for unknown enum values
    */
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): Currency = values().firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
