/*
 * Contract for views that open and close, optionally animated.
 */
package com.zendevia.uikit.widget

interface Expandable {

    val isExpanded: Boolean

    fun expand(animate: Boolean = true)

    fun collapse(animate: Boolean = true)
}

/**
 * Flips the state by reading isExpanded first.
 */
fun Expandable.toggle(animate: Boolean = true) {
    if (isExpanded) {
        collapse(animate)
    } else {
        expand(animate)
    }
}
