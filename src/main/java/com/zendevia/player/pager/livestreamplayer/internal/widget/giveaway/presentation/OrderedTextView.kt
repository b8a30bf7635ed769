/*
 * Shows one vertically centred line that reads the number, a dot and a space, then the text.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * One row of a winners list: the winner's place and name.
 */
internal class OrderedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER_VERTICAL
        maxLines = 1
    }

    fun setOrderedText(order: Int, text: String) {
        // For example, order 2 with "winner" displays "2. winner".
        this.text = "$order. $text"
    }
}
