/*
 * Builds a ChatOption whose ChatStyle comes from the chat text color and shadow attributes. Each
 * unset attribute falls back to a fixed value: white text, shadow offset 0 by 0.5, and radius 7.
 */
package com.zendevia.videofeed.options

import android.annotation.SuppressLint
import android.content.res.TypedArray
import android.graphics.Color
import com.zendevia.common.chat.ChatStyle
import com.zendevia.common.chat.TextShadow
import com.zendevia.videofeed.R
import com.zendevia.viewoptions.ChatOption

@SuppressLint("Recycle")
internal object ChatOptionAttributesMapper {

    fun from(attributes: TypedArray): ChatOption {
        return ChatOption.Builder()
            .chatStyle(attributes.getChatStyle())
            .build()
    }

    private fun TypedArray.getChatStyle(): ChatStyle {
        // The shadow color is read as a string and parsed with Color.parseColor. If it is unset
        // the color stays null, and if it is malformed parseColor throws IllegalArgumentException.
        return ChatStyle(
            textColor = getInt(R.styleable.FwVideoFeedView_fw_chatTextColor, Color.WHITE),
            textShadow = TextShadow(
                color = getString(R.styleable.FwVideoFeedView_fw_chatTextShadowColor)?.let { Color.parseColor(it) },
                offsetX = getFloat(R.styleable.FwVideoFeedView_fw_chatTextShadowOffsetX, 0.0f),
                offsetY = getFloat(R.styleable.FwVideoFeedView_fw_chatTextShadowOffsetY, 0.5f),
                radius = getFloat(R.styleable.FwVideoFeedView_fw_chatTextShadowRadius, 7.0f)
            )
        )
    }

}
