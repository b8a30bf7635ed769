package com.zendevia.shopping.internal.productdetails.colorselector

import com.zendevia.di.scope.DiScope
import com.zendevia.imageloading.firework.imageLoaderModule

/**
 * The colour selector's own scope: the image loader (the host app's when it gave one).
 */
internal object ColorSelectorDi {
    val scopeDefinition: DiScope.() -> Unit = {
        module(imageLoaderModule)
    }
}
