/*
 * Logs a websocket channel connection with its phoenixSdkVersion and the shared stream context, as
 * an INFO QosLog event.
 */
package com.zendevia.remotelogger.qos

import com.zendevia.remotelogger.Severity

data class WebSocketConnected(
    val phoenixSdkVersion: String,
    override val elapsedTimeInMillis: Long,
    override val isActive: Boolean,
    override val liveStreamStatus: QosLivestreamStatus,
    override val liveStreamId: String,
    override val provider: String,
    override val liveStreamSdkVersion: String
) : QosLog {
    /**
     * Outside the constructor, so two instances compare equal whenever their constructor values
     * match.
     */
    override val severity: Severity = Severity.INFO
    override val eventName: String = "livestream:websocket_channel_connect"
}
