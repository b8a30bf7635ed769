/*
 * Chatbox appearance settings. Only mainColor is required and every other setting defaults to
 * null.
 */
package com.quavitro.conversation.sdk.model.configuration

import androidx.annotation.ColorInt
import com.quavitro.conversation.sdk.model.conversation.IncomingMessageAvatar

data class ChatboxConfiguration @JvmOverloads constructor(
    @ColorInt var mainColor: Int,
    var toolbarTitle: String? = null,
    var automaticMessage: String? = null,
    var gdprMessage: String? = null,
    var fontPath: String? = null,
    @ColorInt var toolbarBackgroundColor: Int? = null,
    @ColorInt var toolbarMainColor: Int? = null,
    var incomingMessageAvatar: IncomingMessageAvatar? = null
)
