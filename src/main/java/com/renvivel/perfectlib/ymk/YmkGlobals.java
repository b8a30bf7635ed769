/*
 * Keeps one immutable AppInfo in a volatile field that ConfigurationFile.apply() replaces whole,
 * so a reader always sees all four values from the same configuration.
 */
package com.renvivel.perfectlib.ymk;

/**
 * Values every request carries, set from the configuration file.
 */
public final class YmkGlobals {
    public static final class AppInfo {
        public final String platform;
        public final String product;
        public final String version;
        public final String versionType;

        AppInfo(String platform, String product, String version, String versionType) {
            this.platform = platform;
            this.product = product;
            this.version = version;
            this.versionType = versionType;
        }
    }

    /**
     * Until apply() first runs, all four values are null.
     */
    public static volatile AppInfo appInfo = new AppInfo(null, null, null, null);

    private YmkGlobals() {
    }
}
