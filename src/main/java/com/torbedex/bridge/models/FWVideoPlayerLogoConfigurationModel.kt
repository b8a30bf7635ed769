package com.torbedex.bridge.models

import com.torbedex.bridge.models.enums.FWVideoPlayerLogoOption

/**
 * Which logo the player shows, the encoded id of its creator or channel, and whether it opens.
 */
data class FWVideoPlayerLogoConfigurationModel(
    val option: FWVideoPlayerLogoOption? = null,
    val encodedId: String? = null,
    val isClickable: Boolean? = null
)
