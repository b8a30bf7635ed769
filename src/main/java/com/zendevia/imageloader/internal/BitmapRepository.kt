/*
 * Works synchronously, may block on the network, and throws IOException on any failure.
 */
package com.zendevia.imageloader.internal

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException

/**
 * A bitmap by URL: from the caches when there, else downloaded, decoded and cached.
 */
internal class BitmapRepository(
    private val lruCacheManager: LruCacheManager,
    private val bitmapDownloader: BitmapDownloader,
) {

    @Throws(IOException::class)
    fun getBitmap(url: String): Bitmap {
        lruCacheManager.get(url)?.let { return it }
        val bytes = bitmapDownloader.download(url)
        // decodeByteArray returns null for bytes that are not an image; throwing here keeps such
        // data out of the cache.
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            ?: throw IOException("Not an image: $url")
        // The bytes and the bitmap go to the cache together.
        lruCacheManager.put(url, bytes, bitmap)
        return bitmap
    }

    fun clearDiskCache() = lruCacheManager.clearDiskCache()
}
