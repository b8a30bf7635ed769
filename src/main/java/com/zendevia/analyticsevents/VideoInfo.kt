/*
 * Holds one video's feed, channel, playlist, player-size and display data as an immutable,
 * Java-serializable value.
 */
package com.zendevia.analyticsevents

import java.io.Serializable

data class VideoInfo(
    val id: String,
    val caption: String,
    val duration: Double,
    val badge: String?,
    val playerHeight: Int?,
    val playerWidth: Int?,
    val hasCta: Boolean,
    @Deprecated("Deprecated")
    val isAd: Boolean,
    val hashtags: List<String>,
    val feedType: String,
    val channelId: String?,
    val playlistId: String?,
    val feedId: String,
    val videoType: VideoType,
    val autoPlay: Boolean? = null
) : Serializable {
    companion object {
        /**
         * A fixed ID keeps the JVM from deriving one from the class shape.
         */
        private const val serialVersionUID: Long = 1L
    }
}
