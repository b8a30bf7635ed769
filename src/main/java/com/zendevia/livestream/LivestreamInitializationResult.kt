package com.zendevia.livestream

import android.view.View

/**
 * Represents the result of the [LivestreamPlayer] initialization operation.
 */

sealed interface LivestreamInitializationResult {
    /**
     * The initialization operation succeeded. Contains View of the video.
     */
    data class Success(val livestreamView: View) : LivestreamInitializationResult

    /**
     * The initialization operation failed.
     */
    sealed interface Error : LivestreamInitializationResult {

        /**
         * The initialization failed because the player was in the wrong state at the moment
         * of the [LivestreamPlayer.initialize] call.
         */
        object WrongState : Error

        /**
         * The initialization failed because of the error from the engine.
         */
        data class EngineFailed(val exception: Exception) : Error
    }
}
