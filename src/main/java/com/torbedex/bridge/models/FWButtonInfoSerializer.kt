/*
 * Writes an FWButtonInfoModel as JSON under the keys FWButtonInfoDeserializer reads; put with null
 * removes the key, so null fields are omitted.
 */
package com.torbedex.bridge.models

import org.json.JSONObject

object FWButtonInfoSerializer {
    private const val IMAGE_NAME_KEY = "imageName"
    private const val TINT_COLOR_KEY = "tintColor"

    @JvmStatic
    fun serialize(model: FWButtonInfoModel?): JSONObject? {
        if (model == null) return null
        val obj = JSONObject()

        obj.put(IMAGE_NAME_KEY, model.imageName)
        obj.put(TINT_COLOR_KEY, model.tintColor)

        return obj
    }
}
