package com.zendevia.player.pager.livestreamplayer.internal.widget

/**
 * The livestream widget a host callback comes from (for instance, whose terms and conditions were
 * tapped).
 */
enum class WidgetType {
    GIVEAWAY,
    TRIVIA_GIVEAWAY,
}
