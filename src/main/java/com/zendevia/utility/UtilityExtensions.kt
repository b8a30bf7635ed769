/*
 * Adapts a plain lambda into a SingleClickListener set as the View's click listener, replacing any
 * earlier one.
 */
package com.zendevia.utility

import android.view.View
import com.zendevia.utility.internal.SingleClickListener

fun View.setOnSingleClick(doClick: (View) -> Unit) {
    setOnClickListener(object : SingleClickListener() {
        override fun onSingleClick(v: View) = doClick(v)
    })
}
