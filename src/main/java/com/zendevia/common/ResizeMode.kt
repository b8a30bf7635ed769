package com.zendevia.common

/**
 * How a player view scales its video: fitted whole, or zoomed to fill the view.
 */
enum class ResizeMode {
    FIT,
    ZOOM,
}
