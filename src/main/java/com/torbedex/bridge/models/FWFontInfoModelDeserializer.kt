/*
 * Turns a JSON object into a font info model, and returns null only when the object itself is
 * null.
 */
package com.torbedex.bridge.models

import com.torbedex.bridge.models.enums.FWSystemTypeface

import org.json.JSONObject

object FWFontInfoModelDeserializer {

    private const val IS_CUSTOM_KEY = "isCustom"
    private const val TYPEFACE_NAME_KEY = "typefaceName"

    @JvmStatic
    fun deserialize(obj: JSONObject?): FWFontInfoModel? {
        if (obj == null) return null

        // A missing isCustom reads as false, so the built model never has a null isCustom.
        val isCustom = obj.optBoolean(IS_CUSTOM_KEY, false)
        val fontName = if (obj.has(TYPEFACE_NAME_KEY)) obj.optString(TYPEFACE_NAME_KEY) else null

        // Yields null when the name matches no known typeface
        val fwFont =
            if (fontName.isNullOrBlank().not()) {
                // The rawValue check uses ==, so a name that differs only in letter case matches
                // no typeface.
                FWSystemTypeface.values().firstOrNull { it.rawValue == fontName }
            } else null

        return FWFontInfoModel(isCustom = isCustom, typefaceName = fwFont)
    }
}
