package com.renvivel.common.downloader;

/**
 * Shared download settings. Files longer than one block are fetched in blocks, in parallel. The timeouts
 * adapt: a timeout at the current value doubles it, up to a ceiling, for the attempts that follow.
 */
final class DownloadConfig {
    static final int blockSize = 512 * 1024;
    static volatile DownloadConfig instance = new DownloadConfig();

    private static final int MAX_TIMEOUT = 60_000;
    private volatile int connectTimeout = 15_000;
    private volatile int readTimeout = 15_000;

    int getConnectTimeout() {
        return connectTimeout;
    }

    int getReadTimeout() {
        return readTimeout;
    }

    synchronized void onConnectTimeout(int used) {
        if (used == connectTimeout) {
            connectTimeout = Math.min(used * 2, MAX_TIMEOUT);
        }
    }

    synchronized void onReadTimeout(int used) {
        if (used == readTimeout) {
            readTimeout = Math.min(used * 2, MAX_TIMEOUT);
        }
    }
}
