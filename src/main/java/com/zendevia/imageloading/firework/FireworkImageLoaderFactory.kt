/*
 * Builds the built-in ImageLoader. It fetches the CacheWindowManager from the global DI scope,
 * passes it with the context to FwImageLoaderFactory, and wraps the result in FireworkImageLoader.
 */
package com.zendevia.imageloading.firework

import android.content.Context
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.imageloader.FwImageLoaderFactory
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.firework.internal.FireworkImageLoader
import com.zendevia.storage.CacheWindowManager

/**
 * The ImageLoader implementation factory.
 */
@Deprecated("Imageloader moved to Host Application.")
object FireworkImageLoaderFactory {

    /**
     * @param context The context instance.
     * @return ImageLoader implementation.
     */
    @Deprecated("Imageloader moved to Host Application.")
    fun createInstance(
        context: Context
    ): ImageLoader {
        // The lookup uses an empty qualifier. If nothing is bound, error() throws
        // IllegalStateException, so this method never returns null.
        val cacheWindowManager = GlobalDiScope.provide(
            createKey("", CacheWindowManager::class.java),
            ParametersHolder()
        ) as CacheWindowManager?
            ?: error("No value found for type ${CacheWindowManager::class.java}")
        val fwImageLoader = FwImageLoaderFactory.create(
            context = context,
            cacheWindowManager = cacheWindowManager
        )
        // Callers receive only the ImageLoader interface, not the underlying loader it wraps.
        return FireworkImageLoader(fwImageLoader)
    }
}
