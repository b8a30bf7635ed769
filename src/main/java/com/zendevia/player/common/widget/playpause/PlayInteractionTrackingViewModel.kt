/*
 * Reports analytics for a play/pause click and hands the caller the general tracking event that
 * the click stands for. As a player state listener it remembers whether the last state was Paused,
 * which separates a resume from a first play. registerPlaybackLifeCycle must run before that
 * memory is updated. Until then, every click while not playing is tracked as a first play.
 */
package com.zendevia.player.common.widget.playpause

import androidx.lifecycle.ViewModel
import com.zendevia.analyticsevents.player.VideoAnalyticsEvent
import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.player.common.Playable
import com.zendevia.player.common.PlayerState
import com.zendevia.player.common.analytics.AnalyticsEventsMapper
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import com.zendevia.player.listeners.StateListener
import com.zendevia.player.player.Player
import com.zendevia.player.player.controller.PlayerPlaybackController

internal open class PlayInteractionTrackingViewModel(
    private val analyticsEventsMapper: AnalyticsEventsMapper,
    private val videoAnalystsReporter: VideoAnalystsReporter
) : ViewModel(), StateListener {

    /**
     * True only while the last player state received was Paused.
     */
    private var pauseFlag = false

    fun makeAnalyticsEventAndCallback(
        playbackController: PlayerPlaybackController,
        playable: Playable,
        callback: (GeneralTrackingEvent) -> Unit
    ) {
        // Divides progress by 1000 into seconds, e.g. a current of 12500 gives 12.5.
        val playbackPositionSec =
            playbackController.currentProgress.current.div(1000.0)

        // Reads the state before the click takes effect: if it is playing now, the click pauses.
        val generalTrackingEvent = if (playbackController.isPlaying) {
            // The mapper may return null, in which case nothing is reported but VideoPaused is
            // still passed on.
            analyticsEventsMapper.mapVideoAnalyticsEvent(
                VideoAnalyticsEvent.OnClickToPause::class,
                playable,
                progress = playbackPositionSec
            )?.also { event -> videoAnalystsReporter.report(event) }
            GeneralTrackingEvent.VideoPaused
        } else {
            // Not playing and last seen paused counts as a resume; any other non-playing state
            // counts as a first play and yields IMPRESSION.
            when (pauseFlag) {
                true -> {
                    analyticsEventsMapper.mapVideoAnalyticsEvent(
                        VideoAnalyticsEvent.OnClickToResume::class,
                        playable,
                        progress = playbackPositionSec
                    )?.also { event -> videoAnalystsReporter.report(event) }
                    GeneralTrackingEvent.VideoResumed
                }

                false -> {
                    analyticsEventsMapper.mapVideoAnalyticsEvent(
                        VideoAnalyticsEvent.OnClickToPlay::class,
                        playable,
                        progress = playbackPositionSec
                    )?.also { event -> videoAnalystsReporter.report(event) }
                    GeneralTrackingEvent.IMPRESSION
                }
            }
        }

        callback.invoke(generalTrackingEvent)
    }

    override fun onPlayerEvent(playerState: PlayerState, playable: Playable, player: Player) {
        // Any state other than Paused clears the flag, so the next click while stopped is tracked
        // as a play.
        pauseFlag = playerState is PlayerState.Paused
    }

    fun registerPlaybackLifeCycle(playbackController: PlayerPlaybackController) {
        playbackController.addPlayerStateListener(this)
    }

}
