/*
 * Error hook for the download Single that logs the failure with the template's guid under the
 * downloader's tag. It only observes the error, which still propagates down the chain.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background;

import com.renvivel.common.utility.Log;
import io.reactivex.functions.Consumer;

final class DownloadFailedLogger implements Consumer<Throwable> {
    private final TemplateInfo info;

    private DownloadFailedLogger(TemplateInfo info) {
        this.info = info;
    }

    public static Consumer<Throwable> create(TemplateInfo info) {


        return new DownloadFailedLogger(info);
    }

    @Override
    public final void accept(Throwable e) {
        Log.e(BackgroundDownloader.TAG, "[createDownloadSingle] failed. guid=" + info.guid, e);
    }
}
