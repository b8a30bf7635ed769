/*
 * Contract for loading an image URL into an ImageView and for disk-cache invalidation.
 */
package com.zendevia.imageloading

import android.widget.ImageView

interface ImageLoader {
    fun load(
        imageUrl: String,
        imageView: ImageView,
        imageLoaderConfig: ImageLoaderConfig = ImageLoaderConfig.Builder().build()
    )

    fun invalidateDiskCacheIfNeeded()
}
