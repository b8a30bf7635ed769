package com.quavitro.conversation.sdk.view.common

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * CustomClickableSpan intended to be used in a [android.widget.TextView] to underline a word.
 *
 * {@inheritDoc}
 */
open class CustomClickableSpan : ClickableSpan() {

    /**
     * Clicking does nothing here, so subclasses supply the action.
     */
    override fun onClick(widget: View) { }

    /**
     * Super is not called, so only the underline is added and the text keeps its own color.
     */
    override fun updateDrawState(tp: TextPaint) {
        tp.isUnderlineText = true
    }
}
