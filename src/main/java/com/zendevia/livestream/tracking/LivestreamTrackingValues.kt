/*
 * Defines the closed set of livestream tracking payloads: every variant carries the stream id,
 * elapsed time and provider, plus its own measurement. Because the interface is sealed, a when
 * over these values can be exhaustive without an else branch.
 */
package com.zendevia.livestream.tracking

sealed interface LivestreamTrackingValues {
    val livestreamId: String
    val elapsedTimeInMillis: Long
    val provider: String

    /**
     * Data class equality compares all four fields, so two samples differ even if only their
     * elapsed time differs.
     */
    data class BufferRatioValues(
        val totalTimeSpentBuffering: Long,
        override val livestreamId: String,
        override val elapsedTimeInMillis: Long,
        override val provider: String
    ) : LivestreamTrackingValues

    data class ResolutionValues(
        val width: Int,
        val height: Int,
        val bitrate: Int,
        override val livestreamId: String,
        override val elapsedTimeInMillis: Long,
        override val provider: String
    ) : LivestreamTrackingValues

    data class ErrorValues(
        val errorCode: Int,
        val errorMessage: String,
        override val livestreamId: String,
        override val elapsedTimeInMillis: Long,
        override val provider: String
    ) : LivestreamTrackingValues

    data class StartupTimeValues(
        val startupSeconds: Int,
        override val livestreamId: String,
        override val elapsedTimeInMillis: Long,
        override val provider: String
    ) : LivestreamTrackingValues
}
