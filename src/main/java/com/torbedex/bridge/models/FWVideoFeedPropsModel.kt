package com.torbedex.bridge.models

import com.torbedex.bridge.models.enums.FWVideoFeedMode
import com.torbedex.bridge.models.enums.FWVideoFeedSource

/**
 * What Dart gives a feed or story block view: its source and the keys that source needs, its
 * layout, the feed, player and ad configurations and the right margin. Unset fields are null.
 */
data class FWVideoFeedPropsModel(
    val source: FWVideoFeedSource? = null,
    val channel: String? = null,
    val playlist: String? = null,
    val playlistGroup: String? = null,
    val dynamicContentParameters: Map<String, List<String>>? = null,
    val hashtagFilterExpression: String? = null,
    val productIds: List<String>? = null,
    val shareUrl: String? = null,
    val contentId: String? = null,
    val mode: FWVideoFeedMode? = null,
    val videoFeedConfiguration: FWVideoFeedConfigModel? = null,
    val videoPlayerConfiguration: FWVideoPlayerConfigModel? = null,
    val adConfiguration: FWAdConfigurationModel? = null,
    val circleShape: Boolean? = null,
    val marginRight: Double? = null
)
