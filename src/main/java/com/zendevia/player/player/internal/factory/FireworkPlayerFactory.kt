package com.zendevia.player.player.internal.factory

import android.content.Context

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.EventLogger
import com.zendevia.player.PlayerConfigProvider
import com.zendevia.player.common.RepeatMode
import com.zendevia.player.player.Player
import com.zendevia.player.player.ProgressUpdateLooper
import com.zendevia.player.player.internal.exo.DefaultExoPlayer
import com.zendevia.player.player.layout.FwPlayerView
import com.zendevia.player.player.state.StartEventStateContainer

/**
 * Stateless; each getExoPlayer call builds a fresh ExoPlayer with its own load control and track
 * selector.
 */
internal object FireworkPlayerFactory {
    /**
     * Build default ExoPlayer builder that will be further configured and built.
     *
     * @param context Context reference
     * @param datasourceFactory Datasource factory used to create media source
     * @param handleAudioFocus Audio focus handling strategy. If set to true, the player will
     * automatically handle audio focus.
     * @return [ExoPlayer.Builder] that should be further configured and built.
     */
    private fun exoPlayerBuilder(
        context: Context,
        datasourceFactory: DataSource.Factory,
        handleAudioFocus: Boolean = true,
    ): ExoPlayer.Builder {
        val loadControl = DefaultLoadControl()
        val trackSelector = DefaultTrackSelector(context)
        // Media usage with movie content type. Audio focus is handled by ExoPlayer only when
        // handleAudioFocus is true.
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.CONTENT_TYPE_MOVIE).build()

        // Decoder fallback lets ExoPlayer try another decoder when the first one fails to
        // initialise. With extension mode ON, extension renderers are available but built-in
        // renderers take priority.
        val exoPlayerBuilder = DefaultRenderersFactory(context.applicationContext)
            .setEnableDecoderFallback(true)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON).let {
                ExoPlayer.Builder(context)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(loadControl)
                    .setRenderersFactory(it)
                    .setMediaSourceFactory(DefaultMediaSourceFactory(datasourceFactory))
                    .setAudioAttributes(audioAttributes, handleAudioFocus)
            }
        return exoPlayerBuilder
    }

    /**
     * Decides the repeat mode for the player. If the player is set to auto-play on complete, the
     * repeat mode is set to NONE. Otherwise, it is set to ONE.
     *
     * @param autoPlayOnComplete Whether the player should auto-play on complete or not.
     * @return Repeat mode.
     */
    private fun getRepeatMode(autoPlayOnComplete: Boolean) =
        if (autoPlayOnComplete) RepeatMode.NONE else RepeatMode.ONE

    /**
     * Get the default implementation of [Player] backed by ExoPlayer.
     *
     * @param context Context reference that's transformed by application context
     * @param display Container view holding the PlayerView used to render the content
     * @param autoPlayOnComplete Whether the player should auto-play on complete or not.
     * @param datasourceFactory Data source factory used to create media source
     * @param handleAudioFocus Audio focus handling strategy. If set to true, the player will
     * automatically handle audio focus
     * @param startEventStateContainer State container for start event. Keeps the state and manages
     * whether start event should be emitted or not.
     * @param progressUpdateLooper Progress update looper that updates the progress of the player
     * at regular intervals
     * @param playerConfigProvider Player configuration provider
     * @return Implementation of [Player] backed by ExoPlayer that can be configured with a media
     * item and played
     */
    fun getExoPlayer(
        context: Context,
        display: FwPlayerView,
        autoPlayOnComplete: Boolean,
        datasourceFactory: DataSource.Factory,
        handleAudioFocus: Boolean,
        startEventStateContainer: StartEventStateContainer,
        progressUpdateLooper: ProgressUpdateLooper,
        playerConfigProvider: PlayerConfigProvider,
    ): Player {
        val exoPlayer = exoPlayerBuilder(context, datasourceFactory, handleAudioFocus).build()

        // Event logging is attached only when the config reports debug; otherwise the player gets
        // a null logger.
        val logger = if (playerConfigProvider.isDebug) {
            EventLogger(null)
        } else {
            null
        }

        // progressUpdateLooper is passed by position after named arguments, so it must stay in its
        // declared parameter slot.
        return DefaultExoPlayer(
            exoPlayer = exoPlayer,
            eventLogger = logger,
            startEventStateContainer = startEventStateContainer,
            progressUpdateLooper,
        ).also { player ->

            player.setDisplay(display) {}
            // The view renders the same ExoPlayer instance that DefaultExoPlayer wraps, so both
            // act on one player.
            display.exoPlayerView.player = exoPlayer
            // autoPlayOnComplete true gives NONE so playback ends after the item; false gives ONE
            // so the item loops.
            player.setRepeatMode(getRepeatMode(autoPlayOnComplete))
        }
    }
}
