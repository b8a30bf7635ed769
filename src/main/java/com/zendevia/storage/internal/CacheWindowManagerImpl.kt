/*
 * Keeps the cache window's start time in key-value storage. A stored 0 (never set) counts as
 * expired.
 */
package com.zendevia.storage.internal

import com.zendevia.storage.CacheWindowManager
import com.zendevia.storage.KeyValueStorage

internal class CacheWindowManagerImpl(
    private val keyValueStorage: KeyValueStorage,
    private val cacheWindowInMillis: Long,
) : CacheWindowManager {

    override fun isCacheWindowExpired(): Boolean {
        val start = keyValueStorage.getLong(CACHE_WINDOW_START_KEY, 0L)
        // Example: with a 60000 ms window started at 1000, the window is expired from 61000 on.
        return start == 0L || System.currentTimeMillis() - start >= cacheWindowInMillis
    }

    override fun startNewCacheWindow() {
        keyValueStorage.setValue(CACHE_WINDOW_START_KEY, System.currentTimeMillis())
    }

    private companion object {
        const val CACHE_WINDOW_START_KEY = "fw_cache_window_start"
    }
}
