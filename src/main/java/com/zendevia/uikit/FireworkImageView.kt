package com.zendevia.uikit

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.ImageLoaderConfig
import com.zendevia.imageloading.ImageViewShape
import com.zendevia.imageloading.RoundedCorner

class FireworkImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Tracks the most recent load. It is set to false when loading starts or fails, so it is false
     * during a reload.
     */
    var isLoaded = false
        private set

    private var imageLoader: ImageLoader? = null

    private fun RoundedCorner.toImageShapeRoundedCorner(radius: Int) =
        ImageViewShape.RoundedCorner(
            roundTopLeftCorner = roundTopLeftCorner,
            roundTopRightCorner = roundTopRightCorner,
            roundBottomRightCorner = roundBottomRightCorner,
            roundBottomLeftCorner = roundBottomLeftCorner,
            radius = radius,
        )

    /**
     * Loads the image from [imageUrl] into this [FireworkImageView]. Does nothing if [imageUrl] is null.
     *
     * @param imageUrl The resource to load the image from
     * @param roundedCorner The corners to round, or null for no rounding
     * @param radius The radius of the rounded corners
     */
    fun load(imageUrl: String?, roundedCorner: RoundedCorner? = null, radius: Int = DEFAULT_RADIUS) {
        // A null imageUrl leaves the current image and isLoaded unchanged.
        if (imageUrl != null) {
            val config = ImageLoaderConfig.Builder()
                .imageViewShape(
                    roundedCorner?.toImageShapeRoundedCorner(radius)
                        ?: ImageViewShape.None(true),
                )
                .onLoading {
                    isLoaded = false
                }
                .onLoadCompleted {
                    isLoaded = true
                }
                .onLoadFailed {
                    isLoaded = false
                }
                .build()

            // Nothing loads until setImageLoader has been called, and the callbacks never run, so
            // isLoaded stays as it was.
            imageLoader?.load(
                imageUrl = imageUrl,
                imageView = this@FireworkImageView,
                imageLoaderConfig = config,
            )
        }
    }

    fun setImageLoader(imageLoader: ImageLoader) {
        this.imageLoader = imageLoader
    }

    companion object {
        private const val DEFAULT_RADIUS = 5
    }
}
