/*
 * Lists the private JSON key names for the player button configuration. They are the same keys
 * that FWPlayerButtonConfigurationDeserializer reads, so the two objects must change together to
 * stay compatible.
 */
package com.torbedex.bridge.models

object FWPlayerButtonConfigurationSerializer {
    private const val VIDEO_DETAIL_BUTTON_KEY = "videoDetailButton"
    private const val CLOSE_BUTTON_KEY = "closeButton"
    private const val SHOULD_SHOW_CLOSE_BUTTON_WHEN_PIP_ENABLED_KEY =
        "shouldShowCloseButtonWhenPiPEnabled"
    private const val PIP_BUTTON_KEY = "pipButton"
    private const val MUTE_BUTTON_KEY = "muteButton"
    private const val UNMUTE_BUTTON_KEY = "unmuteButton"
    private const val PLAY_BUTTON_KEY = "playButton"
    private const val PAUSE_BUTTON_KEY = "pauseButton"
}
