package com.renvivel.perfectlib.ph.utility.networkcache;

/**
 * The caches the look requests keep that other parts read or clear: the look list as last
 * received (LookHandler reads it to drop looks the server no longer lists, and clears it).
 */
public final class NetworkCacheRegistry {
    private NetworkCacheRegistry() {
    }

    public static final class Holder {
        public static final MakeupItemCache.LookCache cache = new MakeupItemCache.LookCache();

        private Holder() {
        }
    }
}
