/*
 * Holds one embed's mute state in a StateFlow seeded by muteOnLaunch, which the mute methods
 * overwrite and isMutedFlow exposes. Construction registers with the global audio manager; release
 * unregisters and cancels the returned job.
 */
package com.zendevia.player.common

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class AudioStateObservable(
    muteOnLaunch: Boolean,
    private val globalAudioManager: GlobalAudioManager,
    val embedInstanceId: String,
) {
    private val _isMutedFlow = MutableStateFlow(muteOnLaunch)
    fun isMutedFlow(): Flow<Boolean> = _isMutedFlow

    /**
     * Declared after the flow, so the flow exists before this instance reaches the manager.
     */
    private var job: Job? = globalAudioManager.addAudioStateObservable(this)

    fun isMuted(): Boolean = _isMutedFlow.value

    fun toggleMute() {
        _isMutedFlow.value = !_isMutedFlow.value
    }

    fun mute() {
        _isMutedFlow.value = true
    }

    fun unMute() {
        _isMutedFlow.value = false
    }

    fun release() {
        globalAudioManager.removeAudioStateObservable(this)
        job?.cancel()
    }
}
