/*
 * Turns the creation parameters of a feed or story block view into an FWVideoFeedPropsModel.
 * Scalars go through the shared readers, and source and mode are matched by rawValue. String lists
 * are read from JSON arrays. The feed, player and ad configurations each go to their own
 * deserializer with whatever sits under their key, null included.
 */
package com.torbedex.bridge.models

import com.torbedex.bridge.models.enums.FWVideoFeedMode
import com.torbedex.bridge.models.enums.FWVideoFeedSource
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the props of a feed or story block view from the creation parameters Dart gives it.
 * Missing keys and unknown source or mode names stay null, so the SDK's defaults apply.
 */
object FWVideoFeedPropsModelDeserializer {
    private const val SOURCE_KEY = "source"
    private const val CHANNEL_KEY = "channel"
    private const val PLAYLIST_KEY = "playlist"
    private const val PLAYLIST_GROUP_KEY = "playlistGroup"
    /**
     * Holds an object of string arrays, one for each parameter name.
     */
    private const val DYNAMIC_CONTENT_PARAMETERS_KEY = "dynamicContentParameters"
    private const val HASHTAG_FILTER_EXPRESSION_KEY = "hashtagFilterExpression"
    private const val PRODUCT_IDS_KEY = "productIds"
    private const val SHARE_URL_KEY = "shareUrl"
    private const val CONTENT_ID_KEY = "contentId"
    private const val MODE_KEY = "mode"
    private const val VIDEO_FEED_CONFIGURATION_KEY = "videoFeedConfiguration"
    private const val VIDEO_PLAYER_CONFIGURATION_KEY = "videoPlayerConfiguration"
    private const val AD_CONFIGURATION_KEY = "adConfiguration"
    private const val CIRCLE_SHAPE_KEY = "circleShape"
    private const val MARGIN_RIGHT_KEY = "marginRight"

    @JvmStatic
    fun deserialize(json: JSONObject?): FWVideoFeedPropsModel? {
        // Null params give null, and FWStoryBlockPlatformView then falls back to a default model.
        json ?: return null
        // dynamicContentParameters keeps every key of its object. {"cat":["a","b"],"x":5} gives
        // cat to [a, b] and x to an empty list, because a value that isn't an array yields no
        // optJSONArray.
        return FWVideoFeedPropsModel(
            source = json.string(SOURCE_KEY)?.let { source -> FWVideoFeedSource.values().firstOrNull { it.rawValue == source } },
            channel = json.string(CHANNEL_KEY),
            playlist = json.string(PLAYLIST_KEY),
            playlistGroup = json.string(PLAYLIST_GROUP_KEY),
            dynamicContentParameters = json.optJSONObject(DYNAMIC_CONTENT_PARAMETERS_KEY)?.let { parameters ->
                parameters.keys().asSequence().associateWith { key -> parameters.optJSONArray(key)?.strings().orEmpty() }
            },
            hashtagFilterExpression = json.string(HASHTAG_FILTER_EXPRESSION_KEY),
            productIds = json.optJSONArray(PRODUCT_IDS_KEY)?.strings(),
            shareUrl = json.string(SHARE_URL_KEY),
            contentId = json.string(CONTENT_ID_KEY),
            mode = json.string(MODE_KEY)?.let { mode -> FWVideoFeedMode.values().firstOrNull { it.rawValue == mode } },
            videoFeedConfiguration = FWVideoFeedConfigModelDeserializer.deserialize(json.optJSONObject(VIDEO_FEED_CONFIGURATION_KEY)),
            videoPlayerConfiguration = FWVideoPlayerConfigModelDeserializer.deserialize(json.optJSONObject(VIDEO_PLAYER_CONFIGURATION_KEY)),
            adConfiguration = FWAdConfigurationDeserializer.deserialize(json.optJSONObject(AD_CONFIGURATION_KEY)),
            circleShape = json.boolean(CIRCLE_SHAPE_KEY),
            marginRight = json.double(MARGIN_RIGHT_KEY),
        )
    }

    /**
     * Null elements are dropped and the rest are read with optString, so ["a", null, 3] gives [a,
     * 3].
     */
    private fun JSONArray.strings(): List<String> = (0 until length()).mapNotNull { if (isNull(it)) null else optString(it) }
}
