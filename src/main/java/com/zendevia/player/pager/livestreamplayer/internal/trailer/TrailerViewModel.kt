/*
 * Drives a livestream trailer screen by turning view callbacks into Action values on a shared flow
 * and forwarding tracking events to a TrackingCommander. The Livestream is looked up once, at
 * construction, from the feed repository. onViewCreated emits the video setup, the countdown setup
 * when the trailer qualifies, and a product list with deals applied after fetching the livestream
 * details. Visibility and resume callbacks decide whether to play, pause or rewind, using the
 * story block rules from AutoPlayVideoViewModel. The countdown impression is tracked at most once
 * per instance, and only before the scheduled start.
 */
package com.zendevia.player.pager.livestreamplayer.internal.trailer

import androidx.lifecycle.viewModelScope
import com.zendevia.channelconn.deal.applyDealToProduct
import com.zendevia.common.Theme
import com.zendevia.common.feed.Livestream
import com.zendevia.common.livestream.LivestreamProduct
import com.zendevia.common.player.LivestreamCountDownOption
import com.zendevia.common.product.Product
import com.zendevia.utility.TimeHelper
import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.datatracking.analytics.LivestreamTrackingEvent
import com.zendevia.feed.fullscreen.FullscreenStateHolder
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockObservable
import com.zendevia.player.common.tracking.TrackingCommander
import com.zendevia.player.common.videoPlayer.AutoPlayVideoViewModel
import com.zendevia.player.lifecycle.PlayerEvent
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.model.LivestreamDetailResult
import com.zendevia.player.pager.livestreamplayer.internal.eventtracking.LivestreamEventPayloadBuilder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Construction throws when the feed element for livestreamId is missing or is not a Livestream.
 */
internal class TrailerViewModel(
    private val embedInstanceId: String,
    private val livestreamId: String,
    private val storyBlockCompactStateProvider: StoryBlockCompactStateProvider,
    private val storyBlockObservable: StoryBlockObservable,
    private val livestreamCountDownOption: LivestreamCountDownOption,
    private val timeHelper: TimeHelper,
    private val livestreamEventPayloadBuilder: LivestreamEventPayloadBuilder,
    playerFeedElementRepository: PlayerFeedElementRepository,
    private val enableAutoPlayInStoryBlock: Boolean,
    private val handleAppearanceManually: Boolean,
    private val fullscreenStateHolder: FullscreenStateHolder,
    private val detailsRepository: LivestreamDetailsRepository,
    private val trackingCommander: TrackingCommander
) : AutoPlayVideoViewModel(
    storyBlockObservable = storyBlockObservable,
    storyBlockCompactStateProvider = storyBlockCompactStateProvider,
    enableAutoPlayInStoryBlock = enableAutoPlayInStoryBlock,
    handleAppearanceManually = handleAppearanceManually
) {
    /**
     * Set once the countdown impression has been sent, so later visibility or resume calls don't
     * send it again.
     */
    private var isCountDownImpressionTracked = false
    /**
     * error() throws IllegalStateException here, so no view model exists without a resolved
     * Livestream.
     */
    private val livestream: Livestream = playerFeedElementRepository.getFeedElementById(livestreamId) as? Livestream
        ?: error("Livestream with id $livestreamId not found")

    /**
     * Scheduled start in epoch milliseconds. An unparseable date yields 0, which fails the
     * countdown impression check for any current time above zero.
     */
    private val livestreamScheduledAt: Long
        get() = timeHelper.parseUTCDate(livestream.scheduledAtStr)?.time ?: 0L

    /**
     * Rebuilt on every read from the trailer products, carrying only each product's internalId.
     * The builder receives null for its other two arguments.
     */
    private val livestreamTrackingPayload: Map<String, Any>
        get() {
            val products =
                livestream.trailer.products.map { product ->
                    LivestreamProduct(id = product.internalId)
                }

            return livestreamEventPayloadBuilder.build(products, null, null)
        }

    /**
     * Starts false, so a first onVisibilityChanged(false) returns early without pausing or
     * reporting.
     */
    private val latestVisibilityState: AtomicBoolean = AtomicBoolean(false)
    /**
     * No replay or buffer is configured, so actions emitted while nothing collects are dropped
     * rather than delivered later.
     */
    private val _actionFlow: MutableSharedFlow<Action> = MutableSharedFlow()


    /**
     * Launching lets non-suspending callers emit. emit suspends until every current collector has
     * received the action.
     */
    private fun sendAction(action: Action) {
        viewModelScope.launch {
            _actionFlow.emit(action)
        }
    }

    private fun trackCountDownImpression() {
        // Scheduled start must be now or later. For example, scheduled 1000 and now 900 tracks,
        // while now 1100 skips.
        if (!isCountDownImpressionTracked && livestreamScheduledAt >= timeHelper.currentTime()) {
            isCountDownImpressionTracked = true
            onLivestreamEvent(LivestreamTrackingEvent.CountDownImpression)
        }
    }

    val actionFlow: SharedFlow<Action>
        get() = _actionFlow

    fun isFullScreen(): Boolean {
        return fullscreenStateHolder.isFullscreen(embedInstanceId)
    }

    override fun onCleared() {
        super.onCleared()
        trackingCommander.onClear()
    }

    fun onGeneralEvent(event: GeneralTrackingEvent) {
        trackingCommander.onGeneralEvent(event)
    }

    /**
     * A null payload falls back to the product payload built from the trailer.
     */
    fun onLivestreamEvent(event:LivestreamTrackingEvent, livestreamPayload:Map<String,Any>?=null) {
        trackingCommander.handleLivestreamEvent(
            event = event,
            payload = livestreamPayload ?: livestreamTrackingPayload
        )

    }

    fun onPlayerEvent(event: PlayerEvent) {
        trackingCommander.onPlayerEvent(event)
    }
    /**
     * Resumes playback only when the view is visible, the story block rules allow resuming, and
     * the video was playing before the pause.
     */
    fun onResumed(isVisible: Boolean, lastPlayingState: Boolean = wasPlayingBeforeOnPause) {
        if (isVisible) {
            trackCountDownImpression()
        }
        if (isVisible && shouldResumeIfStoryBlock()) {
            if (lastPlayingState) {
                sendAction(Action.PlayVideo)
            }
        }
    }

    fun onViewCreated() {
        sendAction(Action.InitializeVideo)
        val isCountDownVisible =
            with(livestream.trailer) {
                // The countdown appears only on a bare trailer with no products, call to action or
                // interactions. Even then, it needs either a countdown option that is not hidden
                // or a "reminder" CTA button type.
                products.isEmpty() && callToAction == null && interactions.isEmpty() && (!livestreamCountDownOption.isHidden || ctaButtonType == "reminder")
            }

        if (isCountDownVisible) {
            sendAction(
                Action.InitializeCountDown(
                    goalDateTime = livestreamScheduledAt,
                    isDarkMode = livestreamCountDownOption.theme == Theme.DARK,
                    eventTitle = livestream.caption,
                    eventDescription = livestream.shareUrl.orEmpty()

                )
            )
        }
        // Applies the livestream's deals to the visible trailer products
        viewModelScope.launch {
            // hidden != true keeps both null and false. With no products left, the coroutine ends
            // without fetching details.
            val products = livestream.trailer.products.filter { it.hidden != true }.takeIf { it.isNotEmpty() } ?: return@launch
            val result = detailsRepository.getLivestreamDetail()
            // Any result other than Success sends no update, leaving the trailer products as they
            // were.
            if (result is LivestreamDetailResult.Success) {
                sendAction(
                    Action.UpdateProducts(
                        result.livestreamDetail.deals.let { deals ->
                            products.map { product ->

                                val deal = deals?.firstOrNull { it.productId == product.internalId }

                                // Only the first deal whose productId matches internalId is
                                // applied. A null deals list leaves every product unchanged.
                                if (deal != null) {
                                    product.applyDealToProduct(deal)
                                } else {
                                    product
                                }
                            }
                        }
                    )
                )
            }
        }
    }

    fun onVisibilityChanged(isVisible: Boolean) {
        // Repeated reports of the same visibility are ignored, so play, pause and seek fire only
        // on real changes.
        if (latestVisibilityState.get() == isVisible) return
        latestVisibilityState.set(isVisible)
        if (isVisible) {
            trackCountDownImpression()
        }
        if (isVisible && shouldResumeIfStoryBlock()) {
            // In a compact story block, playback starts only when the base class allows compact
            // autoplay. Otherwise no play or pause is sent.
            if (!storyBlockCompactStateProvider.isInCompactStoryBlockView() ||
                shouldAutoPlayIfInStoryCompactMode()
            ) {
                sendAction(Action.PlayVideo)
            }
        } else {
            // Hidden, or not resumable: pause and rewind to the start so the trailer replays from
            // the beginning.
            sendAction(Action.PauseVideo)
            sendAction(Action.SeekTo(0))
        }
        // The CTA hears every visibility change, whatever the playback branch did.
        sendAction(Action.ReportVisibilityToCta(isVisible))
    }

    fun trackOnCountDownCalendarClicked() {
        onLivestreamEvent(LivestreamTrackingEvent.CountDownAddToCalendarClicked)
    }

    sealed interface Action {
        object InitializeVideo : Action
        data class UpdateProducts(val products: List<Product>) : Action

        object PlayVideo : Action
        object PauseVideo : Action
        data class SeekTo(val position: Long) : Action
        class ReportVisibilityToCta(val isVisible: Boolean) : Action
        /**
         * goalDateTime is the scheduled start in milliseconds, and eventDescription is the share
         * URL or empty.
         */
        data class InitializeCountDown(
            val goalDateTime: Long,
            val isDarkMode: Boolean,
            val eventTitle: String,
            val eventDescription: String
        ) : Action
    }
}
