/*
 * Turns view, visibility, lifecycle and shopping signals for one video into playback Actions on a
 * shared flow, and forwards tracking events to the tracking commander. Callers collect actionsFlow
 * and apply each Action to the player. onViewCreated emits Prepare for the video. Visibility
 * changes then send Start, or Pause with a rewind, and Start in compact story block view is gated
 * by the base class's auto-play rule. The visibility flag is also read by onQuestionOpened, and
 * the shopping-open flag is checked by onResumed.
 */
package com.zendevia.player.pager.videoplayer.internal

import androidx.lifecycle.viewModelScope
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Video
import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.datatracking.analytics.InteractionTrackingEvent
import com.zendevia.feed.fullscreen.FullscreenStateHolder
import com.zendevia.player.common.Playable
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockObservable
import com.zendevia.player.common.tracking.TrackingCommander
import com.zendevia.player.common.videoPlayer.AutoPlayVideoViewModel
import com.zendevia.player.common.widget.more.MoreOptionsViewHelper
import com.zendevia.player.lifecycle.PlayerEvent
import com.zendevia.shopping.ShoppingTrackingEvent
import com.zendevia.uikit.toPlayable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

internal class VideoPlayerViewModel(
    private val embedInstanceId: String,
    private val videoId: String,
    private val moreOptionsViewHelper: MoreOptionsViewHelper,
    private val storyBlockCompactStateProvider: StoryBlockCompactStateProvider,
    private val storyBlockObservable: StoryBlockObservable,
    private val playerFeedElementRepository: PlayerFeedElementRepository,
    val enableAutoPlayInStoryBlock: Boolean,
    private val enableAutoPauseInStoryBlock: Boolean,
    private val isPlayPauseButtonVisible: Boolean,
    private val manuallyHandleLifecycle: Boolean,
    private val fullscreenStateHolder: FullscreenStateHolder,
    private val playerSharedViewModel: PlayerSharedViewModel,
    private val trackingCommander: TrackingCommander,
) : AutoPlayVideoViewModel(
    storyBlockObservable = storyBlockObservable,
    storyBlockCompactStateProvider = storyBlockCompactStateProvider,
    enableAutoPlayInStoryBlock = enableAutoPlayInStoryBlock,
    handleAppearanceManually = manuallyHandleLifecycle,
) {

    /**
     * Commands the collector applies to the player; Prepare defaults playWhenReady to false, so
     * preparing alone does not start playback.
     */
    sealed interface Action {
        data class Prepare(val playable: Playable, val playWhenReady: Boolean = false) : Action
        object Start : Action
        object Pause : Action
        object Resume : Action
        data class SeekTo(val position: Long) : Action
        data class ReportVisibilityToCta(val isVisible: Boolean) : Action
    }

    private var isShoppingOpen: Boolean = false
    /**
     * Created with no replay, so an Action emitted while nothing is collecting is not kept for
     * later collectors.
     */
    private val _actionsFlow = MutableSharedFlow<Action>()
    val actionsFlow: SharedFlow<Action> = _actionsFlow

    private val video = playerFeedElementRepository.getFeedElementById(videoId)
    /**
     * Starts false, so the first onVisibilityChanged(true) counts as a change and triggers Start.
     */
    val latestVisibilityState = AtomicBoolean(false)

    /**
     * Each Action is emitted from its own coroutine in viewModelScope, so callers never suspend,
     * and nothing is emitted once the scope is cancelled.
     */
    private fun sendAction(action: Action) {
        viewModelScope.launch {
            _actionsFlow.emit(action)
        }
    }

    fun handleShoppingEvent(shoppingTrackingEvent: ShoppingTrackingEvent, feedElement: FeedElement) {
        playerSharedViewModel.handleShoppingEvent(shoppingTrackingEvent, feedElement = feedElement)
        trackingCommander.handleShoppingEvent(shoppingTrackingEvent)
    }

    fun isFullScreen(): Boolean {
        return fullscreenStateHolder.isFullscreen(embedInstanceId)
    }

    /**
     * True only in compact story block view with both auto-pause and the play/pause button
     * enabled, e.g. false whenever the button is hidden.
     */
    fun isStoryBlockAutoPause(): Boolean {
        return storyBlockCompactStateProvider.isInCompactStoryBlockView() &&
            enableAutoPauseInStoryBlock && isPlayPauseButtonVisible
    }

    override fun onCleared() {
        super.onCleared()
        trackingCommander.onClear()
    }

    fun onGeneralEvent(generalTrackingEvent: GeneralTrackingEvent) {
        trackingCommander.onGeneralEvent(generalTrackingEvent)
    }

    fun onInteractionsEvent(interactionTrackingEvent: InteractionTrackingEvent) {
        trackingCommander.handleInteractionsEvent(interactionTrackingEvent)
    }

    fun onPlayerEvent(playerEvent: PlayerEvent) {
        trackingCommander.onPlayerEvent(playerEvent)
    }

    fun onQuestionOpened(isOpen: Boolean) {
        // Question open or close is ignored while the player is not visible, so closing a question
        // cannot resume a hidden video.
        if (latestVisibilityState.get().not()) {
            return
        }
        sendAction(if (isOpen) Action.Pause else Action.Resume)
    }

    /**
     * shouldBePlaying defaults to the base class's wasPlayingBeforeOnPause; Resume needs all five
     * conditions, e.g. with shopping open or the more-options view showing, nothing is sent.
     */
    fun onResumed(isResumed: Boolean, shouldBePlaying: Boolean = wasPlayingBeforeOnPause) {
        if (isResumed && !isShoppingOpen && !moreOptionsViewHelper.isVisible && shouldResumeIfStoryBlock() && shouldBePlaying) {
            sendAction(Action.Resume)
        }
    }

    fun onShoppingClosed() {
        isShoppingOpen = false
    }

    fun onShoppingOpen() {
        isShoppingOpen = true
    }

    fun onTrackImpressionEventManually() {
        onGeneralEvent(GeneralTrackingEvent.CREATE_VIEW)
        onGeneralEvent(GeneralTrackingEvent.IMPRESSION)
    }

    fun onViewCreated() {
        // The safe cast gives null for any element that is not a Video, which makes this throw
        // instead of preparing.
        val feedElement = playerFeedElementRepository.getFeedElementById(videoId) as? Video
        if (feedElement != null) {
            sendAction(Action.Prepare(feedElement.toPlayable()))
        } else {
            throw IllegalArgumentException("Feed element not a video")
        }
    }

    fun onVisibilityChanged(isVisible: Boolean) {
        // A repeated report of the same state returns early, so duplicate Start, Pause or SeekTo
        // actions are not sent.
        if (latestVisibilityState.get() == isVisible) {
            return
        }

        latestVisibilityState.set(isVisible)
        if (isVisible) {
            // In compact story block view Start depends on the base class's auto-play check;
            // outside it, becoming visible always starts playback.
            if (storyBlockCompactStateProvider.isInCompactStoryBlockView()) {
                if (shouldAutoPlayIfInStoryCompactMode()) {
                    sendAction(Action.Start)
                }
            } else {
                sendAction(Action.Start)
            }
        } else {
            // Hiding pauses and rewinds to position 0, so the next appearance plays from the
            // start.
            sendAction(Action.Pause)
            sendAction(Action.SeekTo(0))
        }
        // The CTA is told the new visibility even when Start was skipped above.
        sendAction(Action.ReportVisibilityToCta(isVisible))
    }
}
