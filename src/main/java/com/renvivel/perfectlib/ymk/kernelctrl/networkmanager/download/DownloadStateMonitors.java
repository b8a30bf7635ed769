/*
 * Gets download callbacks in two ways. DEFAULT ignores everything but failure, which it logs.
 * createDownloadLookMonitor returns a fresh monitor for each download, whose timestamps chain the
 * events, so each status's time is measured from the step before it: click to start, start to
 * complete, complete to available.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.download;

import android.os.SystemClock;

import com.renvivel.common.network.DownloadStateMonitor;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ymk.clflurry.MCSDKDownloadLookEvent;

/**
 * Download monitors: DEFAULT logs failures; a look monitor reports the download of a look as analytics
 * events (click, start, complete with the time taken, failure).
 */
public final class DownloadStateMonitors {
    /**
     * Shared by all callers, and it holds no state between downloads.
     */
    public static final DownloadStateMonitor DEFAULT = new DownloadStateMonitor() {
        @Override
        public void onDownloadStart() {
        }

        @Override
        public void onDownloadComplete() {
        }

        @Override
        public void onFailed(Throwable error) {
            Log.w("DownloadStateMonitors", "download failed", error);
        }

        @Override
        public void onAbort() {
        }

        @Override
        public void onUIClick() {
        }
    };

    private DownloadStateMonitors() {
    }

    public static DownloadStateMonitor createDownloadLookMonitor(MCSDKDownloadLookEvent.Source source, String guid, String name) {
        return new DownloadStateMonitor() {
            // All three stamps start at creation time, so if onUIClick never fires, the start time
            // is measured from when the monitor was made. elapsedRealtime keeps counting in deep
            // sleep and is not shifted by wall-clock changes.
            private long clickMillis = SystemClock.elapsedRealtime();
            private long startMillis = clickMillis;
            private long completeMillis = clickMillis;

            private void send(MCSDKDownloadLookEvent.Status status, long diffTimeMs) {
                new MCSDKDownloadLookEvent.Builder(status, source).setGuid(guid).setDiffTimeMs(diffTimeMs).send();
            }

            @Override
            public void onUIClick() {
                clickMillis = SystemClock.elapsedRealtime();
                send(MCSDKDownloadLookEvent.Status.CLICK_DOWNLOAD, 0);
            }

            @Override
            public void onDownloadStart() {
                startMillis = SystemClock.elapsedRealtime();
                // Example: a click stamped at 1000 ms and a start at 1250 ms send START_DOWNLOAD
                // with 250.
                send(MCSDKDownloadLookEvent.Status.START_DOWNLOAD, startMillis - clickMillis);
            }

            @Override
            public void onDownloadComplete() {
                completeMillis = SystemClock.elapsedRealtime();
                send(MCSDKDownloadLookEvent.Status.COMPLETE_DOWNLOAD, completeMillis - startMillis);
            }

            @Override
            public void onAvailable() {
                // No stamp is taken here, so a second onAvailable still measures from completion.
                send(MCSDKDownloadLookEvent.Status.LOOK_AVAILABLE, SystemClock.elapsedRealtime() - completeMillis);
            }

            @Override
            public void onFailed(Throwable error) {
                // The look name goes only to the log, and the event carries the guid with a time
                // of 0.
                Log.w("DownloadStateMonitors", "look download failed. guid=" + guid + ", name=" + name, error);
                send(MCSDKDownloadLookEvent.Status.FAIL_DOWNLOAD, 0);
            }

            @Override
            public void onAbort() {
            }
        };
    }
}
