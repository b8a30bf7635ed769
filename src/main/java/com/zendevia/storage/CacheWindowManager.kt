package com.zendevia.storage

/**
 * Keeps the start of the current cache window; once the window has passed, cached data is stale.
 */
interface CacheWindowManager {
    /** True when no window was started yet or the current one has passed. */
    fun isCacheWindowExpired(): Boolean

    /** Starts a new window now. */
    fun startNewCacheWindow()
}
