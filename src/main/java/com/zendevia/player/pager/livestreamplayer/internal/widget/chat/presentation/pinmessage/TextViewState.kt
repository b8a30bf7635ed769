package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.pinmessage

import android.text.TextUtils

/**
 * Line limit and ellipsis presets for pinned text. Both presets set isSingleLine to false.
 */
data class TextViewState(
    val maxLines: Int,
    val ellipsize: TextUtils.TruncateAt?,
    val isSingleLine : Boolean
) {
    companion object {
        private const val COLLAPSED_MAX_LINES = 3
        /**
         * Expanded uses a large finite line cap and no ellipsis.
         */
        private const val EXPANDED_MAX_LINES = 100

        fun collapsed(): TextViewState {
            return TextViewState(
                COLLAPSED_MAX_LINES,
                TextUtils.TruncateAt.END,
                false
            )
        }

        fun expanded(): TextViewState {
            return TextViewState(
                EXPANDED_MAX_LINES,
                null,
                false
            )
        }
    }
}
