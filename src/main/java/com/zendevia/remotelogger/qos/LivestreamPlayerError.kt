/*
 * Describes a critical livestream player failure as a QoS log entry, pairing an error code and
 * message with the stream state and identifiers that QosLog requires.
 */
package com.zendevia.remotelogger.qos

import com.zendevia.remotelogger.Severity

internal data class LivestreamPlayerError(
    val errorCode: Int,
    val errorMessage: String,
    override val elapsedTimeInMillis: Long,
    override val isActive: Boolean,
    override val liveStreamStatus: QosLivestreamStatus,
    override val liveStreamId: String,
    override val provider: String,
    override val liveStreamSdkVersion: String,
) : QosLog {

    /**
     * Declared in the body, so severity and eventName stay out of the data class equals, hashCode,
     * copy and toString.
     */
    override val severity: Severity = Severity.CRITICAL

    override val eventName: String = "livestream:player_error"

}
