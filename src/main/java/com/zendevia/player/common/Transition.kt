/*
 * Closed set of four transition kinds, each wrapping one Playable, so a when over them needs no
 * else branch.
 */
package com.zendevia.player.common

// Playing playable machine state
sealed class Transition(val playable: Playable) {
    class Repeat(playable: Playable) : Transition(playable)
    class Auto(playable: Playable) : Transition(playable)
    class PlaylistChanged(playable: Playable) : Transition(playable)
    class Seek(playable: Playable) : Transition(playable)
}
