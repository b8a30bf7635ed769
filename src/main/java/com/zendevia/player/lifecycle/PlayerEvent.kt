/*
 * Defines the closed set of playback event types. Each is an immutable data class carrying the
 * same three values: the playable, its progress, and whether an ad is playing. Because the
 * hierarchy is sealed, a `when` over PlayerEvent can be exhaustive, and adding a subtype makes
 * such exhaustive matches fail to compile until they handle it. Data classes give value equality,
 * so two events of one type with equal fields compare equal, and copy() can derive variants. Only
 * three subtypes add a field of their own, and OnProgress groups four subtypes under one nested
 * type.
 */
package com.zendevia.player.lifecycle

import com.zendevia.player.common.AspectRatio
import com.zendevia.player.common.Playable
import com.zendevia.player.common.Progress
import com.zendevia.player.errors.PlayerError

/**
 * Every subtype overrides these three properties, so consumers can read them from any event
 * without matching the concrete type first.
 */
sealed interface PlayerEvent {
    val playable: Playable
    val progress: Progress
    val isPlayingAd: Boolean

    data class OnPrepared(
        override val playable: Playable,
        override val progress: Progress,
        override val isPlayingAd: Boolean,
    ) : PlayerEvent

    data class OnStarted(
        override val playable: Playable,
        override val progress: Progress,
        override val isPlayingAd: Boolean,
    ) : PlayerEvent

    data class OnResumed(
        override val playable: Playable,
        override val progress: Progress,
        override val isPlayingAd: Boolean,
    ) : PlayerEvent

    data class OnRepeat(
        override val playable: Playable,
        override val progress: Progress,
        override val isPlayingAd: Boolean,
    ) : PlayerEvent

    data class OnPaused(
        override val playable: Playable,
        override val progress: Progress,
        override val isPlayingAd: Boolean,
    ) : PlayerEvent

    data class OnBuffering(
        override val playable: Playable,
        override val progress: Progress,
        override val isPlayingAd: Boolean,
    ) : PlayerEvent

    data class OnIdle(
        override val playable: Playable,
        override val progress: Progress,
        override val isPlayingAd: Boolean,
    ) : PlayerEvent

    data class OnEnded(
        override val playable: Playable,
        override val progress: Progress,
        override val isPlayingAd: Boolean,
    ) : PlayerEvent

    /**
     * This is the only event carrying a PlayerError, which sits alongside the shared playable,
     * progress and ad flag.
     */
    data class OnError(
        override val playable: Playable,
        override val progress: Progress,
        override val isPlayingAd: Boolean,
        val playerError: PlayerError,
    ) : PlayerEvent

    /**
     * This nested sealed interface lets a consumer match all four progress-marker events with one
     * `is OnProgress` branch, or handle each one separately.
     */
    sealed interface OnProgress : PlayerEvent {
        data class OnFirstQuartile(
            override val playable: Playable,
            override val progress: Progress,
            override val isPlayingAd: Boolean,
        ) : OnProgress

        data class OnSecondQuartile(
            override val playable: Playable,
            override val progress: Progress,
            override val isPlayingAd: Boolean,
        ) : OnProgress

        data class OnThirdQuartile(
            override val playable: Playable,
            override val progress: Progress,
            override val isPlayingAd: Boolean,
        ) : OnProgress

        data class OnLast90PercentOfTheVideo(
            override val playable: Playable,
            override val progress: Progress,
            override val isPlayingAd: Boolean,
        ) : OnProgress
    }

    data class OnSeek(
        override val playable: Playable,
        override val progress: Progress,
        override val isPlayingAd: Boolean,
    ) : PlayerEvent

    /**
     * This event adds the AspectRatio, and equality includes it, so two events differing only in
     * ratio are not equal.
     */
    data class OnVideoSizeChanged(
        override val playable: Playable,
        override val progress: Progress,
        override val isPlayingAd: Boolean,
        val aspectRatio: AspectRatio,
    ) : PlayerEvent

    /**
     * This event adds isMuted, which no other event carries, so mute state can be read only from
     * this type.
     */
    data class OnPlaybackProgressChanged(
        override val playable: Playable,
        override val progress: Progress,
        override val isPlayingAd: Boolean,
        val isMuted: Boolean,
    ) : PlayerEvent
}
