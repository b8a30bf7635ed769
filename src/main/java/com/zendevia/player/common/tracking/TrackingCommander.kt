/*
 * Turns player lifecycle, watch-timer, share and interaction callbacks into VisitorEvent objects
 * and sends them to the event tracker. Player events store the position in PlaybackStateManager
 * and start, pause or reset VideoWatchTimer. The timer calls back into this class with progress
 * and engagement notices. Every outgoing event passes through trackingEvent, which adds shared
 * root and nested fields and then asks the state manager whether events for this video or
 * livestream may be tracked. Repeat plays suppress start, progress and VAST events, and onClear
 * undoes the share registration made at construction.
 */
package com.zendevia.player.common.tracking

import com.zendevia.common.FWLogger
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Streamable
import com.zendevia.common.feed.Video
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.livestream.toPayloadValue
import com.zendevia.utility.TimeHelper
import com.zendevia.common.util.millisToSeconds
import com.zendevia.common.util.millisToSecondsWithPrecision
import com.zendevia.datatracking.LivestreamEvent
import com.zendevia.datatracking.PlaybackEvent
import com.zendevia.datatracking.ShoppingEvent
import com.zendevia.datatracking.VastEvent
import com.zendevia.datatracking.VisitorEvent
import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.datatracking.analytics.InteractionTrackingEvent
import com.zendevia.datatracking.analytics.LivestreamEventsMapper
import com.zendevia.datatracking.analytics.LivestreamTrackingEvent
import com.zendevia.datatracking.analytics.toTrackingEvent
import com.zendevia.player.lifecycle.PlayerEvent
import com.zendevia.player.lifecycle.PlayerEvent.OnEnded
import com.zendevia.player.lifecycle.PlayerEvent.OnPaused
import com.zendevia.player.lifecycle.PlayerEvent.OnPlaybackProgressChanged
import com.zendevia.player.lifecycle.PlayerEvent.OnProgress
import com.zendevia.player.lifecycle.PlayerEvent.OnRepeat
import com.zendevia.player.lifecycle.PlayerEvent.OnResumed
import com.zendevia.player.lifecycle.PlayerEvent.OnStarted
import com.zendevia.shopping.ShoppingEventsMapper
import com.zendevia.shopping.ShoppingTrackingEvent

/**
 * Implements three callback interfaces so the watch timer, VAST commanders and ShareTracker can
 * call back into it; the two event handlers default to new instances when none are passed.
 */
internal class TrackingCommander(
    private val videoWatchTimer: VideoWatchTimer,
    private val context: PlaybackContext,
    private val tracking: TrackingConfig,
    private val player: PlayerDependencies,
    private val timeHelper: TimeHelper,
    private val shareTracker: ShareTracker,
    private val generalEventHandler: GeneralEventHandler = GeneralEventHandler(),
    private val playerEventHandler: PlayerEventHandler = PlayerEventHandler()
) : VideoWatchTimerListener,
    VastCommanderContext,
    ShareTracker.ShareListener {

    /**
     * Registers with shareTracker as soon as the instance is built; onClear is the matching
     * removal.
     */
    init {
        shareTracker.addShareListener(this)
    }

    /**
     * Position, watch time, repeat status, visibility and the tracking filter for this feed
     * element are all read from or written to this manager.
     */
    private val stateManager = PlaybackStateManager(
        context.feedElement.id,
        player.playerIdRepository,
        tracking.eventFilterDataStore
    )

    override val feedElement = context.feedElement
    override val playable = context.playable
    override val livestreamId = context.livestreamId
    override val videoId = context.videoId
    private val livestreamStatus = context.livestreamStatus
    private val playerIdRepository = player.playerIdRepository
    private val eventTracker = tracking.eventTracker
    private val hostAppAnalyticsReporter = tracking.hostAppAnalyticsReporter
    private val analyticsEventsMapper = tracking.analyticsEventsMapper
    private val autoPlayStatusObservable = player.autoPlayStatusObservable
    private val isLivestream = context.isLivestream

    private val currentPosition: Long
        get() = stateManager.currentPosition

    /**
     * For an active livestream this is the time since the stream started; otherwise it is the
     * player position, both converted from milliseconds to fractional seconds.
     */
    private val elapsedTime: Double
        get() = if (livestreamStatus == LivestreamStatus.ACTIVE) {
            liveDuration.millisToSecondsWithPrecision()
        } else {
            currentPosition.millisToSecondsWithPrecision()
        }

    /**
     * Wall-clock milliseconds since startedAtStr, parsed as a UTC date; for example, a stream
     * started 90000 ms ago gives 90000. It is 0 when the element is not Streamable, has no start
     * string or the parse returns null.
     */
    private val liveDuration: Long
        get() = (feedElement as? Streamable)
            ?.startedAtStr
            ?.let { startedAtStr -> timeHelper.parseUTCDate(startedAtStr) }
            ?.let { startedAtDate ->
                timeHelper.currentTimeMillis() - startedAtDate.time
            } ?: 0

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the timer
     * listener is set only after stateManager and the fields above exist.
     */
    init {
        videoWatchTimer.setListener(this)
    }

    /**
     * Simple names of the event classes that count as user engagement; trackCommonEvent sends
     * OnUserEngagedV2 after any of them. simpleName is nullable, hence filterNotNull, and matching
     * compares names only, not packages.
     */
    private val engagedActionList = setOf(
        ShoppingEvent.ClickCustomCTAButton::class.simpleName,
        VisitorEvent.ShareButtonClicked::class.simpleName,
        VisitorEvent.CtaClicked::class.simpleName,
        InteractionTrackingEvent.SubmitQuestionResponse::class.simpleName,
        InteractionTrackingEvent.SubmitPollResponse::class.simpleName,
        ShoppingEvent.ClickProductCard::class.simpleName,
        ShoppingEvent.ClickProductListItem::class.simpleName,
        ShoppingEvent.ClickShoppingBag::class.simpleName,
        LivestreamEvent.ClickedHighlightedProduct::class.simpleName,
        LivestreamEvent.CountDownAddToCalendar::class.simpleName,
        ShoppingEvent.AddToCart::class.simpleName,
        LivestreamEvent.SendChat::class.simpleName,
        LivestreamEvent.SendHeart::class.simpleName
    ).filterNotNull().toSet()

    /**
     * Read from the repository on every access, so each event carries the current play id.
     */
    override val playId: String get() = playerIdRepository.playId

    override val videoForCta: Video? get() {
        return when (val feedElement = feedElement) {
            is Video -> feedElement
            is Livestream -> feedElement.trailer
            else -> TODO()
        }
    }

    /**
     * Evaluated on each access against playable.id, so the answer can change during playback.
     */
    override val isRepeatPlay get() = stateManager.isRepeatPlay(playable.id)

    /**
     * Shares of other videos are ignored, and because ShareButtonClicked is in the engaged list, a
     * matching share also sends OnUserEngagedV2.
     */
    override fun onClickShareVideo(videoId: String) {
        if (videoId == feedElement.id) {
            trackCommonEvent(VisitorEvent.ShareButtonClicked(playable, playId))
        }
    }

    /**
     * The outcome depends only on repeat status and livestream status, not on the elapsed time
     * passed in.
     */
    override fun onEngaged(elapsedTime: Long) {
        if (!isRepeatPlay && livestreamStatus != LivestreamStatus.ACTIVE) {
            handleV2Engaged()
        }
    }

    /**
     * The VAST EngagedView goes out for any first play, including an active livestream; the
     * host-app report and OnUserEngaged are skipped while the stream is active.
     */
    override fun onEngagedV1(elapsedTime: Long) {
        if (!isRepeatPlay) {
            trackingEvent(VastEvent.EngagedView(playable, playId))
            if (livestreamStatus != LivestreamStatus.ACTIVE) {
                handleV1Engaged()
            }
        }
    }

    /**
     * Watch time is stored in the state manager before the progress events are built.
     */
    override fun onProgress(currentWatchTime: Long) {
        stateManager.updateWatchTime(currentWatchTime)
        handleProgressEvent(currentWatchTime)
    }

    /**
     * OnUserEngagedV2 is sent through trackingEvent directly, so it does not pass back through
     * this engagement check.
     */
    override fun trackCommonEvent(event: VisitorEvent) {
        trackingEvent(event)

        if (shouldInvokeEngaged(event)) {
            handleV2Engaged()
        }
    }

    /**
     * Both VAST paths drop their event during repeat plays.
     */
    override fun trackNewVastEvent(event: VisitorEvent) {
        if (!isRepeatPlay) {
            trackingEvent(event)
        }
    }

    override fun trackOldVastEvent(event: VisitorEvent) {
        if (!isRepeatPlay) {
            trackingEvent(event)
        }
    }

    /**
     * Going through trackCommonEvent lets poll and question submissions also count as engagement.
     */
    fun handleInteractionsEvent(
        event: InteractionTrackingEvent,
        payload: Map<String, Any>? = null
    ) {
        trackCommonEvent(event.toTrackingEvent(playId, payload, playable))
    }

    fun handleLivestreamEvent(
        event: LivestreamTrackingEvent,
        payload: Map<String, Any>
    ) {
        trackCommonEvent(
            with(LivestreamEventsMapper) { event.toTrackingEvent(playId, payload, playable) }
        )
    }

    fun handleShoppingEvent(event: ShoppingTrackingEvent) {
        val trackingEvent = with(ShoppingEventsMapper) { event.toTrackingEvent(feedElement, playId) }
        trackCommonEvent(trackingEvent)
    }

    /**
     * After this, share callbacks no longer reach this instance, and the watch timer is reset.
     */
    fun onClear() {
        shareTracker.removeShareListener(this)
        reset()
    }

    fun onGeneralEvent(generalTrackingEvent: GeneralTrackingEvent) {
        generalEventHandler.handle(generalTrackingEvent, this)
    }

    fun onPlayerEvent(playerEvent: PlayerEvent) {
        when (playerEvent) {
            is OnStarted -> {
                // A repeat play neither restarts the timer nor sends start events.
                if (!isRepeatPlay) {
                    setCurrentPosition(playerEvent.progress.current)
                    start()
                    // The old-style start event goes out before the new VAST Comp0 event.
                    trackOldVastEvent(
                        PlaybackEvent.OnVideoStartedPlaying(playable, playId)
                    )

                    trackNewVastEvent(VastEvent.Comp0(playable, playId))
                }
            }

            is OnEnded -> {
                // Completion events are sent before the timer is paused, so their seconds_watched
                // still reflects the running timer. Then an engagement check runs, and the stored
                // watch time is cleared.
                setCurrentPosition(playerEvent.progress.current)
                trackNewVastEvent(VastEvent.Comp100p(playable, playId))
                trackOldVastEvent(
                    PlaybackEvent.PlaybackEnded(
                        playable,
                        playId,
                        playerEvent.progress.current
                    )
                )
                onEngaged(10000L)
                stateManager.resetWatchTime()
                videoWatchTimer.pause()
            }

            is OnPaused -> {
                // The timer is paused before its elapsed time is read, so the stored value matches
                // the stopped timer.
                videoWatchTimer.pause()
                stateManager.updateWatchTime(videoWatchTimer.getElapsedTime())
                setCurrentPosition(playerEvent.progress.current)
            }

            is OnResumed -> {
                if (!isRepeatPlay) {
                    // A visible element resumes from the repository's saved watch time; otherwise
                    // the timer starts with no argument.
                    if (stateManager.isCurrentElementVisible()) {
                        videoWatchTimer.start(playerIdRepository.currentWatchTime)
                    } else {
                        videoWatchTimer.start()
                    }

                    setCurrentPosition(playerEvent.progress.current)
                }
            }

            is OnProgress.OnFirstQuartile,
            is OnProgress.OnSecondQuartile,
            is OnProgress.OnThirdQuartile -> {
                // Quartile events are handed to playerEventHandler with this instance as the
                // context it reports through.
                playerEventHandler.handle(
                    playerEvent as OnProgress,
                    this
                )
            }

            is OnRepeat -> {
                // Not used
            }

            is OnPlaybackProgressChanged -> {
                setCurrentPosition(playerEvent.progress.current)
            }

            else -> Unit
        }
    }

    fun reset() {
        videoWatchTimer.reset()
    }

    /**
     * Resets first, so a new play counts from the stored initial watch time rather than from the
     * timer's previous value.
     */
    fun start() {
        videoWatchTimer.reset()
        val watchTime = stateManager.initialWatchTime
        videoWatchTimer.start(watchTime)
    }

    /**
     * Unlike start, this skips the reset before starting the timer.
     */
    fun startForLivestream() {
        val watchTime = stateManager.initialWatchTime
        videoWatchTimer.start(watchTime)
    }

    fun stop() {
        FWLogger.i("===============stop tracking")

        // Same order as OnPaused: the elapsed time is saved first, then the timer is paused.
        stateManager.updateWatchTime(videoWatchTimer.getElapsedTime())
        videoWatchTimer.pause()
    }

    private fun handleProgressEvent(currentWatchTime: Long) {
        if (!isRepeatPlay) {
            trackingEvent(PlaybackEvent.OnPlaybackProgress(playable, playId, currentWatchTime))
            trackingEvent(VastEvent.Progress(playable, playId))
        }
    }

    private fun handleV1Engaged() {
        hostAppAnalyticsReporter.report(analyticsEventsMapper.mapEngagedEvent(playable))
        trackingEvent(VisitorEvent.OnUserEngaged(playable, playId))
    }

    private fun handleV2Engaged() {
        trackingEvent(VisitorEvent.OnUserEngagedV2(playable, playId))
    }

    private fun setCurrentPosition(value: Long) {
        stateManager.updatePosition(value)
    }

    /**
     * Returns false when the event's class has no simple name, for example an anonymous class.
     */
    private fun shouldInvokeEngaged(event: VisitorEvent): Boolean {
        return event::class.simpleName?.let {
            engagedActionList.contains(it)
        } ?: false
    }

    /**
     * Each tracked event gets the same set of context fields added before the filter decides
     * whether to send it.
     */
    private fun trackingEvent(trackingEvent: VisitorEvent) {
        FWLogger.i("PlayTriggerType ${trackingEvent::class.simpleName} ${playerIdRepository.playTriggerType}")

        // The filter key is the livestream id for livestreams and the video id otherwise.
        val contextId = if (isLivestream) {
            livestreamId
        } else {
            videoId
        }

        val autoPlayStatus = autoPlayStatusObservable.autoPlayStatus

        // Root fields
        trackingEvent.putAdditionalRootField("autoplay", autoPlayStatus)
        // _video_id and autoplay are written at both the root and the nested level.
        trackingEvent.putAdditionalRootField("_video_id", videoId)
        trackingEvent.putAdditionalRootField("duration", playable.duration)

        // Nested fields
        trackingEvent.putAdditionalNestedField(
            "autoplay",
            autoPlayStatus
        )
        // Taken from the live timer, not the state manager, converted from milliseconds to whole
        // seconds.
        trackingEvent.putAdditionalNestedField(
            "seconds_watched",
            videoWatchTimer.getElapsedTime().millisToSeconds()
        )
        trackingEvent.putAdditionalNestedField(
            "_video_id",
            videoId
        )
        trackingEvent.putAdditionalNestedField(
            "video_play_id",
            playId
        )
        trackingEvent.putAdditionalNestedField(
            "variant",
            feedElement.variant
        )
        trackingEvent.putAdditionalNestedField(
            "elapsed_time",
            elapsedTime
        )
        trackingEvent.putAdditionalNestedField(
            "play_trigger",
            playerIdRepository.playTriggerType.key
        )

        // Livestream fields are added only when a livestream id exists. live_stream_status is
        // added only for a non-null status, and is_active is false when the status is null.
        livestreamId?.let {
            trackingEvent.putAdditionalNestedField(
                "_live_stream_id",
                it
            )

            livestreamStatus?.let { status ->
                trackingEvent.putAdditionalNestedField(
                    "live_stream_status",
                    status.toPayloadValue()
                )
            }

            trackingEvent.putAdditionalNestedField(
                "is_active",
                livestreamStatus == LivestreamStatus.ACTIVE
            )
        }

        // Only track the event if the state manager lets it through for this context
        if (stateManager.shouldTrackEvent(contextId)) {
            // Fields are still added to events that the filter rejects; only the send is skipped.
            eventTracker.track(trackingEvent)
        }
    }
}
