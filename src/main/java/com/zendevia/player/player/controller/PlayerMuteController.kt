package com.zendevia.player.player.controller

/**
 * Mutes and unmutes a player.
 */
interface PlayerMuteController {
    fun mute()
    fun unmute()
}
