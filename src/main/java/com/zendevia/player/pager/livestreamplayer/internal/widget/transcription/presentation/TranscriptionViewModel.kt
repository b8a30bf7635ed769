/*
 * Keeps the caption text currently on screen. subscribe collects repository messages in
 * viewModelScope, and each message replaces the text. A message with a positive duration also
 * schedules a reset to empty, and a newer message cancels that pending reset. unSubscribe stops
 * both jobs, and clearTranscription also blanks the text.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.transcription.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.player.pager.livestreamplayer.internal.widget.transcription.domain.TranscriptionRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class TranscriptionViewModel(
    private val transcriptionRepository: TranscriptionRepository
) : ViewModel() {

    private val _currentTranscriptionFlow = MutableStateFlow("")
    val currentTranscriptionFlow: StateFlow<String> = _currentTranscriptionFlow

    private var subscribeJob: Job? = null
    private var hideJob: Job? = null

    fun clearTranscription() {
        unSubscribe()
        _currentTranscriptionFlow.value = ""
    }

    fun subscribe() {
        // Repeated calls while collecting are ignored, so only one collector writes the text.
        if (subscribeJob?.isActive == true) return

        subscribeJob = transcriptionRepository.transcriptionMessagesFlow
            .onEach { message ->
                // Cancel any existing hide job
                hideJob?.cancel()

                // Update with new message
                _currentTranscriptionFlow.value = message.text

                // Set up to hide after duration (if duration > 0)
                if (message.duration > 0) {
                    // Example: duration 3000 shows the text for 3000 ms unless another message
                    // arrives first; duration 0 keeps it until replaced.
                    hideJob = viewModelScope.launch {
                        delay(message.duration)
                        _currentTranscriptionFlow.value = ""
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun unSubscribe() {
        subscribeJob?.cancel()
        subscribeJob = null
        // Without this, a pending reset could still blank the text after unsubscribing.
        hideJob?.cancel()
        hideJob = null
    }
}
