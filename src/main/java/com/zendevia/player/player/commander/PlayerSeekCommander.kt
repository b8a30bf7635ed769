package com.zendevia.player.player.commander

/**
 * Interface for backing seek capabilities of a player
 */
internal interface PlayerSeekCommander {

    fun seekTo(position: Long)
}
