/*
 * Builds one Glide request per load. Placeholder and error drawables are added only for non-zero
 * ids, the shape becomes a list of bitmap transformations, and a listener reports the outcome to
 * the config. onLoading fires first. Glide then fetches, caches and sets the drawable into the
 * view itself, so this class keeps no state beyond the context.
 */
package com.zendevia.imageloading.glide.internal

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.ImageLoaderConfig
import com.zendevia.imageloading.ImageViewShape
import android.graphics.Bitmap

/**
 * [ImageLoader] over Glide. Glide keeps its own size-bounded disk cache, so there is no cache
 * window to invalidate here.
 */
internal class GlideImageLoader(private val context: Context) : ImageLoader {

    override fun load(imageUrl: String, imageView: ImageView, imageLoaderConfig: ImageLoaderConfig) {
        imageLoaderConfig.onLoading()
        var request = Glide.with(context).load(imageUrl)
        if (imageLoaderConfig.placeholderResId != 0) request = request.placeholder(imageLoaderConfig.placeholderResId)
        if (imageLoaderConfig.errorResId != 0) request = request.error(imageLoaderConfig.errorResId)
        val transformations = transformations(imageLoaderConfig.imageViewShape)
        // Added only when the list is non-empty. Several transformations run in list order.
        if (transformations.isNotEmpty()) request = request.transform(*transformations.toTypedArray())
        request
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    imageLoaderConfig.onLoadFailed(e)
                    // Returning false lets Glide go on and show the error drawable in the view.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    imageLoaderConfig.onLoadCompleted()
                    // Returning false lets Glide set the loaded drawable into the view after this
                    // call.
                    return false
                }
            })
            .into(imageView)
    }

    override fun invalidateDiskCacheIfNeeded() {
        // Glide evicts its disk cache by size itself.
    }

    private fun transformations(shape: ImageViewShape): List<Transformation<Bitmap>> {
        val list = mutableListOf<Transformation<Bitmap>>()
        // CenterCrop comes first, so corners and circle are cut from the already cropped bitmap.
        if (shape.centerCrop) list += CenterCrop()
        when (shape) {
            is ImageViewShape.RoundedCorner -> {
                // Example: radius 12 with only the top corners flagged gives (12, 12, 0, 0), in
                // Glide's order top-left, top-right, bottom-right, bottom-left.
                val r = shape.radius.toFloat()
                list += GranularRoundedCorners(
                    if (shape.roundTopLeftCorner) r else 0f,
                    if (shape.roundTopRightCorner) r else 0f,
                    if (shape.roundBottomRightCorner) r else 0f,
                    if (shape.roundBottomLeftCorner) r else 0f,
                )
            }
            is ImageViewShape.Circular -> list += CircleCrop()
            is ImageViewShape.None -> Unit
        }
        return list
    }
}
