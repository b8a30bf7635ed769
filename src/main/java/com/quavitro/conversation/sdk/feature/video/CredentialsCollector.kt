/*
 * Hands the lobby over to the video call when credentials arrive. It snapshots the lobby's
 * microphone, camera and camera source, releases the lobby's tracks, starts the service and call
 * screen with those credentials, then closes the lobby.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.QuaviTroSDK
import core.CredentialsEvent
import kotlinx.coroutines.flow.FlowCollector

internal class CredentialsCollector(private val activity: VideoLobbyActivity) : FlowCollector<CredentialsEvent> {

    override suspend fun emit(value: CredentialsEvent) {
        QuaviTroSDK.uiSdkScope {
            // A missing track counts as disabled, so its setting defaults to off.
            val settings = VideoSettings(
                activity.audioTrack?.isEnabled ?: false,
                activity.videoTrack?.isEnabled ?: false,
                activity.cameraOptions.cameraSource()
            )
            activity.releaseLocalTracks()

            VideoService.start(activity, value.credentials)
            VideoActivity.start(activity, value.credentials, settings, false)
            activity.updateUi()
            activity.finish()
        }
    }
}
