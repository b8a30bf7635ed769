/*
 * Relays live transcription events through a sync timer engine so messages come out timed to
 * playback, and mirrors the source's enabled state. Raw events go into the engine, and the
 * engine's transcription events come back as messages. Both collections run in the injected scope.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.transcription.data

import com.zendevia.channelconn.transcription.LivestreamTranscriptionDataSource
import com.zendevia.player.pager.livestreamplayer.internal.sync.LivestreamSyncTimerEngine
import com.zendevia.player.pager.livestreamplayer.internal.sync.SyncEventType
import com.zendevia.player.pager.livestreamplayer.internal.sync.SyncTranscriptionEvent
import com.zendevia.player.pager.livestreamplayer.internal.widget.transcription.domain.TranscriptionMessage
import com.zendevia.player.pager.livestreamplayer.internal.widget.transcription.domain.TranscriptionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

internal class TranscriptionRepositoryLiveImpl(
    private val transcriptionDataSource: LivestreamTranscriptionDataSource,
    private val syncTimerEngine: LivestreamSyncTimerEngine,
    private val scope: CoroutineScope,
) : TranscriptionRepository {

    /**
     * Holds null until the data source emits its first value, so null means not yet known rather
     * than disabled.
     */
    private val _transcriptionEnabledFlow = MutableStateFlow<Boolean?>(null)
    override val transcriptionEnabledFlow: StateFlow<Boolean?> = _transcriptionEnabledFlow

    // On first access, starts feeding transcription events into the sync engine and
    // exposes the synced transcription events as messages.
    override val transcriptionMessagesFlow: Flow<TranscriptionMessage> by lazy {
        // Inside lazy, this job is launched only once, however often the flow is read, and lasts
        // until the scope is cancelled.
        transcriptionDataSource.transcriptionEventFlow
            .onEach { event ->
                syncTimerEngine.enqueueTranscription(
                    text = event.text,
                    startPtsMs = event.startPtsMs,
                    durationMs = event.durationMs,
                )
            }
            .launchIn(scope)

        // An event tagged TRANSCRIPTION that is not a SyncTranscriptionEvent is dropped by
        // mapNotNull instead of failing the cast.
        syncTimerEngine.interactionEventsFlow
            .filter { it.eventType == SyncEventType.TRANSCRIPTION }
            .mapNotNull {
                (it as? SyncTranscriptionEvent)?.let { event ->
                    TranscriptionMessage(
                        text = event.text,
                        duration = event.durationMs,
                        startPts = event.startPtsMs,
                    )
                }
            }
    }

    init {
        // Starts at construction, so the enabled state is tracked even if messages are never
        // requested.
        transcriptionDataSource.transcriptionEnableFlow.onEach {
            _transcriptionEnabledFlow.value = it
        }.launchIn(scope)
    }
}
