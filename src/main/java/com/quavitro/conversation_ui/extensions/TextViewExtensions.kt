/*
 * Turns the given link strings in a TextView's current text into underlined spans that pass the
 * link to the click callback. The text is rebuilt from its plain string, so any spans it already
 * had are dropped. LinkMovementMethod is set so taps reach the ClickableSpan.
 */
package com.quavitro.conversation_ui.extensions

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

internal fun TextView.addLinks(links: Array<String>, click: (String) -> Unit) {
    val spannable = SpannableString(this.text.toString())

    for (link in links) {
        // Only the first occurrence of each link gets spans. A link repeated later in the text
        // stays plain.
        val indexOfLink = spannable.indexOf(link)
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    click(link)
                }
            },
            indexOfLink,
            indexOfLink + link.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            UnderlineSpan(),
            indexOfLink,
            indexOfLink + link.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    this.movementMethod = LinkMovementMethod.getInstance()
    this.text = spannable
}
