/*
 * Looks bitmaps up in memory first, then decodes the disk bytes and copies the result into memory.
 * Writes go to both levels.
 */
package com.zendevia.imageloader.internal

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * The two cache levels: decoded bitmaps in memory, then the bytes on disk.
 */
internal class LruCacheManager(
    private val memoryCacheManager: MemoryCacheManager,
    private val diskCacheManager: DiskCacheManager,
) {

    fun get(url: String): Bitmap? {
        memoryCacheManager.get(url)?.let { return it }
        val bytes = diskCacheManager.get(url) ?: return null
        // Bytes that cannot be decoded give null, like a miss, and are not promoted to memory.
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        memoryCacheManager.put(url, bitmap)
        return bitmap
    }

    fun put(url: String, bytes: ByteArray, bitmap: Bitmap) {
        memoryCacheManager.put(url, bitmap)
        diskCacheManager.put(url, bytes)
    }

    fun clearDiskCache() {
        diskCacheManager.clear()
    }
}
