/*
 * A mutable pair of Int margins, left and bottom.
 */
package com.quavitro.conversation.sdk.model.configuration

internal data class ChatButtonPosition(
    var leftMargin: Int,
    var bottomMargin: Int
)
