/*
 * Success hook for the download Single that writes a debug line with the template's guid. The
 * downloaded File is not inspected and passes on unchanged.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background;

import com.renvivel.common.utility.Log;
import io.reactivex.functions.Consumer;

import java.io.File;

final class DownloadSucceededLogger implements Consumer<File> {
    private final TemplateInfo info;

    private DownloadSucceededLogger(TemplateInfo info) {
        this.info = info;
    }

    public static Consumer<File> create(TemplateInfo info) {


        return new DownloadSucceededLogger(info);
    }

    @Override
    public final void accept(File file) {
        Log.d(BackgroundDownloader.TAG, "[createDownloadSingle] succeeded. guid=" + info.guid);
    }
}
