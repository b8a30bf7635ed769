/*
 * Turns an ImageLoaderConfig into the option and transformer list of the SDK's loader, then
 * forwards the load and relays the loader's two callbacks back to the config. onLoading fires
 * before the load is handed over. A circular shape is drawn by a private transformer that cuts the
 * largest centred circle out of the bitmap.
 */
package com.zendevia.imageloading.firework.internal

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.widget.ImageView
import com.zendevia.imageloader.FwImageLoader
import com.zendevia.imageloader.FwImageLoaderListener
import com.zendevia.imageloader.FwImageLoaderOption
import com.zendevia.imageloader.FwImageLoaderTransformer
import com.zendevia.imageloader.FwRoundedCorner
import com.zendevia.imageloader.transformers.FwImageLoaderRoundedCornerTransformer
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.ImageLoaderConfig
import com.zendevia.imageloading.ImageViewShape

/**
 * [ImageLoader] over the SDK's own [FwImageLoader]: the config's shape becomes its transformers.
 */
internal class FireworkImageLoader(private val fwImageLoader: FwImageLoader) : ImageLoader {

    override fun load(imageUrl: String, imageView: ImageView, imageLoaderConfig: ImageLoaderConfig) {
        val shape = imageLoaderConfig.imageViewShape
        // Only a RoundedCorner shape carries per-corner flags, so every other shape leaves this
        // null.
        val roundedCorner = (shape as? ImageViewShape.RoundedCorner)?.let {
            FwRoundedCorner(
                roundTopLeftCorner = it.roundTopLeftCorner,
                roundTopRightCorner = it.roundTopRightCorner,
                roundBottomRightCorner = it.roundBottomRightCorner,
                roundBottomLeftCorner = it.roundBottomLeftCorner,
                radius = it.radius.toFloat(),
            )
        }
        // A resource id of 0 means no drawable and is passed on as null.
        val option = FwImageLoaderOption(
            placeHolderInt = imageLoaderConfig.placeholderResId.takeIf { it != 0 },
            errorPlaceholderId = imageLoaderConfig.errorResId.takeIf { it != 0 },
            centerCrop = shape.centerCrop,
            fwRoundedCorner = roundedCorner,
        )
        // This when has no else branch, so a new ImageViewShape subtype will not compile until it
        // gets a case here.
        val transformers = when (shape) {
            is ImageViewShape.RoundedCorner -> listOf(FwImageLoaderRoundedCornerTransformer(shape.radius.toFloat()))
            is ImageViewShape.Circular -> listOf(CircleTransformer)
            is ImageViewShape.None -> emptyList()
        }
        imageLoaderConfig.onLoading()
        fwImageLoader.load(
            url = imageUrl,
            imageView = imageView,
            fwImageLoaderOption = option,
            fwImageLoaderTransformers = transformers,
            fwImageLoaderListener = object : FwImageLoaderListener {
                override fun onLoadCompleted() = imageLoaderConfig.onLoadCompleted()

                override fun onLoadFailed(exception: Exception?) = imageLoaderConfig.onLoadFailed(exception)
            },
        )
    }

    override fun invalidateDiskCacheIfNeeded() = fwImageLoader.invalidateDiskCacheIfNeeded()

    /** Crops the bitmap to the circle that fits it, around its centre. */
    private object CircleTransformer : FwImageLoaderTransformer {
        override fun transform(bitmap: Bitmap, fwImageLoaderOption: FwImageLoaderOption): Bitmap {
            // Example: a 300x200 bitmap gives size 200, a centred 200x200 square starting at x 50,
            // y 0, and a circle of radius 100 around (100, 100).
            val size = minOf(bitmap.width, bitmap.height)
            // A new ARGB_8888 bitmap starts transparent, so the pixels outside the circle stay
            // clear.
            val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                val square = Bitmap.createBitmap(bitmap, (bitmap.width - size) / 2, (bitmap.height - size) / 2, size, size)
                // The shader starts at the output's origin, so the square maps pixel for pixel
                // onto the size-by-size output.
                shader = BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            }
            Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint)
            return output
        }
    }
}
