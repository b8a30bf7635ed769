/*
 * Carries optional ad settings at app, channel and playlist level, each nullable.
 */
package com.zendevia.ads.model

import com.zendevia.common.ad.AdSettings

internal data class AdSettingsResponse(
    val appLevelConfig: AdSettings?,
    val channelLevelConfig: AdSettings?,
    val playlistLevelConfig: AdSettings?
)
