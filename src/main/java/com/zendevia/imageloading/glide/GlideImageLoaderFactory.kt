package com.zendevia.imageloading.glide

import android.content.Context
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.glide.internal.GlideImageLoader

/**
 * The Glide ImageLoader implementation factory.
 */
object GlideImageLoaderFactory {

    /**
     * @param context The context instance.
     * @return Glide ImageLoader implementation wrapper.
     */
    fun createInstance(context: Context): ImageLoader {
        // No DI lookup happens here; each call builds a new wrapper from the given context.
        return GlideImageLoader(context = context)
    }
}
