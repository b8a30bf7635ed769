/*
 * Turns bridge events into MethodChannel calls for Dart. Both send helpers go through sendEvent,
 * which invokes the event's name with its arguments. The converters flatten detail models into
 * string-keyed maps, so the values cross the channel as plain maps.
 */
package com.torbedex.bridge.flutter.utils

import com.torbedex.bridge.models.FWShoppingCustomCta
import com.torbedex.bridge.models.FWVideoFeedItemDetailsModel
import com.torbedex.bridge.models.enums.FWFeedViewEventName
import com.torbedex.bridge.models.enums.FWSdkEventName
import com.torbedex.bridge.models.FWVideoPlaybackDetails
import io.flutter.plugin.common.MethodChannel

/**
 * Events the bridge sends to Dart, and the maps Dart reads them as.
 */
object FWEventUtils {
    @JvmStatic
    fun sendEvent(methodChannel: MethodChannel?, eventName: String, arguments: Any? = null) {
        // With ?. a null channel drops the event without throwing, so callers need no null check.
        methodChannel?.invokeMethod(eventName, arguments)
    }

    /** A feed item tapped: sent on the SDK module's channel. */
    @JvmStatic
    fun sendVideoFeedClickEvent(methodChannel: MethodChannel?, details: FWVideoFeedItemDetailsModel) {
        // Keys mirror the details' property names, and null fields are sent as null entries rather
        // than being left out.
        sendEvent(
            methodChannel, FWSdkEventName.VideoFeedClick.rawValue,
            mapOf(
                "feedId" to details.feedId,
                "index" to details.index,
                "id" to details.id,
                "duration" to details.duration,
                "source" to details.source,
                "title" to details.title,
                "playlistGroup" to details.playlistGroup,
                "playlist" to details.playlist,
                "channel" to details.channel,
                "videoType" to details.videoType,
                "liveStreamStatus" to details.liveStreamStatus,
                "dynamicContentParameters" to details.dynamicContentParameters,
            ),
        )
    }

    /** A feed that failed to load a page: sent on the feed's channel. */
    @JvmStatic
    fun sendVideoFeedLoadFailedEvent(methodChannel: MethodChannel?, reason: String?, errorMessage: String?, errorAction: String?) {
        // Any of the three strings may be null, and its key is still sent.
        sendEvent(
            methodChannel, FWFeedViewEventName.VideoFeedLoadFailed.rawValue,
            mapOf("reason" to reason, "errorMessage" to errorMessage, "errorAction" to errorAction),
        )
    }

    /**
     * Only builds the map; the caller picks the event and channel that carry it. Nullable fields
     * such as badge stay as null entries.
     */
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

    /**
     * Map form of a custom CTA, using the same key names as its properties.
     */
    @JvmStatic
    fun convertCustomCta2Map(cta: FWShoppingCustomCta): Map<String, Any?> = mapOf(
        "url" to cta.url,
        "title" to cta.title,
        "titleTranslation" to cta.titleTranslation,
    )
}
