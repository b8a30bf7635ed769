/*
 * Chat text style whose color and shadow default to null; TEXT_COLOR_DEFAULT holds white.
 */
package com.zendevia.common.chat

import android.graphics.Color

data class ChatStyle(
    val textColor: Int? = null,
    val textShadow: TextShadow? = null
) {
    companion object {
        const val TEXT_COLOR_DEFAULT = Color.WHITE
    }
}
