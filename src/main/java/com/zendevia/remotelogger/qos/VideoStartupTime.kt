/*
 * Records player startup time in whole seconds with the shared stream context, as a QosLog event
 * of fixed severity.
 */
package com.zendevia.remotelogger.qos

import com.zendevia.remotelogger.Severity

data class VideoStartupTime(
    val startupSeconds: Int,
    override val elapsedTimeInMillis: Long,
    override val isActive: Boolean,
    override val liveStreamStatus: QosLivestreamStatus,
    override val liveStreamId: String,
    override val provider: String,
    override val liveStreamSdkVersion: String
) : QosLog {
    override val severity: Severity = Severity.INFO
    /**
     * A body property, so equals, hashCode and toString leave it out.
     */
    override val eventName: String = "livestream:player_startup_time"
}
