package com.renvivel.perfectlib;

/**
 * Where content is taken from: only the cache, the cache before the server, the cache at once with a
 * later update from the server, or the server before the cache.
 */
public enum DownloadCacheStrategy {
    CACHE_ONLY,
    CACHE_FIRST,
    CACHE_FIRST_THEN_UPDATE,
    UPDATE_FIRST
}
