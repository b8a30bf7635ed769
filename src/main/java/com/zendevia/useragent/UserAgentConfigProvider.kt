package com.zendevia.useragent

/**
 * What the SDK's user agent names: the host app and its version.
 */
interface UserAgentConfigProvider {
    val appName: String
    val appVersion: String
}
