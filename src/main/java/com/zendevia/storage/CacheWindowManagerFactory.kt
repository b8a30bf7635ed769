package com.zendevia.storage

import com.zendevia.storage.internal.CacheWindowManagerImpl

/**
 * A factory for creating instances of [CacheWindowManager] that persists given window
 * in a provided [KeyValueStorage]
 */
object CacheWindowManagerFactory {

    /**
     * Builds a new CacheWindowManagerImpl on every call. Instances share nothing unless they are
     * given the same storage.
     */
    fun create(keyValueStorage: KeyValueStorage, cacheWindowInMillis: Long): CacheWindowManager =
        CacheWindowManagerImpl(keyValueStorage, cacheWindowInMillis)
}
