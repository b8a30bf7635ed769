/*
 * Logs the guid and the folder a template was unzipped into, under the downloader's tag.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background;

import com.renvivel.common.utility.Log;
import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * Logs the template folder the download was unzipped into.
 */
final class UnzipSuccessConsumer implements Consumer<File> {
    /**
     * Kept only to label the log line.
     */
    private final String guid;

    private UnzipSuccessConsumer(String guid) {
        this.guid = guid;
    }

    public static Consumer<File> create(String guid) {
        return new UnzipSuccessConsumer(guid);
    }

    @Override
    public final void accept(File dir) {
        // dir is printed through its toString, which gives its path.
        Log.d(BackgroundDownloader.TAG, "[createUnzipSingle] succeeded. guid=" + guid + ", dir=" + dir);
    }
}
