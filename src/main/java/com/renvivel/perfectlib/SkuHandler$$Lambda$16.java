package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import io.reactivex.functions.Action;

/**
 * Action that runs releaseSync with the captured handler and task. It takes no input and returns
 * nothing.
 */
final /* synthetic */ class SkuHandler$$Lambda$16 implements Action {
    private final SkuHandler arg$1;
    private final DownloadTaskCancelable arg$2;

    private SkuHandler$$Lambda$16(SkuHandler skuHandler, DownloadTaskCancelable task) {
        this.arg$1 = skuHandler;
        this.arg$2 = task;
    }

    public static Action lambdaFactory$(SkuHandler arg0, DownloadTaskCancelable arg1) {
        return new SkuHandler$$Lambda$16(arg0, arg1);
    }

    @Override
    public void run() {
        SkuHandler.releaseSync(this.arg$1, this.arg$2);
    }
}
