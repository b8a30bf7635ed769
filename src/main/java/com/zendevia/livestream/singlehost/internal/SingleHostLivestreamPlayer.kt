/*
 * Drives one IVS player engine for one livestream. initialize builds the engine plus a
 * SurfaceView, tied to it through surface callbacks, inside a FrameLayout. joinChannel loads the
 * playback URL, and playback starts when the engine reports READY while joined. The engine
 * listener also forwards text cues, reports PLAYING to the state listeners, and resizes the
 * surface on video size changes. destroy is final: afterwards, initialize only returns WrongState.
 */
package com.zendevia.livestream.singlehost.internal

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import com.amazonaws.ivs.player.Cue
import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.PlayerException
import com.amazonaws.ivs.player.Quality
import com.amazonaws.ivs.player.StandInPlayerEngine
import com.amazonaws.ivs.player.TextCue
import com.amazonaws.ivs.player.TextMetadataCue
import com.zendevia.common.PlayerMode
import com.zendevia.livestream.LivestreamCueListener
import com.zendevia.livestream.LivestreamInitializationResult
import com.zendevia.livestream.LivestreamJoinChannelResult
import com.zendevia.livestream.LivestreamLeaveChannelResult
import com.zendevia.livestream.LivestreamPlayer
import com.zendevia.livestream.LivestreamState
import com.zendevia.livestream.LivestreamStateListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * [LivestreamPlayer] over the IVS player: initialize makes the engine and its surface, joining
 * loads the playback URL and plays it, leaving pauses. Where the IVS engine's native library
 * cannot load (the JVM of tests and runs), its stand-in engine takes its place.
 */
internal class SingleHostLivestreamPlayer(
    private val context: Context,
    private val playbackUrl: String,
    private val livestreamId: String,
) : LivestreamPlayer {

    /**
     * Null before initialize and after destroy. Calls that need the engine then do nothing or
     * report WrongState.
     */
    private var engine: Player? = null
    private var container: FrameLayout? = null
    private var surfaceView: SurfaceView? = null
    private var playerMode: PlayerMode = PlayerMode.FIT_MODE
    /**
     * Zero until the engine first reports a video size, and applyPlayerMode waits for positive
     * values.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Gates autoplay: READY starts playback only while this is true.
     */
    private var joined = false
    private var destroyed = false
    private var cueListener: LivestreamCueListener? = null
    /**
     * Copy-on-write set: a duplicate listener is stored once, and listeners can be added while a
     * PLAYING notification iterates.
     */
    private val stateListeners = CopyOnWriteArraySet<LivestreamStateListener>()

    override var isInitializing: Boolean = false
        private set

    override val isInitialized: Boolean
        get() = engine != null && !destroyed

    override val isStreaming: Boolean
        get() = engine?.state == Player.State.PLAYING

    override val isPlaybackUrlValidationRequired: Boolean = true

    private val engineListener = object : Player.Listener() {
        override fun onCue(cue: Cue) {
            // Only text and text-metadata cues are forwarded, and other cue types return early.
            val text = when (cue) {
                is TextCue -> cue.text
                is TextMetadataCue -> cue.text
                else -> return
            }
            cueListener?.onCue(text)
        }

        override fun onDurationChanged(duration: Long) = Unit

        override fun onStateChanged(state: Player.State) {
            when (state) {
                // Playback starts as soon as the stream is ready.
                Player.State.READY -> if (joined) engine?.play()
                // Sent on every entry into PLAYING, so a listener can see Streaming more than once
                // for the same id.
                Player.State.PLAYING -> stateListeners.forEach {
                    it.onLivestreamEvent(LivestreamState.Streaming, livestreamId)
                }
                else -> Unit
            }
        }

        override fun onError(exception: PlayerException) = Unit

        override fun onRebuffering() = Unit

        override fun onSeekCompleted(position: Long) = Unit

        override fun onVideoSizeChanged(width: Int, height: Int) {
            videoWidth = width
            videoHeight = height
            applyPlayerMode()
        }

        override fun onQualityChanged(quality: Quality) = Unit
    }

    override fun initialize(playerMode: PlayerMode): LivestreamInitializationResult {
        // Rejects a second initialize, any call after destroy, and a re-entrant call during
        // initialize.
        if (engine != null || destroyed || isInitializing) return LivestreamInitializationResult.Error.WrongState
        isInitializing = true
        return try {
            val player = createEngine()
            player.addListener(engineListener)
            val surface = SurfaceView(context).apply {
                holder.addCallback(object : SurfaceHolder.Callback {
                    // The engine draws only while the surface exists, and it is given null once
                    // the surface is destroyed.
                    override fun surfaceCreated(holder: SurfaceHolder) = player.setSurface(holder.surface)
                    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit
                    override fun surfaceDestroyed(holder: SurfaceHolder) = player.setSurface(null)
                })
            }
            val view = FrameLayout(context).apply {
                addView(surface, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER,
                ))
                // Re-fits the video after each layout of the container, so a new size of the view
                // is taken into account.
                addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> applyPlayerMode() }
            }
            // The fields are assigned only after every step above has succeeded, so a failure
            // leaves the player uninitialized and initialize may be called again.
            engine = player
            surfaceView = surface
            container = view
            this.playerMode = playerMode
            LivestreamInitializationResult.Success(view)
        } catch (e: Exception) {
            LivestreamInitializationResult.Error.EngineFailed(e)
        } finally {
            isInitializing = false
        }
    }

    private fun createEngine(): Player =
        try {
            Player.Factory.create(context)
        } catch (e: LinkageError) {
            StandInPlayerEngine()
        }

    override fun destroy() {
        // Removed before release, so the engine stops reporting to this player. A second destroy
        // finds engine null and only resets fields.
        engine?.removeListener(engineListener)
        engine?.release()
        engine = null
        container = null
        surfaceView = null
        joined = false
        destroyed = true
    }

    override fun liveLatency(): Long = engine?.liveLatency ?: 0L

    override fun joinChannel(): LivestreamJoinChannelResult {
        val player = engine ?: return LivestreamJoinChannelResult.Error.WrongState
        if (joined) return LivestreamJoinChannelResult.Error.AlreadyJoined
        return try {
            // Set before load so that a READY arriving afterwards starts playback. It is reset if
            // load throws.
            joined = true
            player.load(Uri.parse(playbackUrl))
            LivestreamJoinChannelResult.Success
        } catch (e: Exception) {
            joined = false
            LivestreamJoinChannelResult.Error.ErrorJoining
        }
    }

    override fun leaveChannel(): LivestreamLeaveChannelResult {
        val player = engine ?: return LivestreamLeaveChannelResult.Error.WrongState
        if (!joined) return LivestreamLeaveChannelResult.Error.NotJoined
        joined = false
        // Pauses rather than unloading, and a later join loads the URL again.
        player.pause()
        return LivestreamLeaveChannelResult.Success
    }

    override fun setCueListener(listener: LivestreamCueListener?) {
        cueListener = listener
    }

    override fun setPlayerMode(playerMode: PlayerMode) {
        this.playerMode = playerMode
        applyPlayerMode()
    }

    override fun addLivestreamStateListener(listener: LivestreamStateListener) {
        stateListeners.add(listener)
    }

    override fun mute() {
        // Without an engine this does nothing, and the setting is not carried into a later
        // initialize.
        engine?.isMuted = true
    }

    override fun unmute() {
        engine?.isMuted = false
    }

    /** Fits the video in the view, or crops it to fill the view, keeping its aspect ratio. */
    private fun applyPlayerMode() {
        val view = container ?: return
        val surface = surfaceView ?: return
        // Runs only once both video and view sizes are known, which comes from either a video size
        // change or a container layout.
        if (videoWidth <= 0 || videoHeight <= 0 || view.width <= 0 || view.height <= 0) return
        val videoRatio = videoWidth.toFloat() / videoHeight
        val viewRatio = view.width.toFloat() / view.height
        // widthBound means the surface takes the view's width and derives its height. Example: a
        // 1920x1080 video (ratio 1.78) in a 1080x1920 view (ratio 0.56) is width-bound under FIT,
        // giving 1080x607. Under FULL_BLEED it is height-bound, giving 3413x1920, and
        // Gravity.CENTER splits the overflow evenly.
        val widthBound = when (playerMode) {
            PlayerMode.FIT_MODE -> videoRatio > viewRatio
            PlayerMode.FULL_BLEED_MODE -> videoRatio < viewRatio
        }
        val params = surface.layoutParams as FrameLayout.LayoutParams
        if (widthBound) {
            params.width = view.width
            params.height = (view.width / videoRatio).toInt()
        } else {
            params.height = view.height
            params.width = (view.height * videoRatio).toInt()
        }
        surface.layoutParams = params
    }
}
