package com.torbedex.bridge.flutter.utils

import com.torbedex.bridge.models.FWShoppingCustomCta
import com.torbedex.bridge.models.FWVideoPlaybackDetails
import io.flutter.plugin.common.MethodChannel

/**
 * Events the bridge sends to Dart, and the maps Dart reads them as.
 */
object FWEventUtils {
    @JvmStatic
    fun sendEvent(methodChannel: MethodChannel?, eventName: String, arguments: Any? = null) {
        methodChannel?.invokeMethod(eventName, arguments)
    }

    @JvmStatic
    fun convertVideoPlaybackDetails2Map(details: FWVideoPlaybackDetails): Map<String, Any?> = mapOf(
        "videoId" to details.videoId,
        "caption" to details.caption,
        "duration" to details.duration,
        "badge" to details.badge,
        "hasCTA" to details.hasCTA,
        "isAd" to details.isAd,
        "hashtags" to details.hashtags,
        "feedId" to details.feedId,
        "channelId" to details.channelId,
        "playlistId" to details.playlistId,
        "videoType" to details.videoType,
        "liveStreamStatus" to details.liveStreamStatus,
    )

    @JvmStatic
    fun convertCustomCta2Map(cta: FWShoppingCustomCta): Map<String, Any?> = mapOf(
        "url" to cta.url,
        "title" to cta.title,
        "titleTranslation" to cta.titleTranslation,
    )
}
