/*
 * Binds one shared ProductInfoProvider. It reads the package name and version name from the
 * Context it is built with, and that Context is resolved from the same graph.
 */
package com.zendevia.common.productinfo

import android.content.Context
import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.utility.getPackageInfoCompat

/**
 * Reads the host app's package info once, at first use.
 */
internal class PackageProductInfoProvider(context: Context) : ProductInfoProvider {
    override val appPackageName: String = context.packageName
    /**
     * A null versionName becomes an empty string.
     */
    override val appVersion: String = context.getPackageInfoCompat().versionName.orEmpty()
}

val commonServiceModule: DiModule = module {
    singleProvide<ProductInfoProvider> { PackageProductInfoProvider(provide<Context>()) }
}
