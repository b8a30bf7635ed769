package com.torbedex.bridge.utils

import com.torbedex.bridge.models.FWAdBadgeConfigModel
import com.zendevia.analyticsevents.VideoInfo

/**
 * The settings Dart gives the SDK module once for every feed and player: share base URL, ad
 * badge, custom CTA click and custom share URL. The views read them when they build their options.
 */
object FWGlobalDataUtil {
    private var shareBaseUrl: String? = null
    private var adBadgeConfigModel = FWAdBadgeConfigModel()
    private var customCTAClickEnabled = false
    private var customShareUrlEnabled = false
    private var customShareUrl: String? = null

    @JvmStatic
    fun getShareBaseUrl(): String? = shareBaseUrl

    @JvmStatic
    fun setShareBaseUrl(url: String?) {
        shareBaseUrl = url?.takeIf { it.isNotBlank() }
    }

    @JvmStatic
    fun getAdBadgeConfigModel(): FWAdBadgeConfigModel = adBadgeConfigModel

    @JvmStatic
    fun setAdBadgeConfigModel(model: FWAdBadgeConfigModel?) {
        adBadgeConfigModel = model ?: FWAdBadgeConfigModel()
    }

    @JvmStatic
    fun getCustomCTAClickEnabled(): Boolean = customCTAClickEnabled

    @JvmStatic
    fun setCustomCTAClickEnabled(enabled: Boolean) {
        customCTAClickEnabled = enabled
    }

    @JvmStatic
    fun setCustomShareUrlEnabled(enabled: Boolean) {
        customShareUrlEnabled = enabled
    }

    @JvmStatic
    fun setCustomShareUrl(url: String?) {
        customShareUrl = url?.takeIf { it.isNotBlank() }
    }

    /**
     * With the custom share URL on, the player shares the URL Dart set (the SDK's own when none
     * is set); off, the player keeps its own.
     */
    @JvmStatic
    fun getCustomShareUrlCallback(): (suspend (shareUrl: String, videoInfo: VideoInfo) -> String)? =
        if (customShareUrlEnabled) {
            { shareUrl, _ -> customShareUrl ?: shareUrl }
        } else {
            null
        }
}
