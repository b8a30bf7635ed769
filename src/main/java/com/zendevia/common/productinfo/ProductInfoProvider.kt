package com.zendevia.common.productinfo

/**
 * The host app the SDK runs in: its package name and version, as sent with remote logs.
 */
interface ProductInfoProvider {
    val appPackageName: String
    val appVersion: String
}
