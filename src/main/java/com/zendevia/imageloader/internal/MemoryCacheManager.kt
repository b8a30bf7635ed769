package com.zendevia.imageloader.internal

import android.graphics.Bitmap
import android.util.LruCache

/**
 * Keeps up to [maxEntries] decoded bitmaps, dropping the least recently used.
 */
internal class MemoryCacheManager(maxEntries: Int) {

    private val cache = LruCache<String, Bitmap>(maxEntries)

    fun get(key: String): Bitmap? = cache.get(key)

    fun put(key: String, bitmap: Bitmap) {
        cache.put(key, bitmap)
    }

    fun clear() = cache.evictAll()
}
