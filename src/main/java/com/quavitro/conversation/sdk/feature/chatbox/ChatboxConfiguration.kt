package com.quavitro.conversation.sdk.feature.chatbox

import com.quavitro.conversation.sdk.feature.conversation.IncomingMessageAvatar

data class ChatboxConfiguration @JvmOverloads constructor(
    var mainColor: Int = 0xFF1BC74E.toInt(),
    var toolbarTitle: String? = null,
    var automaticMessage: String? = null,
    var gdprMessage: String? = null,
    var fontPath: String? = null,
    var toolbarBackgroundColor: Int? = null,
    var toolbarMainColor: Int? = null,
    var incomingMessageAvatar: IncomingMessageAvatar? = null
)
