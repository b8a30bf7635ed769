package com.zendevia.player.player.commander

/**
 * Interface for backing mute capabilities of a player
 */
internal interface PlayerMuteCommander {

    fun mute()

    fun unmute()

    /**
     * @return true if player is currently muted, false if not.
     */
    fun isMuted(): Boolean

    /**
     * Flips the state reported by isMuted, calling exactly one of mute or unmute.
     */
    fun toggleMute() {
        if (isMuted()) unmute() else mute()
    }
}
