package com.zendevia.common.video

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Disk cache for VTT subtitle files.
 * Uses a cache directory within the app's cache directory.
 * Implements cache management with size limits and age-based expiration.
 */
internal class VttFileCache(
    context: Context,
    private val config: CacheConfig = CacheConfig()
) {
    data class CacheConfig(
        // Maximum cache size in bytes (50MB default)
        val maxCacheSize: Long = 50 * 1024 * 1024,
        // Maximum age of cached files in milliseconds (7 days default)
        val maxAge: Long = 7 * 24 * 60 * 60 * 1000L,
        // Maximum number of cached files
        val maxEntries: Int = 100
    )

    private val appContext: Context = context.applicationContext
    private val mutex = Mutex()

    /**
     * Get a cached VTT file if it exists and is valid.
     *
     * @param videoId Video identifier
     * @param language Language code
     * @return The cached VTT content, or null if not cached or expired
     */
    suspend fun get(videoId: String, language: String): String? = withContext(Dispatchers.IO) {
        val file = getCacheFile(videoId, language)
        if (!file.exists()) return@withContext null

        // Check if file has expired
        val age = System.currentTimeMillis() - file.lastModified()
        // An expired entry is deleted on read. The default maxAge is 604,800,000 ms.
        if (age > config.maxAge) {
            file.delete()
            return@withContext null
        }

        // An unreadable file is deleted and reported as a cache miss.
        try {
            file.readText()
        } catch (e: Exception) {
            // File read error, delete the file
            file.delete()
            null
        }
    }

    /**
     * Store a VTT file in the cache.
     *
     * @param videoId Video identifier
     * @param language Language code
     * @param content The VTT content to cache
     */
    suspend fun put(videoId: String, language: String, content: String) {
        withContext(Dispatchers.IO) {
            try {
                val file = getCacheFile(videoId, language)
                file.parentFile?.mkdirs()
                // Rewriting updates lastModified, which restarts the entry's age.
                file.writeText(content)

                // Cleanup if needed
                cleanupIfNeeded()
            } catch (e: Exception) {
                // Ignore write errors
            }
        }
    }

    /**
     * Remove a specific cache entry.
     */
    suspend fun remove(videoId: String, language: String) {
        withContext(Dispatchers.IO) {
            getCacheFile(videoId, language).delete()
        }
    }

    /**
     * Remove all cache entries for a video (all languages).
     */
    suspend fun removeVideo(videoId: String) {
        withContext(Dispatchers.IO) {
            val dir = File(getCacheDir(), sanitizeFileName(videoId))
            dir.deleteRecursively()
        }
    }

    /**
     * Clear the entire cache.
     */
    suspend fun clear() {
        withContext(Dispatchers.IO) {
            getCacheDir().deleteRecursively()
        }
    }

    /**
     * Get the total size of the cache in bytes.
     */
    suspend fun getCacheSize(): Long = withContext(Dispatchers.IO) {
        getCacheDir().walkTopDown()
            .filter { it.isFile && it.extension == CACHE_FILE_EXTENSION }
            .sumOf { it.length() }
    }

    /**
     * Check if a cache entry exists and is valid.
     */
    suspend fun exists(videoId: String, language: String): Boolean = withContext(Dispatchers.IO) {
        val file = getCacheFile(videoId, language)
        if (!file.exists()) return@withContext false

        // Unlike get, this leaves an expired file in place.
        val age = System.currentTimeMillis() - file.lastModified()
        age <= config.maxAge
    }

    /**
     * Recreated on every call, so the cache keeps working after clear() deletes the directory.
     */
    private fun getCacheDir(): File {
        val dir = File(appContext.cacheDir, CACHE_DIR_NAME)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    private fun getCacheFile(videoId: String, language: String): File {
        val videoDir = File(getCacheDir(), sanitizeFileName(videoId))
        return File(videoDir, "${sanitizeFileName(language)}.$CACHE_FILE_EXTENSION")
    }

    /**
     * Path separators become "_", so each id or language stays a single name one level below the
     * cache directory.
     */
    private fun sanitizeFileName(name: String): String {
        return name.replace(Regex("[^a-zA-Z0-9._-]"), "_")
    }

    private suspend fun cleanupIfNeeded() {
        mutex.withLock {
            try {
                val cacheDir = getCacheDir()
                // Newest first, so once the size or count limit is reached, every older file is
                // deleted and the most recent entries survive.
                val files = cacheDir.walkTopDown()
                    .filter { it.isFile && it.extension == CACHE_FILE_EXTENSION }
                    .sortedByDescending { it.lastModified() }
                    .toList()

                var totalSize = 0L
                var count = 0
                val now = System.currentTimeMillis()

                for (file in files) {
                    val age = now - file.lastModified()
                    // The size check uses the running total before this file is added, so the kept
                    // total can exceed maxCacheSize by up to one file. With the 50 MB default, a 2
                    // MB file is still kept at a 49 MB total, and the next file is then deleted.
                    val shouldDelete = age > config.maxAge ||
                        totalSize > config.maxCacheSize ||
                        count >= config.maxEntries

                    if (shouldDelete) {
                        file.delete()
                        // Also delete empty parent directories
                        file.parentFile?.let { parent ->
                            if (parent.listFiles()?.isEmpty() == true) {
                                parent.delete()
                            }
                        }
                    } else {
                        totalSize += file.length()
                        count++
                    }
                }
            } catch (e: Exception) {
                // Ignore cleanup errors
            }
        }
    }

    companion object {
        private const val CACHE_DIR_NAME = "vtt_subtitles"
        private const val CACHE_FILE_EXTENSION = "vtt"
    }
}
