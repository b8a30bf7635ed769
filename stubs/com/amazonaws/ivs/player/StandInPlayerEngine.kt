// Stand-in for the IVS player's native engine (com.amazonaws.ivs.player.MediaPlayer, which needs
// the library libplayercore.so that a plain JVM cannot load). It plays nothing: it walks through
// the player states a real stream goes through (load: BUFFERING then READY; play: PLAYING;
// pause: IDLE), counts the position while "playing" and keeps the settings it is given, so the
// SDK's livestream code can run under Robolectric.
package com.amazonaws.ivs.player

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Surface
import java.util.concurrent.CopyOnWriteArraySet

class StandInPlayerEngine : Player {

    private val handler = Handler(Looper.getMainLooper())
    private val listeners = CopyOnWriteArraySet<Player.Listener>()
    private var currentState = Player.State.IDLE
    private var loaded: Uri? = null
    private var playingSince = 0L
    private var playedMillis = 0L
    private var muted = false
    private var currentVolume = 1f
    private var rate = 1f

    private fun moveTo(state: Player.State) {
        if (state == currentState) return
        if (currentState == Player.State.PLAYING) playedMillis += SystemClock.elapsedRealtime() - playingSince
        if (state == Player.State.PLAYING) playingSince = SystemClock.elapsedRealtime()
        currentState = state
        handler.post { listeners.forEach { it.onStateChanged(state) } }
    }

    override fun load(uri: Uri) = load(uri, "")

    /**
     * Both state changes happen within this call, and listeners hear of them later on the main
     * looper; the real player reaches READY only once the stream has loaded.
     */
    override fun load(uri: Uri, mediaType: String) {
        loaded = uri
        playedMillis = 0
        moveTo(Player.State.BUFFERING)
        moveTo(Player.State.READY)
    }

    override fun play() {
        if (loaded != null) moveTo(Player.State.PLAYING)
    }

    override fun pause() {
        if (currentState == Player.State.PLAYING) moveTo(Player.State.IDLE)
    }

    override fun release() {
        moveTo(Player.State.IDLE)
        loaded = null
        listeners.clear()
    }

    override fun getState(): Player.State = currentState
    override fun getPosition(): Long =
        playedMillis + if (currentState == Player.State.PLAYING) SystemClock.elapsedRealtime() - playingSince else 0
    override fun getDuration(): Long = -1L
    override fun getBufferedPosition(): Long = getPosition()
    /**
     * A fixed string, where the real player reports its own version.
     */
    override fun getVersion(): String = "stand-in"
    override fun getAudioSessionId(): Int = 0
    override fun addListener(listener: Player.Listener) { listeners.add(listener) }
    override fun removeListener(listener: Player.Listener) { listeners.remove(listener) }
    override fun setLooping(looping: Boolean) = Unit
    override fun isMuted(): Boolean = muted
    override fun setMuted(muted: Boolean) { this.muted = muted }
    /**
     * The surface is ignored, so no video is ever shown; the real player renders onto it.
     */
    override fun setSurface(surface: Surface?) = Unit
    override fun getPlaybackRate(): Float = rate
    override fun setPlaybackRate(rate: Float) { this.rate = rate }
    override fun setVolume(volume: Float) { currentVolume = volume }
    override fun getVolume(): Float = currentVolume
    override fun seekTo(position: Long) { playedMillis = position; playingSince = SystemClock.elapsedRealtime() }
    /**
     * Always empty here, where the real player lists the stream's qualities once it has loaded.
     */
    override fun getQualities(): Set<Quality> = emptySet()
    override fun getQuality(): Quality = Quality("auto", "", 0, 0, 0, 0f)
    override fun setQuality(quality: Quality) = Unit
    override fun setQuality(quality: Quality, adaptive: Boolean) = Unit
    override fun isAutoQualityMode(): Boolean = true
    override fun setAutoQualityMode(auto: Boolean) = Unit
    override fun setAutoInitialBitrate(bitrate: Int) = Unit
    override fun setAutoMaxBitrate(bitrate: Int) = Unit
    override fun setAutoMaxVideoSize(width: Int, height: Int) = Unit
    override fun setAutoMaxQuality(quality: Quality) = Unit
    override fun isLiveLowLatency(): Boolean = false
    override fun setLiveLowLatencyEnabled(enabled: Boolean) = Unit
    override fun setRebufferToLive(enabled: Boolean) = Unit
    override fun getAverageBitrate(): Long = 0
    override fun getBandwidthEstimate(): Long = 0
    override fun getLiveLatency(): Long = 0
    override fun getStatistics(): Statistics = Statistics()
    override fun getSessionId(): String = ""
    override fun setLogLevel(level: Player.LogLevel) = Unit
    override fun setInitialBufferDuration(duration: Long) = Unit
    override fun setOrigin(origin: String) = Unit
}
