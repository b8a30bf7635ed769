/*
 * Registers the ImageLoader binding under the empty qualifier in a DI module. The binding picks
 * either a host-app loader or the built-in Firework loader.
 */
@file:JvmName("ImageLoaderModuleKt")

package com.zendevia.imageloading.firework

import android.content.Context
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.imageloading.ImageLoader

internal val imageLoaderModule: DiModule.() -> Unit = {
    singleProvide(ImageLoader::class.java, "") {
        // The host app's image loader wins; otherwise the built-in one is created.
        val hostAppImageLoader = GlobalDiScope.provideOrNull(
            createKey("HOST_APP_IMAGE_LOADER_QUALIFIER", ImageLoader::class.java),
            ParametersHolder()
        )
        // The fallback needs a Context bound under the empty qualifier. createInstance then also
        // requires a CacheWindowManager binding, or it throws.
        hostAppImageLoader ?: FireworkImageLoaderFactory.createInstance(
            context = provide(createKey("", Context::class.java), ParametersHolder())
        )
    }
}
