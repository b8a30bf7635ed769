package com.zendevia.useragent

import android.os.Build

/**
 * The user agent the SDK's requests are made with, e.g. `com.shop.app/1.2 (Android 14; Pixel 8)`.
 */
class UserAgentProvider(private val config: UserAgentConfigProvider) {
    val userAgent: String
        get() = "${config.appName}/${config.appVersion} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
}
