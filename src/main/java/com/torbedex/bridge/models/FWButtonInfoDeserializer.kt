/*
 * Reads an FWButtonInfoModel from JSON; imageName and tintColor are null when their keys are
 * absent, matching FWButtonInfoSerializer, which omits null fields.
 */
package com.torbedex.bridge.models

import org.json.JSONObject

object FWButtonInfoDeserializer {
    private const val IMAGE_NAME_KEY = "imageName"
    private const val TINT_COLOR_KEY = "tintColor"

    @JvmStatic
    fun deserialize(obj: JSONObject?): FWButtonInfoModel? {
        if (obj == null) return null
        val imageName = if (obj.has(IMAGE_NAME_KEY)) obj.optString(IMAGE_NAME_KEY) else null
        val tintColor = if (obj.has(TINT_COLOR_KEY)) obj.optString(TINT_COLOR_KEY) else null

        return FWButtonInfoModel(imageName, tintColor)
    }
}
