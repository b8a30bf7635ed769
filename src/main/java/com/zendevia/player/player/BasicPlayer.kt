package com.zendevia.player.player

import com.zendevia.player.lifecycle.PlaybackLifecycleOwner
import com.zendevia.player.player.observable.PlayerPlaybackObservable
import com.zendevia.player.player.observable.PlayerProgressObservable

/**
 * What every pooled player offers: its state, progress and playback events.
 */
interface BasicPlayer : PlayerPlaybackObservable, PlayerProgressObservable, PlaybackLifecycleOwner
