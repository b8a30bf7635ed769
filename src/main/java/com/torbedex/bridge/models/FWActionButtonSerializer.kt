/*
 * Turns an FWActionButtonModel into a JSON object under the keys FWActionButtonDeserializer reads
 * back.
 */
package com.torbedex.bridge.models

import org.json.JSONObject

object FWActionButtonSerializer {
    private const val BACKGROUND_COLOR = "backgroundColor"
    private const val TEXT_COLOR = "textColor"
    private const val DIVIDING_LINE_COLOR = "dividingLineColor"
    private const val SHAPE = "shape"

    @JvmStatic
    fun serialize(model: FWActionButtonModel?): JSONObject? {
        if (model == null) return null
        val obj = JSONObject()

        // JSONObject.put with a null value removes the key, so null fields are left out rather
        // than written as JSON null.
        obj.put(BACKGROUND_COLOR, model.backgroundColor)
        obj.put(TEXT_COLOR, model.textColor)
        obj.put(SHAPE, model.shape?.rawValue)
        obj.put(DIVIDING_LINE_COLOR, model.dividingLineColor)

        return obj
    }
}
