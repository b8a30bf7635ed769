/*
 * Drives a CustomPlayerView from player callbacks. Size changes resize the surface, and state
 * changes toggle the progress view, clear captions and take or release audio focus. Text cues fill
 * the captions view, and the remaining callbacks do nothing.
 */
package com.amazonaws.ivs.player

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import java.nio.ByteBuffer

class PlayerListener(private val playerView: CustomPlayerView) : Player.Listener() {

    override fun onQualityChanged(quality: Quality) { }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        // The size is stored on the view even when resizeMode is null and no layout is applied.
        playerView.videoWidth = width
        playerView.videoHeight = height
        playerView.resizeMode?.setLayoutParams(playerView.surfaceView, width, height)
    }

    override fun onAnalyticsEvent(name: String, properties: String) {
    }

    override fun onSeekCompleted(time: Long) { }

    @SuppressLint("WrongConstant")
    override fun onStateChanged(state: Player.State) {
        when (state) {
            Player.State.BUFFERING -> playerView.progressView?.visibility = View.VISIBLE
            Player.State.READY -> {
                playerView.captionsView?.text = ""
                // Playback starts automatically once READY is reported.
                playerView.player.play()
                playerView.progressView?.visibility = View.INVISIBLE
            }
            Player.State.IDLE -> playerView.progressView?.visibility = View.INVISIBLE
            Player.State.PLAYING -> {
                playerView.surfaceView?.setBackgroundColor(Color.TRANSPARENT)
                playerView.progressView?.visibility = View.INVISIBLE
                // Focus is requested on every PLAYING state and released only on ENDED.
                playerView.audioFocusHandler?.requestFocus()
            }
            Player.State.ENDED -> {
                playerView.captionsView?.text = ""
                playerView.progressView?.visibility = View.INVISIBLE
                playerView.audioFocusHandler?.abandonFocus()
            }
        }
    }

    override fun onRebuffering() { }
    override fun onError(exception: PlayerException) {
    }

    override fun onCue(cue: Cue) {
        // Non-text cues are ignored, and with captions disabled any earlier text stays on screen.
        if (cue is TextCue && playerView.captionsEnabled) {
            playerView.captionsView?.text = cue.text
        }
    }

    override fun onDurationChanged(duration: Long) { }
    override fun onMetadata(mediaType: String, data: ByteBuffer) {
    }
}
