/*
 * Shows a circular logo inside a frame built from an inflated binding; bind hands the caller's
 * image loader a URL, loading only when one is given.
 */
package com.zendevia.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.ImageLoaderConfig
import com.zendevia.imageloading.ImageViewShape
import com.zendevia.uikit.databinding.FwEndedLogoBinding

internal class EndBadgeLogoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the inflated views become this frame's children during
     * construction.
     */
    private val binding = FwEndedLogoBinding.inflate(LayoutInflater.from(context), this, true)

    private fun loadImage(imageLoader: ImageLoader, imageUrl: String) {
        ImageLoaderConfig.Builder()
            .imageViewShape(ImageViewShape.Circular(true))
            .build()
            .apply {
                imageLoader.load(imageUrl, binding.logoImageView, this)
            }
    }

    fun bind(imageLoader: ImageLoader, imageUrl: String?) {
        // A null URL skips loading, so whatever the logo view already shows stays.
        imageUrl?.let {
            loadImage(imageLoader, it)
        }
    }
}
