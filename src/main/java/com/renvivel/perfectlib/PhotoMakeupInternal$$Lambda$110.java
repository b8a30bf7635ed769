/*
 * Adapts a PhotoMakeup.PhotoMakeupFrameProcessingThread to Guava's AsyncFunction, so a
 * ListenableFuture chain can hand each ApplyEffectCtrl.Configuration to its applyConfiguration
 * method.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

final class PhotoMakeupInternal$$Lambda$110 implements AsyncFunction {
    private final PhotoMakeup.PhotoMakeupFrameProcessingThread photoMakeupFrameProcessingThread;

    private PhotoMakeupInternal$$Lambda$110(PhotoMakeup.PhotoMakeupFrameProcessingThread photoMakeupFrameProcessingThread) {
        this.photoMakeupFrameProcessingThread = photoMakeupFrameProcessingThread;
    }

    public static AsyncFunction create(PhotoMakeup.PhotoMakeupFrameProcessingThread photoMakeupFrameProcessingThread) {
        return new PhotoMakeupInternal$$Lambda$110(photoMakeupFrameProcessingThread);
    }

    @Override
    public ListenableFuture apply(Object obj) {
        // The inner ListenableFuture is returned as is, so under the AsyncFunction contract the
        // chained future takes its outcome, including any failure. An input that is not a
        // Configuration throws ClassCastException.
        return this.photoMakeupFrameProcessingThread.applyConfiguration((ApplyEffectCtrl.Configuration) obj);
    }
}
