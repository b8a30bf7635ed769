/*
 * Reads the chat text style, a text colour plus an optional shadow, into
 * FWVideoPlayerConfigModel's nested chat style model.
 */
package com.torbedex.bridge.models

import org.json.JSONObject

object FWChatConfigModelDeserializer {
    private const val TEXT_SHADOW_KEY = "textShadow"
    private const val TEXT_COLOR_KEY = "textColor"

    @JvmStatic
    fun deserialize(json: JSONObject?): FWVideoPlayerConfigModel.FWChatStyleModel? {
        json ?: return null
        // The shadow model is built only when textShadow is a JSON object; otherwise textShadow
        // stays null. Its five fields use literal keys.
        val shadow = json.optJSONObject(TEXT_SHADOW_KEY)?.let {
            FWVideoPlayerConfigModel.FWTextShadowModel(
                opacity = it.double("opacity"),
                color = it.string("color"),
                offsetX = it.double("offsetX"),
                offsetY = it.double("offsetY"),
                radius = it.double("radius"),
            )
        }
        return FWVideoPlayerConfigModel.FWChatStyleModel(
            textColor = json.string(TEXT_COLOR_KEY),
            textShadow = shadow,
        )
    }
}
