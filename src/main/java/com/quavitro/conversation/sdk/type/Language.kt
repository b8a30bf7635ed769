package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.EnumValue

/**
 * The chat's languages, by upper-case ISO 639-1 code (GraphQLApi picks one from the device locale).
 */
enum class Language(override val rawValue: String) : EnumValue {
    EN("EN"),
    FR("FR"),
    DE("DE"),
    ES("ES"),
    IT("IT"),
    NL("NL"),
    PT("PT"),
    PL("PL"),
    SV("SV"),
    DA("DA"),
    FI("FI"),
    NB("NB"),
    CS("CS"),
    EL("EL"),
    HU("HU"),
    RO("RO"),
    SK("SK"),
    SL("SL"),
    BG("BG"),
    HR("HR"),
    ET("ET"),
    LV("LV"),
    LT("LT"),
    JA("JA"),
    ZH("ZH"),
    KO("KO"),
    AR("AR"),
    RU("RU"),
    TR("TR"),
    /**
    * Constant for unknown enum values
    */
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): Language = values().firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
