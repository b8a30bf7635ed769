/*
 * Builds an FWActionButtonModel from a JSON object, the reverse of FWActionButtonSerializer, which
 * writes the same four keys. Each colour stays null when its key is absent, so a round trip keeps
 * unset fields unset.
 */
package com.torbedex.bridge.models

import org.json.JSONObject

object FWActionButtonDeserializer {
    private const val BACKGROUND_COLOR = "backgroundColor"
    private const val TEXT_COLOR = "textColor"
    private const val DIVIDING_LINE_COLOR = "dividingLineColor"
    private const val SHAPE = "shape"

    @JvmStatic
    fun deserialize(obj: JSONObject?): FWActionButtonModel? {
        if (obj == null) return null
        val backgroundColor = if (obj.has(BACKGROUND_COLOR)) obj.optString(BACKGROUND_COLOR) else null
        val textColor = if (obj.has(TEXT_COLOR)) obj.optString(TEXT_COLOR) else null
        val dividingLineColor = if (obj.has(DIVIDING_LINE_COLOR)) obj.optString(DIVIDING_LINE_COLOR) else null
        val shapeValue = if (obj.has(SHAPE)) obj.optString(SHAPE) else null
        // A blank or absent shape, such as " ", becomes null without calling FWShape.deserialize.
        val shape = if (shapeValue.isNullOrBlank()) null else FWShape.deserialize(shapeValue)

        return FWActionButtonModel(backgroundColor, textColor, dividingLineColor, shape)
    }
}
