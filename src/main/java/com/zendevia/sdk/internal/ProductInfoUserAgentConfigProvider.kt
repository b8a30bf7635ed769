package com.zendevia.sdk.internal

import com.zendevia.common.productinfo.ProductInfoProvider
import com.zendevia.useragent.UserAgentConfigProvider

/**
 * The user agent names the host app by its package and version.
 */
internal class ProductInfoUserAgentConfigProvider(
    private val productInfoProvider: ProductInfoProvider,
) : UserAgentConfigProvider {
    override val appName: String
        get() = productInfoProvider.appPackageName
    override val appVersion: String
        get() = productInfoProvider.appVersion
}
