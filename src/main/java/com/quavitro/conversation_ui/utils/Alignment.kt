package com.quavitro.conversation_ui.utils

/** The side of the list a bubble stands on. */
enum class Alignment {
    LEFT,
    RIGHT
}

/** Where a bubble stands in its group (vertically) or in its row (horizontally). */
enum class Position {
    ALONE,
    START,
    MIDDLE,
    END
}

/** Corner radii of a bubble, in pixels. */
internal data class Radius(
    val topLeftRadius: Int,
    val topRightRadius: Int,
    val bottomLeftRadius: Int,
    val bottomRightRadius: Int
)
