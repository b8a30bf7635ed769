package com.zendevia.player.common.social

import com.zendevia.analyticsevents.VideoInfo

/**
 * username may be null, and platform is UNKNOWN when the source is not recognized.
 */
data class SocialLinkInfo(
    val videoId: String,
    /**
     * The URL associated with the click.
     */
    val url: String,
    /**
     * The username of the account that user clicked.
     */
    val username: String?,

    val platform: SocialPlatform,

    val videoInfo: VideoInfo
)
