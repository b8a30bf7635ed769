package com.renvivel.common.network;

/**
 * Told the progress of a download, from 0 to 1.
 */
public interface ProgressCallback {
    void onProgressChange(double progress);
}
