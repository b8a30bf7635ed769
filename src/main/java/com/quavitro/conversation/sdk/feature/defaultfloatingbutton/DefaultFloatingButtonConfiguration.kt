/*
 * Bundles how the default floating button looks and where it sits: a gravity anchor, margins,
 * background and icon tints as packed color ints, and a drawable for each conversation channel.
 */
package com.quavitro.conversation.sdk.feature.defaultfloatingbutton

import android.view.Gravity.BOTTOM
import android.view.Gravity.START
import androidx.annotation.ColorInt
import androidx.annotation.GravityInt
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel

/**
 * The default anchor combines BOTTOM and START with a bitwise or, which puts the button in the
 * bottom-start corner.
 */
data class DefaultFloatingButtonConfiguration(
    @GravityInt
    val anchor: Int = BOTTOM or START,
    val margins: DefaultFloatingButtonMargins = DefaultFloatingButtonMargins(),
    @ColorInt
    val backgroundTint: Int = -0xe438b2,
    @ColorInt
    val iconTint: Int = -0xb0b0b,
    val iconResIds: Map<ConversationChannel, Int> = mapOf(
        Pair(ConversationChannel.CHAT, R.drawable.quavitro_sdk_ic_chat),
        Pair(ConversationChannel.VIDEO, R.drawable.quavitro_sdk_ic_video)
    )
)
