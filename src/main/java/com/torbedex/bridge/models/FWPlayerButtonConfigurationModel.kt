/*
 * Groups optional settings for the video detail, close, picture-in-picture, mute, unmute, play and
 * pause buttons, plus whether close shows while PiP is enabled.
 */
package com.torbedex.bridge.models

data class FWPlayerButtonConfigurationModel(
    val videoDetailButton: FWButtonInfoModel? = null,
    val closeButton: FWButtonInfoModel? = null,
    val shouldShowCloseButtonWhenPiPEnabled: Boolean? = null,
    val pipButton: FWButtonInfoModel? = null,
    val muteButton: FWButtonInfoModel? = null,
    val unmuteButton: FWButtonInfoModel? = null,
    val playButton: FWButtonInfoModel? = null,
    val pauseButton: FWButtonInfoModel? = null,
)
