package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.pinmessage

/**
 * The pinned message's up arrow: as drawn when the message is expanded, turned over when it is
 * collapsed.
 */
internal enum class ArrowRotation(val angle: Float) {
    UP(0f),
    DOWN(180f),
}
