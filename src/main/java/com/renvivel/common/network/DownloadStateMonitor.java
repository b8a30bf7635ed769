package com.renvivel.common.network;

public interface DownloadStateMonitor {

    void onDownloadStart();
    void onDownloadComplete();
    void onFailed(Throwable error);
    void onAbort();
    void onUIClick();

    /**
     * Interface fields are implicitly static final, so this one instance is shared by all callers.
     */
    NoOpDownloadStateMonitor NOP = new NoOpDownloadStateMonitor();
}
