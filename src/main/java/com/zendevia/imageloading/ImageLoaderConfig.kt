/*
 * Carries per-load options: placeholder and error drawable ids, a target shape, and callbacks for
 * loading, completion and failure. The nested Builder holds the same values with defaults, each
 * setter returns the builder for chaining, and build() passes them all to the constructor;
 * ImageLoader.load uses a default-built config when none is given.
 */
package com.zendevia.imageloading

import androidx.annotation.DrawableRes

class ImageLoaderConfig(
    @DrawableRes val placeholderResId: Int = 0,
    @DrawableRes val errorResId: Int = 0,
    val imageViewShape: ImageViewShape,
    val onLoading: () -> Unit = {},
    val onLoadCompleted: () -> Unit = {},
    val onLoadFailed: (Exception?) -> Unit = {}
) {
    class Builder {
        private var placeholderResId: Int = 0
        private var errorResId: Int = 0
        /**
         * The constructor has no default for the shape, so the builder supplies
         * ImageViewShape.None() when none is set.
         */
        private var imageViewShape: ImageViewShape = ImageViewShape.None()
        private var onLoading: () -> Unit = {}
        private var onLoadCompleted: () -> Unit = {}
        private var onLoadFailed: (Exception?) -> Unit = {}

        fun placeholder(@DrawableRes placeholderResId: Int) = apply { this.placeholderResId = placeholderResId }
        fun error(@DrawableRes errorResId: Int) = apply { this.errorResId = errorResId }
        fun imageViewShape(imageViewShape: ImageViewShape) = apply { this.imageViewShape = imageViewShape }
        fun onLoading(onLoading: () -> Unit) = apply { this.onLoading = onLoading }
        fun onLoadCompleted(onLoadCompleted: () -> Unit) = apply { this.onLoadCompleted = onLoadCompleted }
        /**
         * The failure callback receives a nullable Exception, so handlers must accept null.
         */
        fun onLoadFailed(onLoadFailed: (Exception?) -> Unit) = apply { this.onLoadFailed = onLoadFailed }

        fun build() =
            ImageLoaderConfig(
                placeholderResId = placeholderResId,
                errorResId = errorResId,
                imageViewShape = imageViewShape,
                onLoading = onLoading,
                onLoadCompleted = onLoadCompleted,
                onLoadFailed = onLoadFailed
            )
    }
}
