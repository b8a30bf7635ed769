/*
 * Converts each LivestreamStatus case to a fixed payload string through an exhaustive when
 * expression, so a new status without a branch here fails to compile.
 */
package com.zendevia.common.livestream

private const val IDLE_PAYLOAD_VALUE = "idle"

private const val ACTIVE_PAYLOAD_VALUE = "active"

/**
 * The paused and completed payloads are "pause" and "complete", not the lowercased constant names.
 */
private const val PAUSED_PAYLOAD_VALUE = "pause"

private const val COMPLETED_PAYLOAD_VALUE = "complete"

private const val REPLAY_PAYLOAD_VALUE = "replay"

/**
 * Maps a livestream status to its payload string.
 */
fun LivestreamStatus.toPayloadValue(): String =
    when (this) {
        LivestreamStatus.IDLE -> IDLE_PAYLOAD_VALUE
        LivestreamStatus.ACTIVE -> ACTIVE_PAYLOAD_VALUE
        LivestreamStatus.PAUSED -> PAUSED_PAYLOAD_VALUE
        LivestreamStatus.COMPLETED -> COMPLETED_PAYLOAD_VALUE
        LivestreamStatus.REPLAY -> REPLAY_PAYLOAD_VALUE
    }
