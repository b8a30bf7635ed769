package com.zendevia.player.player.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.google.android.exoplayer2.ui.PlayerView
import com.zendevia.player.lifecycle.PlaybackEventObserver
import com.zendevia.player.lifecycle.PlayerEvent
import com.zendevia.player.player.Player

/**
 * Abstract class layout for initialising usage of Player backed by ExoPlayer.
 */
abstract class FwPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), PlaybackEventObserver {

    /**
     * Returns the PlayerView used to render the content.
     */
    abstract val exoPlayerView: PlayerView

    var player: Player? = null

    /**
     * Initialises the player for automatic UI binding.
     *
     * @param player Instance of the [Player] interface. Not necessarily backed by ExoPlayer.
     */
    internal fun initPlayer(player: Player) {
        // Subscribes this view to the player's events before storing the player for UI binding.
        player.registerObserver(this)
        this.player = player
    }

    override fun onPlayerEvent(playerEvent: PlayerEvent) {
        // Does nothing by default
    }

    /**
     * Public so it can be called directly; it only delegates to FrameLayout.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }
}
