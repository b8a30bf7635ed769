/*
 * Forwards a file download's outcome into an Rx subject. Success emits a final snapshot at
 * progress 1.0 with the handle's key and file, then completes; failure errors the subject.
 */
package com.renvivel.common.network;

import com.renvivel.common.guava.DefaultFutureCallback;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.subjects.Subject;

import java.io.File;

final class SubjectDownloadCallback extends DefaultFutureCallback<File> {
    private Subject subject;
    private BaseDownloadHandle handle;
    private ListenableFuture sourceFuture;

    SubjectDownloadCallback(final Subject subject, final BaseDownloadHandle handle, final ListenableFuture sourceFuture) {
        this.subject = subject;
        this.handle = handle;
        this.sourceFuture = sourceFuture;
    }

    public final void onFailure(final Throwable t) {
        // Cancellation of the source is wrapped in SkipCallbackException, setting it apart from a
        // real download error.
        if (sourceFuture.isCancelled()) {
            subject.onError(new SkipCallbackException(t));
        } else {
            subject.onError(t);
        }
    }

    public final void onSuccess(File result) {
        // The value 1.0 is exactly what CompletePredicate matches, so this last emission is the
        // one that becomes a completion report.
        subject.onNext(new BaseDownloadHandle.DownloadSnapshot(handle.getKey(), 1.0D, handle.getFile()));
        subject.onComplete();
    }
}
