package com.renvivel.common.network;

import io.reactivex.subjects.Subject;

/**
 * Feeds each progress value of a handle into its progress subject as a snapshot.
 */
final class SubjectProgressCallback implements ProgressCallback {
    private final Subject subject;
    private final BaseDownloadHandle handle;

    SubjectProgressCallback(Subject subject, BaseDownloadHandle handle) {
        this.subject = subject;
        this.handle = handle;
    }

    @Override
    public void onProgressChange(double progress) {
        subject.onNext(new BaseDownloadHandle.DownloadSnapshot(handle.getKey(), progress, handle.getFile()));
    }
}
