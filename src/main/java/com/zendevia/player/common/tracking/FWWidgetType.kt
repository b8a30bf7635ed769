package com.zendevia.player.common.tracking

/**
 * The kind of widget that hosts the player; a story block reads the autoplay status for its play
 * trigger.
 */
internal enum class FWWidgetType {
    STORYBLOCK,
}
