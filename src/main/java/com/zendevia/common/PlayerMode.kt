package com.zendevia.common

/**
 * How the video fills the player: fitted whole, or cropped to fill it.
 */
enum class PlayerMode {
    FIT_MODE,
    FULL_BLEED_MODE,
}
