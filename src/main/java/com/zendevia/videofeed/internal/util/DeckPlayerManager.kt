package com.zendevia.videofeed.internal.util

import androidx.recyclerview.widget.RecyclerView
import com.zendevia.player.player.commander.PlayerPlaybackCommander
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The one player a feed view or deck plays inline: the item it plays, the view holder showing it
 * and its playback. Stopping or releasing it forgets the item.
 */
internal class DeckPlayerManager {

    /** The playing item's position and its view holder; both null when nothing plays. */
    data class DeckPlaylistInfo(
        val currentItem: Int? = null,
        val playerHolder: RecyclerView.ViewHolder? = null,
    ) {
        val position: Int? get() = currentItem
        val viewHolder: RecyclerView.ViewHolder? get() = playerHolder
    }

    private val _deckPlaylistInfo = MutableStateFlow(DeckPlaylistInfo())
    val deckPlaylistInfo: StateFlow<DeckPlaylistInfo> = _deckPlaylistInfo
    val currentItemState: StateFlow<DeckPlaylistInfo> = _deckPlaylistInfo

    private var player: PlayerPlaybackCommander? = null

    /** Plays [player] for the item at [position] shown by [holder], in place of the one before. */
    fun attach(position: Int, holder: RecyclerView.ViewHolder, player: PlayerPlaybackCommander) {
        if (this.player !== player) this.player?.release()
        this.player = player
        _deckPlaylistInfo.value = DeckPlaylistInfo(position, holder)
        player.play()
    }

    fun play() {
        player?.play()
    }

    fun resume() {
        player?.resume()
    }

    fun pause() {
        player?.pause()
    }

    fun stop() {
        player?.stop()
        player = null
        _deckPlaylistInfo.value = DeckPlaylistInfo()
    }

    fun release() {
        player?.release()
        player = null
        _deckPlaylistInfo.value = DeckPlaylistInfo()
    }
}
