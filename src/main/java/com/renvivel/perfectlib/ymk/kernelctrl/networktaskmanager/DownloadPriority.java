package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager;

import android.os.Process;

/**
 * The thread priority content downloads run at: background, below the camera and the UI.
 */
public final class DownloadPriority {
    private DownloadPriority() {
    }

    public static int getDownloadPriority() {
        return Process.THREAD_PRIORITY_BACKGROUND;
    }
}
