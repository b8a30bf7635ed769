/*
 * Routes touches on a TextView to the URL spans of the given spannable by mapping the touch point
 * to a character offset. A press on a link selects its range, a release on a link opens it, and a
 * touch elsewhere clears the selection.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.pinmessage

import android.annotation.SuppressLint
import android.text.Selection
import android.text.Spannable
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

internal class UrlSpanTouchListener(private val spannable: Spannable) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val action = event.action
        if (view !is TextView) return false
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            // Converts the touch point to layout coordinates by removing padding and adding
            // scroll; for example, x 50 with left padding 10 and scrollX 0 gives 40.
            val x = event.x.toInt() - view.totalPaddingLeft + view.scrollX
            val y = event.y.toInt() - view.totalPaddingTop + view.scrollY
            val layout = view.layout
            val line = layout.getLineForVertical(y)
            val offset = layout.getOffsetForHorizontal(line, x.toFloat())
            val linkSpans = spannable.getSpans(offset, offset, URLSpan::class.java)
            if (linkSpans.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    linkSpans[0].onClick(view)
                } else {
                    Selection.setSelection(spannable, spannable.getSpanStart(linkSpans[0]), spannable.getSpanEnd(linkSpans[0]))
                }
                // Consumes the event only when a link was hit; returning false otherwise lets the
                // view handle it as usual.
                return true
            } else {
                Selection.removeSelection(spannable)
            }
        }
        return false
    }
}
