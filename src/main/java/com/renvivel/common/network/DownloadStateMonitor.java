package com.renvivel.common.network;

public interface DownloadStateMonitor {

    void onDownloadStart();
    void onDownloadComplete();
    void onFailed(Throwable error);
    void onAbort();
    void onUIClick();

    /** The downloaded item is stored and ready to use; a monitor that does not report it ignores it. */
    default void onAvailable() {
    }

    /**
     * Interface fields are implicitly static final, so this one instance is shared by all callers.
     */
    NoOpDownloadStateMonitor NOP = new NoOpDownloadStateMonitor();
}
