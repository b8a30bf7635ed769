package com.zendevia.player.common.pip

import kotlinx.coroutines.flow.StateFlow

/**
 * Observable interface with PiP capabilities
 */
interface PipObservable {

    /**
     * PiP support
     */
    fun isPipAllowed(): Boolean

    /**
     * Flow of [Boolean] telling whether the player is in PiP mode.
     */
    val isInPipModeStateFlow: StateFlow<Boolean>

    /**
     * Content ID related to PiP mode.
     */
    val contentId: String?

    /**
     * Embed instance ID related to PiP mode.
     */
    val embedInstanceId: String?

    /**
     * Whether the player is currently in PiP mode.
     *
     * @param embedInstanceId A String with the embed instance ID.
     * @return True if the player is in PiP mode, false otherwise.
     */
    fun isInPipMode(embedInstanceId: String?): Boolean
}
