/*
 * Keeps the story-block state for one embed instance: the ids of livestreams currently entered,
 * whether the user has started playback, whether manual appearance handling was broken off, and a
 * fullscreen flag that can be observed. Picture-in-picture status is not stored here. It is asked
 * of a PipObservable taken from GlobalDiScope, keyed by embedInstanceId.
 */
package com.zendevia.player.common.internal.storyblock

import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.storyblock.StoryBlockCommander
import com.zendevia.player.common.storyblock.StoryBlockEnteredLivestreamController
import com.zendevia.player.common.storyblock.StoryBlockObservable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class StoryBlockHelper(
    override val isStoryBlock: Boolean,
    val embedInstanceId: String
) : StoryBlockObservable, StoryBlockCommander, StoryBlockEnteredLivestreamController {
    private val paramsHolder = ParametersHolder()
    /**
     * The lookup runs on the first isInPiPMode call, not at construction. If the scope yields
     * null, error throws IllegalStateException at that call.
     */
    private val pipObservable: PipObservable by lazy {
        GlobalDiScope.provide(createKey("", PipObservable::class.java), paramsHolder) as PipObservable?
            ?: error("No value found for type ${PipObservable::class.java}")
    }
    /**
     * This is a Set, so entering the same id twice stores it once, and a single exit clears it.
     */
    private val enteredLivestreams = mutableSetOf<String>()

    override fun isEntered(id: String): Boolean {
        return enteredLivestreams.contains(id)
    }

    override fun onLivestreamEntered(id: String) {
        enteredLivestreams.add(id)
    }

    override fun onLivestreamExited(id: String) {
        enteredLivestreams.remove(id)
    }

    override fun isInPiPMode(): Boolean = pipObservable.isInPipMode(embedInstanceId)

    /**
     * The flag latches true on onUserPlayVideo, and no method here sets it back to false.
     */
    private var _isPlayedByUser = false
    override fun isPlayedByUser(): Boolean = _isPlayedByUser

    override fun onUserPlayVideo() {
        _isPlayedByUser = true
    }

    private var _isManuallyHandleAppearanceBreak = false
    override fun isManuallyHandleAppearanceBreak(): Boolean = _isManuallyHandleAppearanceBreak

    override fun onHandleAppearanceManuallyStateBreak() {
        _isManuallyHandleAppearanceBreak = true
    }

    /**
     * The StateFlow starts at false and drops equal values, so repeating the current fullscreen
     * value emits nothing new to collectors.
     */
    private val _isStoryBlockFullScreenStateFlow = MutableStateFlow(false)
    override fun isStoryBlockFullScreenStateFlow(): StateFlow<Boolean> = _isStoryBlockFullScreenStateFlow

    override fun onStoryBlockFullScreenChanged(isFullscreen: Boolean) {
        _isStoryBlockFullScreenStateFlow.value = isFullscreen
    }
}
