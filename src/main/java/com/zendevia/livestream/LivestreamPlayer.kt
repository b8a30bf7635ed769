package com.zendevia.livestream

import com.zendevia.common.PlayerMode
import com.zendevia.player.player.controller.PlayerMuteController

/**
 * Represents the API for Livestream Player interaction.
 */
interface LivestreamPlayer : PlayerMuteController, LivestreamStateObservable {
    /**
     * Method to initialize the player to further usage.
     *
     * @param playerMode Player mode.
     */
    fun initialize(playerMode: PlayerMode): LivestreamInitializationResult

    /**
     * Method to destroy the player.
     */
    fun destroy()

    /**
     * Returns latency of the live video stream.
     *
     * @return Latency.
     */
    fun liveLatency(): Long

    /**
     * Indicates whether the player is initialized or not.
     *
     * @return True if player is initialized. Otherwise false.
     */
    val isInitialized: Boolean

    /**
     * Indicates whether the player is initializing or not.
     *
     * @return True if player is initializing. Otherwise false.
     */
    val isInitializing: Boolean

    /**
     * Indicates whether the player is streaming or not.
     */
    val isStreaming: Boolean

    /**
     * Returns true when validation of the playback url is required.
     */
    val isPlaybackUrlValidationRequired: Boolean

    /**
     * Method to join to the channel.
     */
    fun joinChannel(): LivestreamJoinChannelResult

    /**
     * Method to leave the channel.
     */
    fun leaveChannel(): LivestreamLeaveChannelResult

    /**
     * Method Sets the Cue Listener that gets triggered when a cue is received.
     */
    fun setCueListener(listener: LivestreamCueListener?)

    /**
     * Method to update [PlayerMode] when player mode was changed.
     */
    fun setPlayerMode(playerMode: PlayerMode)
}
