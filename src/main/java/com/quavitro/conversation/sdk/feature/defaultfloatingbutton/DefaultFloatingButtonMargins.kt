/*
 * Holds the floating button's four margins, each defaulting to 12.
 */
package com.quavitro.conversation.sdk.feature.defaultfloatingbutton

data class DefaultFloatingButtonMargins(
    val start: Int = 12,
    val top: Int = 12,
    val end: Int = 12,
    val bottom: Int = 12
)
