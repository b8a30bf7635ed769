/*
 * Holds one playable media item as an immutable, Java-serializable value: stream URI, duration in
 * seconds, tracking and display data, and an untyped payload. The millisecond duration is computed
 * once, at construction.
 */
package com.zendevia.player.common

import com.zendevia.datatracking.PlayTriggerType
import java.io.Serializable
import java.util.concurrent.TimeUnit

data class Playable(
    val id: String,
    val duration: Double,
    val variant: String,
    val uri: String,
    val title: String = "",
    val triggers: List<PlayableTrigger> = emptyList(),
    val subtitles: List<Subtitle> = emptyList(),
    val clip: Clip = Clip.emptyClip(),
    val adTagUri: String = "",
    val isAd: Boolean = false,
    val engagementUrl: String,
    val hashtags: List<String>,
    val height: Int?,
    val width: Int?,
    val autoplay: Boolean = false,
    val playTriggerType: PlayTriggerType = PlayTriggerType.SWIPE_PLAY,
    val payload: Any,
) : Serializable {

    /**
     * The fraction is dropped before converting, so a duration of 12.9 gives 12000.
     */
    val durationInMillis: Long = TimeUnit.SECONDS.toMillis(duration.toLong())

    /**
     * This is a plain suffix match on the whole URI string.
     */
    fun isHls(): Boolean = uri.endsWith(HTTP_LIVE_STREAMING)

    companion object {
        private const val HTTP_LIVE_STREAMING = "m3u8"
        const val serialVersionUID = 1L
    }
}
