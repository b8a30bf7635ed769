/*
 * Builds a player button configuration from JSON. Each button field is read as a nested object and
 * handed to the button info deserializer, while the close-button-under-PiP flag is read as a
 * boolean.
 */
package com.torbedex.bridge.models

import org.json.JSONObject

object FWPlayerButtonConfigurationDeserializer {
    private const val VIDEO_DETAIL_BUTTON_KEY = "videoDetailButton"
    private const val CLOSE_BUTTON_KEY = "closeButton"
    private const val SHOULD_SHOW_CLOSE_BUTTON_WHEN_PIP_ENABLED_KEY =
        "shouldShowCloseButtonWhenPiPEnabled"
    private const val PIP_BUTTON_KEY = "pipButton"
    private const val MUTE_BUTTON_KEY = "muteButton"
    private const val UNMUTE_BUTTON_KEY = "unmuteButton"
    private const val PLAY_BUTTON_KEY = "playButton"
    private const val PAUSE_BUTTON_KEY = "pauseButton"

    @JvmStatic
    fun deserialize(json: JSONObject?): FWPlayerButtonConfigurationModel? {
        // Null input returns null instead of a model whose fields are all empty.
        json ?: return null
        // optJSONObject gives null for a key that is absent or not an object, and that value goes
        // straight to the button deserializer.
        fun button(key: String) = FWButtonInfoDeserializer.deserialize(json.optJSONObject(key))
        return FWPlayerButtonConfigurationModel(
            videoDetailButton = button(VIDEO_DETAIL_BUTTON_KEY),
            closeButton = button(CLOSE_BUTTON_KEY),
            shouldShowCloseButtonWhenPiPEnabled = json.boolean(SHOULD_SHOW_CLOSE_BUTTON_WHEN_PIP_ENABLED_KEY),
            pipButton = button(PIP_BUTTON_KEY),
            muteButton = button(MUTE_BUTTON_KEY),
            unmuteButton = button(UNMUTE_BUTTON_KEY),
            playButton = button(PLAY_BUTTON_KEY),
            pauseButton = button(PAUSE_BUTTON_KEY),
        )
    }
}
