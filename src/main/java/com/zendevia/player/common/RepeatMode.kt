/*
 * Three repeat settings a player can take: none, one, all.
 */
package com.zendevia.player.common

enum class RepeatMode {
    NONE,
    ONE,
    ALL,
}
