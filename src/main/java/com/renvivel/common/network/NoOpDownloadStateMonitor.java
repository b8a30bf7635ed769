package com.renvivel.common.network;

/**
 * The monitor of downloads nobody watches (DownloadStateMonitor.NOP).
 */
final class NoOpDownloadStateMonitor implements DownloadStateMonitor {
    @Override
    public void onDownloadStart() {
    }

    @Override
    public void onDownloadComplete() {
    }

    @Override
    public void onFailed(Throwable error) {
    }

    @Override
    public void onAbort() {
    }

    @Override
    public void onUIClick() {
    }
}
