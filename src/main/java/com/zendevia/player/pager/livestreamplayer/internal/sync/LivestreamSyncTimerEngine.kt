package com.zendevia.player.pager.livestreamplayer.internal.sync

import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Buffering engine concept:
 * - The engine buffers interaction events, chat events, and transcription events,
 *   emitting them when their target timestamps become due.
 * - `start(basePtsMs)` establishes the elapsed base and launches the internal tick loop.
 * - `enqueueInteractionEvent`, `enqueueChatEvent`, and `enqueueTranscriptionEvent`
 *   insert payloads based on their timestamps.
 * - `enqueueVttCues` stores VTT cues relative to the player's current progress.
 * - `queryAndEmitSubtitle(...)` allows callers (player) to request immediate
 *   resolution of the current cue for a given video time and emits transcription if found.
 *   emit 빈도는 쓰로틀링으로 제한된다.
 */
internal class LivestreamSyncTimerEngine(private val config: EngineConfig = EngineConfig()) {
    private var tickJob: Job? = null

    /**
     * Engine configuration
     */
    data class EngineConfig(
        /** Polling tick interval in milliseconds */
        val tickIntervalMs: Long = 250,

        /** Cleanup interval for expired cache entries in milliseconds */
        val cleanupIntervalMs: Long = 10_000,


        /** 성능 최적화: 최대 크기 설정 */
        // 인터랙션 이벤트 200개
        val interactionBufferConfig: SyncEventBuffer.BufferConfig = SyncEventBuffer.BufferConfig(200),

        // 채팅 이벤트 500개
        val chatBufferConfig: SyncEventBuffer.BufferConfig = SyncEventBuffer.BufferConfig(500),

        // Transcription buffer configuration
        val transcriptionBufferConfig: SyncEventBuffer.BufferConfig = SyncEventBuffer.BufferConfig(500),
    )

    /** Optional provider of the live-to-video latency used when computing the video time */
    private var progressProvider: LivestreamProgressProvider? = null

    /** Scope for the tick loop and immediate emissions */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val isStart = AtomicBoolean(false)
    // Buffers
    private val interactionBuffer = SyncEventBuffer<SyncInteractionEvent<*>>(
        config = config.interactionBufferConfig
    )
    private val transcriptionBuffer = SyncEventBuffer<SyncTranscriptionEvent>(
        config = config.transcriptionBufferConfig
    )
    private val chatBuffer = SyncEventBuffer<SyncChatEvent<*>>(
        config = config.chatBufferConfig
    )

    private val vttCueBuffer = VttCueBuffer()

    /**
     * Chat queue 에 해당 이벤트가 존재하는지 확인한다.
     */
    private fun isInChatQueue(event: SyncChatEvent<*>): Boolean {
        return chatBuffer.isPendingQueue(event) {
            it.id == event.id
        }
    }

    /**
     * Start the engine tick loop.
     * `basePtsMs` should be the elapsed time or PTS that represents video start.
     */
    fun start(
        basePtsMs: Long,
        progressProvider: LivestreamProgressProvider? = null
    ) {
        // Calls made while the engine is running are ignored, including their progress provider.
        if (isStart.get()) return

        isStart.set(true)
        this.progressProvider = progressProvider

        // enqueueTranscription reads this base, so transcriptions enqueued before start are built
        // with base 0.
        this.basePtsMs = basePtsMs
        startTickLoop()
    }

    private fun startTickLoop() {
        // tick runs before the first delay, so the first events are polled as soon as the loop
        // starts.
        tickJob = scope.launch {
            while (isActive) {
                tick()
                delay(config.tickIntervalMs)
            }
        }
    }

    /**
     * Stop the engine.
     */
    private fun stop() {
        tickJob?.cancel()
        tickJob = null
        isStart.set(false)
    }

    /**
     * Core tick logic - runs at regular intervals and emits buffered events that have become due.
     */
    private suspend fun tick() {
        val nowMs = currentTime()
        val latency = progressProvider?.liveLatencyMs ?: 0L
        // Video time is wall-clock time minus the start base minus live latency; for example, now
        // 10_000, base 4_000 and latency 1_500 give 4_500, and only events due by 4_500 are
        // polled.
        val videoTime = (nowMs - basePtsMs - latency)

        // Emit due events into shared flows; collectors will process them asynchronously
        val interactionDue = interactionBuffer.pollDueEvents(videoTime)
        val chatDue = chatBuffer.pollDueEvents(videoTime)

        // In V2L mode transcription events are not polled, so they stay in their buffer until the
        // mode is turned off or the buffer is cleared.
        val transcriptionDue = if (isV2LMode) {
            emptyList()
        } else {
            // V1L 모드에서만 transcription 을 처리
            transcriptionBuffer.pollDueEvents(videoTime)
        }

        // Transcriptions share the interaction flow, so both lists are merged and sorted by
        // elapsed time to keep them in time order on that flow.
        val unifiedInteraction = (interactionDue + transcriptionDue)
            .sortedBy { it.timestamp.elapsedTimeMs }

        unifiedInteraction.forEach { _interactionEventsFlow.emit(it) }

        chatDue
            .sortedBy { it.timestamp.elapsedTimeMs }
            .forEach { _chatEventsFlow.emit(it) }
    }

    data class VttCueData(
        val startTimeMs: Long,
        val endTimeMs: Long,
        val text: String
    )

    fun clearVttCues() {
        vttCueBuffer.clear()
        /**
         * Resetting to -1 lets the next cue be emitted even if its start time matches the last one
         * shown.
         */
        lastEmittedCueStartTimeMs = -1
        isV2LMode = false
    }

    /**
     * Create SyncTimestamp for current master time
     */
    fun createTimestamp(elapsedTimeMs: Long?): SyncTimestamp {
        return if (elapsedTimeMs != null) {
            SyncTimestamp.ElapsedTime(elapsedTimeMs)
        } else {
            SyncTimestamp.Immediate(currentTime())
        }
    }

    /**
     * Clean up all resources
     */
    fun release() {
        stop()
        interactionBuffer.clear()
        transcriptionBuffer.clear()
        chatBuffer.clear()
        // The scope is cancelled last, so nothing launched after release runs.
        scope.cancel()
    }

    fun dequeueChatEvent(event: SyncChatEvent<*>) {
        chatBuffer.pollDueEvent(event) {
            it.id == event.id
        }
    }

    /**
     * Emits immediate chat events at once, otherwise buffers them.
     */
    fun enqueueChatEvent(event: SyncChatEvent<*>) {
        // Immediate events skip the buffer and are emitted from a separate coroutine, not in tick
        // order.
        if (event.timestamp.isImmediate) {
            this@LivestreamSyncTimerEngine.scope.launch {
                _chatEventsFlow.emit(event)
            }
        } else {
            chatBuffer.add(event)
        }
    }

    /**
     * `DELETE` 이벤트의 대상 메시지가 아직 chat queue 에 있으면 큐에서 제거하고,
     * 그렇지 않으면 이벤트를 그대로 enqueue 한다.
     */
    fun enqueueChatMessage(event: SyncChatEvent<*>) {
        // When a DELETE targets a message still pending, the message is removed and the DELETE
        // itself is dropped; otherwise the DELETE is handled like any other chat event.
        if (event.eventType == SyncEventType.CHAT_DELETE_MESSAGE && isInChatQueue(event)) {
            // Prevent showing removed DELETE message.
            dequeueChatEvent(event)
        } else {
            enqueueChatEvent(event)
        }
    }

    /**
     * Emits immediate interaction events at once, otherwise buffers them.
     */
    fun enqueueInteractionEvent(event: SyncInteractionEvent<*>) {
        if (event.timestamp.isImmediate) {
            this@LivestreamSyncTimerEngine.scope.launch {
                _interactionEventsFlow.emit(event)
            }
        } else {
            interactionBuffer.add(event)
        }
    }

    private var basePtsMs: Long = 0

    public fun enqueueTranscription(
        text: String,
        startPtsMs: Long,
        durationMs: Long
    ) {
        val timestamp = SyncTimestamp.PtsTime(startPtsMs, basePtsMs)
        val event = SyncTranscriptionEvent(
            timestamp,
            text,
            startPtsMs,
            durationMs,
        )
        enqueueTranscriptionEvent(event)
    }

    /**
     * `enqueueTranscription()` implementation.
     */
    public fun enqueueTranscriptionEvent(event: SyncTranscriptionEvent) {
        if (event.timestamp.isImmediate) {
            this@LivestreamSyncTimerEngine.scope.launch {
                _interactionEventsFlow.emit(event)
            }
        } else {
            transcriptionBuffer.add(event)
        }
    }

    // Track what's currently shown to prevent duplicate emissions
    @Volatile
    private var lastEmittedCueStartTimeMs = -1L

    // Track the last video timestamp received from onCue callback for synchronization
    @Volatile
    private var lastOnCueVideoTimestampMs: Long = -1L

    // Throttling for subtitle querying - 성능 개선: 불필요한 처리 빈도 제한
    @Volatile
    private var lastSubtitleEmitTimeMs = 0L
    /**
     * Equal to the default tick interval but not derived from config.
     */
    private val subtitleThrottleIntervalMs = 250L // 250ms 최소 간격 (tick과 동일)

    /**
     * Enqueue VTT cues into the engine. The last onCue video timestamp is used as the
     * reference point when available, otherwise `currentProgressMs`.
     */
    fun enqueueVttCues(cues: List<VttCueData>, currentProgressMs: Long = 0L) {
        // A value of -1 means no player timestamp has been received yet, so the caller-supplied
        // progress is used instead.
        val referenceMs = if (lastOnCueVideoTimestampMs >= 0) {
            lastOnCueVideoTimestampMs
        } else {
            currentProgressMs
        }

        vttCueBuffer.addCuesFrom(cues.map { VttCueBuffer.VttCue(it.startTimeMs, it.endTimeMs, it.text) }, referenceMs)
    }

    /**
     * Query a cue for the provided real video timestamp and emit it immediately if present.
     * Caller (player) should pass its current video time (ms).
     * 성능 최적화: 쓰로틀링을 적용하여 불필요한 processing 방지
     */
    fun queryAndEmitSubtitle(videoTimestampMs: Long) {
        // Update the last onCue video timestamp for reference point resynchronization
        lastOnCueVideoTimestampMs = videoTimestampMs

        // 쓰로틀링: 최소 간격 체크
        val now = System.currentTimeMillis()
        // Throttle check. The reference timestamp above is stored even when this returns early.
        // Only an actual emission updates the throttle time, so with the last emission at 1_000 a
        // call at 1_200 returns here and a call at 1_250 passes.
        if (now - lastSubtitleEmitTimeMs < subtitleThrottleIntervalMs) {
            return
        }

        val cue = vttCueBuffer.pollCurrentCue(videoTimestampMs)
        // A cue with the same start time as the last emitted one is not emitted again, which keeps
        // one cue from repeating across frequent calls.
        if (cue != null && cue.startTimeMs != lastEmittedCueStartTimeMs) {
            lastSubtitleEmitTimeMs = now
            lastEmittedCueStartTimeMs = cue.startTimeMs
            val transcriptionEvent = SyncTranscriptionEvent(
                SyncTimestamp.ElapsedTime(cue.startTimeMs),
                cue.text,
                cue.startTimeMs,
                cue.endTimeMs - cue.startTimeMs
            )
            this@LivestreamSyncTimerEngine.scope.launch {
                _interactionEventsFlow.emit(transcriptionEvent)
            }
        }
    }

    fun currentTime(): Long {
        // Epoch milliseconds from the wall clock; tick subtracts basePtsMs from this value, so the
        // base must be on the same clock.
        return Calendar.getInstance().time.time
    }


    /**
     * Flow for interaction and transcription events
     */
    private val _interactionEventsFlow = MutableSharedFlow<SyncableEvent>(
        extraBufferCapacity = 64,
    )

    /**
     * With no replay and no subscribers, emitted values are dropped. Once the 64 extra slots are
     * full, emit suspends until collectors catch up.
     */
    val interactionEventsFlow: SharedFlow<SyncableEvent> = _interactionEventsFlow.asSharedFlow()

    /**
     * Flow for chat events
     */
    private val _chatEventsFlow = MutableSharedFlow<SyncableEvent>(
        extraBufferCapacity = 256,
    )

    val chatEventsFlow: SharedFlow<SyncableEvent> = _chatEventsFlow.asSharedFlow()

    /**
     * v2L에 진입했는지 여부를 나타낸다.
     * 이 값이 true (V2L mode) 인 경우, tick 에서 transcription buffer 를 poll 하지 않는다.
     */
    @Volatile
    private var isV2LMode = false
    fun setV2LMode(enabled: Boolean) {
        this.isV2LMode = enabled
    }
}
