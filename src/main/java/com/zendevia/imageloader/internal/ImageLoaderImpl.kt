/*
 * Ties an image URL to an ImageView. The view is tagged with the URL and shown the placeholder at
 * once. The worker pool fetches the bitmap off the main thread and calls back on it, and the
 * callback touches the view only while the tag still holds that URL. Clearing the disk cache is a
 * separate call, gated by the cache window.
 */
package com.zendevia.imageloader.internal

import android.widget.ImageView
import com.zendevia.imageloader.FwImageLoader
import com.zendevia.imageloader.FwImageLoaderListener
import com.zendevia.imageloader.FwImageLoaderOption
import com.zendevia.imageloader.FwImageLoaderTransformer
import com.zendevia.imageloader.internal.worker.ImageWorkerPool
import com.zendevia.storage.CacheWindowManager

/**
 * Shows the placeholder, loads the bitmap in the background, applies the transformers and sets
 * the result, unless the view was given another URL meanwhile.
 */
internal class ImageLoaderImpl(
    private val bitmapRepository: BitmapRepository,
    private val cacheWindowManager: CacheWindowManager,
    private val imageWorkerPool: ImageWorkerPool,
) : FwImageLoader {

    override fun load(
        url: String,
        imageView: ImageView,
        fwImageLoaderOption: FwImageLoaderOption,
        fwImageLoaderTransformers: List<FwImageLoaderTransformer>,
        fwImageLoaderListener: FwImageLoaderListener?,
    ) {
        // The tag is this request's token, and a later load on the same view overwrites it, which
        // is how the callback recognises a result that is no longer wanted.
        imageView.setTag(TAG_KEY, url)
        fwImageLoaderOption.placeHolderInt?.let { imageView.setImageResource(it) }
        if (fwImageLoaderOption.centerCrop) imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageWorkerPool.load(url) { result ->
            if (imageView.getTag(TAG_KEY) != url) return@load
            // Reached only for the view's latest URL. Transformers run in list order, each taking
            // the previous output, and an empty list leaves the bitmap as decoded. A Throwable
            // that is not an Exception reaches the listener as null.
            result.fold(
                onSuccess = { bitmap ->
                    val transformed = fwImageLoaderTransformers.fold(bitmap) { current, transformer ->
                        transformer.transform(current, fwImageLoaderOption)
                    }
                    imageView.setImageBitmap(transformed)
                    fwImageLoaderListener?.onLoadCompleted()
                },
                onFailure = { error ->
                    fwImageLoaderOption.errorPlaceholderId?.let { imageView.setImageResource(it) }
                    fwImageLoaderListener?.onLoadFailed(error as? Exception)
                },
            )
        }
    }

    /**
     * Clears before starting the new window, so if clearing throws, the window stays expired and
     * the next call tries again.
     */
    override fun invalidateDiskCacheIfNeeded() {
        if (cacheWindowManager.isCacheWindowExpired()) {
            bitmapRepository.clearDiskCache()
            cacheWindowManager.startNewCacheWindow()
        }
    }

    private companion object {
        /**
         * The OR sets bits in the key's top byte, so View.setTag, which rejects keys whose top
         * byte is below 2, accepts it.
         */
        val TAG_KEY = "fw_image_url".hashCode() or 0x7f000000
    }
}
