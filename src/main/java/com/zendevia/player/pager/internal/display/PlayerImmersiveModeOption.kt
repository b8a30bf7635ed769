package com.zendevia.player.pager.internal.display

/**
 * How the player's window shows the system bars: hidden with the content kept clear of them, or
 * hidden with the content drawn edge to edge.
 */
internal enum class PlayerImmersiveModeOption {
    FULL_SCREEN,
    FULL_SCREEN_IMMERSIVE,
}
