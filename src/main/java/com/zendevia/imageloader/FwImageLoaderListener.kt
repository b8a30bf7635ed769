package com.zendevia.imageloader

/**
 * Told how a [FwImageLoader.load] ends, on the main thread.
 */
interface FwImageLoaderListener {
    fun onLoadCompleted()

    fun onLoadFailed(exception: Exception?)
}
