/*
 * Reports total time spent buffering for a livestream as a critical QoS log entry under a fixed
 * event name, alongside the stream state and identifiers.
 */
package com.zendevia.remotelogger.qos

import com.zendevia.remotelogger.Severity

internal data class PlayerBufferRatio(
    val totalTimeSpentBuffering: Long,
    override val elapsedTimeInMillis: Long,
    override val isActive: Boolean,
    override val liveStreamStatus: QosLivestreamStatus,
    override val liveStreamId: String,
    override val provider: String,
    override val liveStreamSdkVersion: String
) : QosLog {

    override val severity: Severity = Severity.CRITICAL

    override val eventName: String = "livestream:player_buffering_ratio"

}
