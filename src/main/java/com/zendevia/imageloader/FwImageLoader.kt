package com.zendevia.imageloader

import android.widget.ImageView

interface FwImageLoader {
    /**
     * Loads the image from the given url
     * @param url The image url
     * @param imageView The imageview into which the loaded image would be set
     * */
    fun load(
        url: String,
        imageView: ImageView,
        fwImageLoaderOption: FwImageLoaderOption = FwImageLoaderOption(),
        fwImageLoaderTransformers: List<FwImageLoaderTransformer> = emptyList(),
        fwImageLoaderListener: FwImageLoaderListener? = null
    )

    /**
     * Takes no arguments, so any staleness check relies on state the implementation already holds.
     */
    fun invalidateDiskCacheIfNeeded()
}
