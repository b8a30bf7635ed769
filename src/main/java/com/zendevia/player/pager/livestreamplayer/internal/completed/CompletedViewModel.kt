/*
 * Runs a three-second countdown while a completed screen is both created and visible, and emits a
 * single Finished action on actionFlow when it runs out. Lifecycle callbacks drive a single
 * CountDownTimer. onCreated and onVisibilityChanged start a fresh countdown, and onPaused cancels
 * it but keeps the remaining time. onResumed continues from that remaining time, while onStopped
 * or hiding the screen resets it to the full timeout. onVisibilityChanged and onResumed skip
 * starting when the player is both fullscreen and in compact story block view.
 */
package com.zendevia.player.pager.livestreamplayer.internal.completed

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockObservable
import com.zendevia.utility.SingleEventFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

internal class CompletedViewModel(
    private val storyBlockCompactStateProvider: StoryBlockCompactStateProvider,
    private val storyBlockObservable: StoryBlockObservable,
) : ViewModel() {

    private val _actionFlow = SingleEventFlow<Action>()
    val actionFlow: SharedFlow<Action> get() = _actionFlow

    private var isCreated = false
    private var timer: CountDownTimer? = null

    private var isVisible: Boolean = false
    /**
     * Remaining countdown time: onTick updates it, onFinish sets it to 0, and stopTimer restores
     * 3000.
     */
    internal var currentMillisUntilFinished = TIMEOUT_IN_MILLISECONDS

    private fun pauseTimer() {
        timer?.cancel()
    }

    private fun resumeTimer() {
        // Example: paused with 1800 ms left, this starts a new 1800 ms countdown; after a finish
        // the value is 0, so nothing restarts until stopTimer resets it.
        if (currentMillisUntilFinished > 0L) startTimer(currentMillisUntilFinished)
    }

    internal fun sendAction(action: Action) {
        viewModelScope.launch {
            // Emission happens in a launched coroutine, so non-suspending callers such as onFinish
            // can trigger it.
            yield()
            _actionFlow.emit(action)
        }
    }

    private fun shouldResumeIfStoryBlock(): Boolean {
        // Returns false only when fullscreen and compact story block view are both true.
        return !storyBlockObservable.isInFullscreen() || !storyBlockCompactStateProvider.isInCompactStoryBlockView()
    }

    private fun startTimer(millisUntilFinished: Long = TIMEOUT_IN_MILLISECONDS) {
        // Cancels any previous timer so two countdowns never run at once.
        timer?.cancel()
        currentMillisUntilFinished = millisUntilFinished
        timer = object : CountDownTimer(millisUntilFinished, MILLISECONDS_IN_ONE_SEC) {
            // Remember the remaining time so a paused timer can be resumed from where it stopped
            override fun onTick(millisUntilFinished: Long) {
                currentMillisUntilFinished = millisUntilFinished
            }

            override fun onFinish() {
                currentMillisUntilFinished = 0L
                sendAction(Action.Finished)
            }
        }.also { it.start() }
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
        currentMillisUntilFinished = TIMEOUT_IN_MILLISECONDS
    }

    fun onCreated() {
        isCreated = true
        // With isCreated now set, a later onVisibilityChanged(true) starts the timer instead.
        if (!isVisible) return
        startTimer()
    }

    fun onDestroy() {
        isCreated = false
        // Only cancels; currentMillisUntilFinished keeps its last value.
        timer?.cancel()
    }

    fun onPaused() {
        pauseTimer()
    }

    fun onResumed(isVisible: Boolean) {
        if (isVisible && shouldResumeIfStoryBlock()) {
            resumeTimer()
        }
    }

    fun onStopped() {
        stopTimer()
    }

    fun onVisibilityChanged(isVisible: Boolean) {
        this.isVisible = isVisible
        if (isCreated) {
            if (!isVisible) {
                // Hiding resets the countdown, so showing the screen again starts from the full
                // three seconds.
                stopTimer()
            } else if (shouldResumeIfStoryBlock()) {
                startTimer()
            }
        }
    }

    sealed interface Action {
        object Finished : Action
    }

    companion object {
        private const val MILLISECONDS_IN_ONE_SEC = 1000L
        private const val TIMEOUT_IN_MILLISECONDS = 3 * MILLISECONDS_IN_ONE_SEC
    }
}
