/*
 * Tracks which content is current across pooled video and livestream players, forwards their
 * playback events to analytics, and carries a saved playback position from one player to another.
 * Players created through getNewAutoPlayPlayer, getNewRegularPlayer or getLivestreamPlayer are
 * stored by content id as weak references, and this orchestrator subscribes to their events. A
 * Playing event for a new content id, or a Streaming livestream event, makes that id current. When
 * the id changes, the general observer is taken off the old current player. Progress and pause
 * events keep the latest position. After reSyncRequiresOnClose or syncPlayerPosition arms a sync,
 * the next Prepared or Playing event for the current content seeks to that position once.
 */
package com.zendevia.player.common

import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.Key
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.parametersOf
import com.zendevia.di.scope.DiScope
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.livestream.LivestreamPlayer
import com.zendevia.livestream.LivestreamPlayerFactory
import com.zendevia.livestream.LivestreamPlayerFactoryResult
import com.zendevia.livestream.LivestreamState
import com.zendevia.livestream.LivestreamStateListener
import com.zendevia.player.common.analytics.AnalyticsEventsMapper
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import com.zendevia.player.lifecycle.PlaybackEventObserver
import com.zendevia.player.lifecycle.PlayerEvent
import com.zendevia.player.listeners.ProgressListener
import com.zendevia.player.listeners.StateListener
import com.zendevia.player.player.BasicPlayer
import com.zendevia.player.player.Player
import com.zendevia.player.player.layout.FwPlayerView
import java.lang.ref.WeakReference

class PlayerOrchestrator internal constructor(
    parentScopeId: String,
    private val livestreamPlayerFactory: LivestreamPlayerFactory,
    private val generalPlaybackEventObserver: PlaybackEventObserver? = null,
    private val hostAppAnalyticsReporter: HostAppAnalyticsReporter,
    private val analyticsEventsMapper: AnalyticsEventsMapper,
    private val videoAnalystsReporter: VideoAnalystsReporter,
) : StateListener, LivestreamStateListener, PlaybackEventObserver, ScopeComponent, ProgressListener {

    /**
     * DI scope for PlayerOrchestrator.
     */
    override val scope: DiScope = EmptyScope()

    /**
     * Starts as Regular, so syncPlayerPosition does nothing until reSyncRequiresOnClose moves it
     * into the ReSyncRequireOnClose family. After a resync seek it becomes NoNeedImmediateSync,
     * which syncPlayerPosition can arm again.
     */
    private var playerPositionSyncType: PlayerPositionSyncType = PlayerPositionSyncType.Regular
    /**
     * Holds the position to restore, in the unit used by Progress.current and seekTo. Null means
     * there is nothing to restore. It is cleared on a content switch, on Ended and after a resync
     * seek.
     */
    private var latestPlayerPositions: Long? = null

    /**
     * Weak references keep the pools from holding players alive, so a lookup returns null once a
     * player has been collected.
     */
    private val videoPlayerPool = HashMap<String, WeakReference<BasicPlayer>>()
    private val livestreamPlayerPool = HashMap<String, WeakReference<LivestreamPlayer>>()
    /**
     * Stays empty until the first Playing or Streaming event. It can hold a livestream id, but
     * getCurrentPlayer only looks in the video pool.
     */
    private var _currentPlayerContentId: String = ""

    init {
        bindDi(parentScopeId)
    }

    /**
     * Runs only after the current id has changed, so the observer is attached to the new current
     * player. Nothing happens when there is no general observer or no current player.
     */
    private fun setGeneralObserver() {
        generalPlaybackEventObserver?.let { generalPlaybackEventObserver ->
            getCurrentPlayer()?.apply {
                registerObserver(generalPlaybackEventObserver)
            }
        }
    }

    /**
     * A second player set up with the same contentId replaces the earlier pool entry.
     */
    private fun setupPlayer(player: BasicPlayer, contentId: String) {
        player.also { p ->
            videoPlayerPool[contentId] = WeakReference(p)
            p.apply {
                addProgressListener(this@PlayerOrchestrator)
                addPlayerStateListener(this@PlayerOrchestrator)
                registerObserver(this@PlayerOrchestrator)
            }
        }
    }

    /**
     * Returns true only for a Playing state whose content id differs from the current one.
     * Example: current id "a", Playing for "b": the observer comes off "a"'s player, the position
     * is cleared and "b" becomes current. Any other state returns false and changes nothing.
     */
    private fun updateCurrentPlayerId(state: PlayerState, playable: Playable, player: Player): Boolean {
        return when (state) {
            is PlayerState.Playing -> {
                when (_currentPlayerContentId) {
                    playable.id -> {
                        // Same content is playing again; refresh the pooled player reference
                        videoPlayerPool[_currentPlayerContentId] = WeakReference(player)
                        false
                    }
                    else -> {
                        // There is no previous player to detach while no content has been current
                        // yet.
                        if (_currentPlayerContentId.isNotEmpty()) {
                            generalPlaybackEventObserver?.let { generalPlaybackEventObserver ->
                                getCurrentPlayer()?.deregisterObserver(generalPlaybackEventObserver)
                            }
                        }
                        // Clears the old content's position so it is never seeked into the new
                        // content.
                        latestPlayerPositions = null
                        _currentPlayerContentId = playable.id
                        videoPlayerPool[_currentPlayerContentId] = WeakReference(player)
                        true
                    }
                }
            }
            else -> false
        }
    }

    fun containSyncContent(id: String): Boolean {
        return _currentPlayerContentId == id
    }

    /**
     * Returns null when there is no entry, the player was collected, or the pooled object is not a
     * Player.
     */
    fun getCurrentPlayer(): Player? {
        return videoPlayerPool[_currentPlayerContentId]?.get() as? Player
    }

    suspend fun getLivestreamPlayer(
        streamableId: String,
        providerInfo: LivestreamProviderInfo,
        playbackUrl: String?,
    ): LivestreamPlayerFactoryResult {
        // Only Success results are pooled and listened to. Other results are returned unchanged.
        return livestreamPlayerFactory.getLivestreamPlayer(streamableId, providerInfo, playbackUrl).also { result ->
            if (result is LivestreamPlayerFactoryResult.Success) {
                livestreamPlayerPool[streamableId] = WeakReference(result.livestreamPlayer)
                result.livestreamPlayer.addLivestreamStateListener(this)
            }
        }
    }

    /**
     * Gives new auto play player with [contentId]
     */
    fun getNewAutoPlayPlayer(contentId: String, playerView: FwPlayerView): Player {
        val holder: ParametersHolder = parametersOf(DiParameter(playerView))
        // The qualifier decides which Player binding the scope supplies. error throws
        // IllegalStateException when the scope supplies none.
        val key: Key<Player> = createKey("LIGHT_EXO_PLAYER_QUALIFIER", Player::class.java)
        val player = scope.provideOrNull(key, holder) as? Player
            ?: error("No value found for type ${Player::class.java}")
        setupPlayer(player, contentId = contentId)
        return player
    }

    /**
     * Gives new basic player with [contentId]
     */
    fun getNewRegularPlayer(contentId: String, playerView: FwPlayerView): Player {
        val holder: ParametersHolder = parametersOf(DiParameter(playerView))
        // Same as the auto-play path except for the qualifier.
        val key: Key<Player> = createKey("REGULAR_EXO_PLAYER_QUALIFIER", Player::class.java)
        val player = scope.provideOrNull(key, holder) as? Player
            ?: error("No value found for type ${Player::class.java}")
        setupPlayer(player, contentId = contentId)
        return player
    }

    override fun onLivestreamEvent(state: LivestreamState, livestreamId: String) {
        when (state) {
            is LivestreamState.Streaming -> {
                // Mark the streaming livestream as the current content
                generalPlaybackEventObserver?.let { generalPlaybackEventObserver ->
                    getCurrentPlayer()?.deregisterObserver(generalPlaybackEventObserver)
                }
                // The general observer is detached here but not attached to anything for the
                // livestream.
                _currentPlayerContentId = livestreamId
            }
            else -> {
                // Other livestream states are ignored
            }
        }
    }

    override fun onPlayerEvent(state: PlayerState, playable: Playable, player: Player) {
        // Updates the current id before the checks below, which compare playable.id against it.
        if (updateCurrentPlayerId(state, playable, player)) setGeneralObserver()

        when (state) {
            is PlayerState.Paused -> {
                // The position at pause replaces the last value taken from progress.
                latestPlayerPositions = state.currentPosition
            }
            PlayerState.Prepared,
            is PlayerState.Playing,
            -> {
                // Example: after reSyncRequiresOnClose, with progress at 42000, a Prepared event
                // for the current content seeks to 42000 and disarms the sync. With no saved
                // position, the sync is disarmed without a seek.
                if (playerPositionSyncType is PlayerPositionSyncType.ReSyncRequireOnClose.NeedsImmediateSync &&
                    playable.id == _currentPlayerContentId
                ) {
                    latestPlayerPositions?.let { player.seekTo(it) }
                    playerPositionSyncType = PlayerPositionSyncType.ReSyncRequireOnClose.NoNeedImmediateSync
                    // Clearing the position keeps a later event from seeking a second time.
                    latestPlayerPositions = null
                }
            }
            is PlayerState.Ended -> {
                // Clears the position so a later resync does not seek into finished content.
                latestPlayerPositions = null
            }
            else -> {
            }
        }
    }

    // Reports impression events for the given playable
    fun onPlayerVideoImpression(playable: Playable) {
        hostAppAnalyticsReporter.report(analyticsEventsMapper.mapImpressionEvent(playable))
        videoAnalystsReporter.report(analyticsEventsMapper.mapVideoAnalyticsEvent(playable))
    }

    override fun onProgressChanged(progress: Progress) {
        // Every player subscribed through setupPlayer updates this value, not only the current
        // one.
        latestPlayerPositions = progress.current
    }

    fun reSyncRequiresOnClose() {
        playerPositionSyncType = PlayerPositionSyncType.ReSyncRequireOnClose.NeedsImmediateSync
    }

    /**
     * Re-arms the sync and snapshots the current player's position, or 0 when there is no current
     * player.
     */
    fun syncPlayerPosition() {
        if (playerPositionSyncType is PlayerPositionSyncType.ReSyncRequireOnClose) {
            playerPositionSyncType = PlayerPositionSyncType.ReSyncRequireOnClose.NeedsImmediateSync
            latestPlayerPositions = getCurrentPlayer()?.getCurrentPosition() ?: 0L
        }
    }

    override fun onPlayerEvent(playerEvent: PlayerEvent) {
        // Every event is sent to the host reporter. Video analytics receives one only when the
        // mapper returns a non-null value.
        hostAppAnalyticsReporter.report(analyticsEventsMapper.map(playerEvent))
        analyticsEventsMapper.mapVideoAnalyticsEvent(playerEvent)?.let { videoPlayback ->
            videoAnalystsReporter.report(videoPlayback)
        }
    }
}
