/*
 * Tracks analytics for one autoplay run of a feed element. Player events, progress ticks, general
 * events and shopping events become visitor events, which are tagged with shared autoplay fields
 * and sent to the event tracker. Every event carries one random playId made at construction, so a
 * new instance means a new play. Most events go through trackingEvent to trackAutoPlayEvent, while
 * engaged events go through trackingNoneRepeatEvent to track. General and quartile events are
 * passed to handler strategies that call back through the VastCommanderContext methods. The
 * progress stored by onProgress feeds seconds_watched and elapsed_time of all later events.
 */
package com.zendevia.player.common.tracking

import com.zendevia.common.CommonConstants
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Video
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.livestream.toPayloadValue
import com.zendevia.common.util.millisToSeconds
import com.zendevia.datatracking.PlayTriggerType
import com.zendevia.datatracking.PlaybackEvent
import com.zendevia.datatracking.VastEvent
import com.zendevia.datatracking.VisitorEvent
import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.player.common.Playable
import com.zendevia.player.lifecycle.PlayerEvent
import com.zendevia.shopping.ShoppingEventsMapper
import com.zendevia.shopping.ShoppingTrackingEvent
import java.util.UUID

internal class AutoPlayTrackingCommander(
    context: PlaybackContext,
    private val tracking: TrackingConfig,
    private val generalEventHandler: GeneralEventHandler = GeneralEventHandler(),
    private val playerEventHandler: PlayerEventHandler = PlayerEventHandler()
) : VastCommanderContext {

    override val feedElement: FeedElement = context.feedElement

    override val playable: Playable = context.playable

    override val livestreamId: String? = context.livestreamId

    override val videoId: String = context.videoId

    private val livestreamStatus: LivestreamStatus? = context.livestreamStatus

    /**
     * Generated once per instance; every event from this commander carries the same id.
     */
    override val playId: String = UUID.randomUUID().toString()

    private val eventTracker = tracking.eventTracker

    /**
     * Set only by enablePixelEngaged; until it is set, handlePixelEngaged sends nothing.
     */
    private var isNeedPixelEngaged = false

    private var isPlayOnce = false

    override var isRepeatPlay: Boolean = false
        private set

    /**
     * Guards the threshold-based engaged view so it fires at most once per commander.
     */
    private var hasEngagedV1CallbackFired: Boolean = false

    /**
     * Last elapsed time in milliseconds given to onProgress; it is read when every event's payload
     * is built.
     */
    private var progress: Long = 0

    fun enablePixelEngaged() {
        isNeedPixelEngaged = true
    }

    fun getCurrentProgress(): Long {
        return progress
    }

    /**
     * The video whose call to action is used for CTA clicks: the element itself, or a livestream's
     * trailer. The when has no else branch, so these two subtypes cover FeedElement.
     */
    override val videoForCta: Video?
        get() = when (feedElement) {
            is Video -> feedElement
            is Livestream -> feedElement.trailer
        }

    /**
     * Sends both engaged events through the non-repeat path when enabled. Both the threshold
     * crossing in onProgress and OnEnded reach this, so it can run twice in one play.
     */
    fun handlePixelEngaged() {
        if (!isNeedPixelEngaged) return
        trackingNoneRepeatEvent(VisitorEvent.OnUserEngaged(playable, playId))
        trackingNoneRepeatEvent(VisitorEvent.OnUserEngagedV2(playable, playId))
    }

    fun handleShoppingEvent(event: ShoppingTrackingEvent) {
        // with() brings the mapper's extension into scope; the mapped event is then tied to this
        // play's id.
        trackCommonEvent(with(ShoppingEventsMapper) { event.toTrackingEvent(feedElement, playId) })
    }

    fun onEngagedV1() {
        trackingNoneRepeatEvent(VastEvent.EngagedView(playable, playId))
    }

    fun onGeneralEvent(event: GeneralTrackingEvent) {
        generalEventHandler.handle(event, this)
    }

    /**
     * Started and Resumed both produce a start event plus a zero-completion event. Quartiles go to
     * playerEventHandler, and other player events are ignored.
     */
    fun onPlayerEvent(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.OnStarted, is PlayerEvent.OnResumed -> {
                trackOldVastEvent(PlaybackEvent.OnVideoStartedPlaying(playable, playId))
                trackNewVastEvent(VastEvent.Comp0(playable, playId))
            }

            is PlayerEvent.OnProgress.OnFirstQuartile,
            is PlayerEvent.OnProgress.OnSecondQuartile,
            is PlayerEvent.OnProgress.OnThirdQuartile -> {
                // The cast holds because only OnProgress subtypes reach this branch.
                playerEventHandler.handle(event as PlayerEvent.OnProgress, this)
            }

            is PlayerEvent.OnEnded -> {
                trackNewVastEvent(VastEvent.Comp100p(playable, playId))
                // Uses the progress carried by the event, not the stored progress field.
                trackOldVastEvent(PlaybackEvent.PlaybackEnded(playable, playId, event.progress.current))
                isPlayOnce = true
                // Reaching the end also counts as engagement when pixel engaged is enabled.
                handlePixelEngaged()
            }

            else -> Unit
        }
    }

    /**
     * Storing elapsedTime first makes the progress events just below, and any engaged events,
     * report it as seconds_watched.
     */
    fun onProgress(elapsedTime: Long) {
        this.progress = elapsedTime
        handleProgressEvent(elapsedTime)
        // Engaged view fires once after 3 seconds of playback
        if (!hasEngagedV1CallbackFired && elapsedTime >= CommonConstants.ENGAGED_THRESHOLD_MILLIS_V1) {
            // The flag is set before the calls, so a later tick cannot fire again. For example,
            // with a 3000 ms threshold, ticks at 2500, 3200 and 4000 fire only at 3200.
            hasEngagedV1CallbackFired = true
            onEngagedV1()
            handlePixelEngaged()
        }
    }

    /**
     * All three track methods share one path; the old and new VAST split matters only to the
     * handlers that call them.
     */
    override fun trackCommonEvent(event: VisitorEvent) {
        trackingEvent(event)
    }

    override fun trackNewVastEvent(event: VisitorEvent) {
        trackingEvent(event)
    }

    override fun trackOldVastEvent(event: VisitorEvent) {
        trackingEvent(event)
    }

    /**
     * Every progress tick emits two events: a playback progress event with the raw milliseconds
     * and a VAST progress event.
     */
    private fun handleProgressEvent(elapsedTime: Long) {
        trackingEvent(PlaybackEvent.OnPlaybackProgress(playable, playId, elapsedTime))
        trackingEvent(VastEvent.Progress(playable, playId))
    }

    /**
     * Repeatable events are enriched first and then sent with trackAutoPlayEvent.
     */
    private fun trackingEvent(event: VisitorEvent) {
        trackingEventInternal(event)
        eventTracker.trackAutoPlayEvent(event)
    }

    private fun trackingEventInternal(event: VisitorEvent) {
        // The same flags go into both the root payload and the nested payload of the event.
        val isAutoPlay = true
        event.putAdditionalRootField("autoplay", isAutoPlay)
        event.putAdditionalRootField("duration", playable.duration)
        event.putAdditionalRootField("_video_id", videoId)
        event.putAdditionalNestedField("autoplay", isAutoPlay)
        // Uses the stored progress rather than the event's, so events fired before the first
        // onProgress call use a progress of 0.
        val secondsWatched = progress.millisToSeconds()
        event.putAdditionalNestedField("seconds_watched", secondsWatched)
        event.putAdditionalNestedField("_video_id", videoId)
        event.putAdditionalNestedField("video_play_id", playId)
        event.putAdditionalNestedField("variant", feedElement.variant)
        event.putAdditionalNestedField("elapsed_time", secondsWatched)
        event.putAdditionalNestedField("play_trigger", PlayTriggerType.AUTOPLAY.key)
        // Livestream fields are added only when a livestream id exists. Status is added only when
        // known, and is_active is false when the status is null or not ACTIVE.
        livestreamId?.let {
            event.putAdditionalNestedField("_live_stream_id", it)
            livestreamStatus?.let { status -> event.putAdditionalNestedField("live_stream_status", status.toPayloadValue()) }
            event.putAdditionalNestedField("is_active", livestreamStatus == LivestreamStatus.ACTIVE)
        }
    }

    /**
     * Builds the same payload but sends it with eventTracker.track instead of trackAutoPlayEvent.
     */
    private fun trackingNoneRepeatEvent(event: VisitorEvent) {
        trackingEventInternal(event)
        eventTracker.track(event)
    }
}
