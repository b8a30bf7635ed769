/*
 * Forwards a file download's outcome into a result future. Success yields a completion report
 * built from the handle's key and file, ignoring the delivered file, and failure passes the error
 * along.
 */
package com.renvivel.common.network;

import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;

final class DownloadFutureCallback implements FutureCallback<File> {
    private BaseDownloadHandle handle;
    private SettableFuture resultFuture;
    private ListenableFuture sourceFuture;

    DownloadFutureCallback(final BaseDownloadHandle handle, final SettableFuture resultFuture, final ListenableFuture sourceFuture) {
        this.handle = handle;
        this.resultFuture = resultFuture;
        this.sourceFuture = sourceFuture;
    }

    public final void onFailure(final Throwable t) {
        // When the source download was cancelled, the error is wrapped in SkipCallbackException,
        // marking the failure as coming from cancellation rather than from the download itself.
        if (sourceFuture.isCancelled()) {
            resultFuture.setException(new SkipCallbackException(t));
        } else {
            resultFuture.setException(t);
        }
    }

    public final void onSuccess(File result) {
        resultFuture.set(new BaseDownloadHandle.CompleteDownloadReport(handle.getKey(), handle.getFile()));
    }
}
