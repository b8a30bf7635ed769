package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background;

import com.renvivel.common.utility.FileUtils;
import com.renvivel.common.utility.Log;
import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * Logs a failed unzip or move and removes what reached the template folder, so no half template
 * stays.
 */
final class UnzipErrorConsumer implements Consumer<Throwable> {
    private final String guid;
    private final File templateDir;

    private UnzipErrorConsumer(String guid, File templateDir) {
        this.guid = guid;
        this.templateDir = templateDir;
    }

    public static Consumer<Throwable> create(String guid, File templateDir) {
        return new UnzipErrorConsumer(guid, templateDir);
    }

    @Override
    public final void accept(Throwable e) {
        Log.e(BackgroundDownloader.TAG, "[createUnzipSingle] failed. guid=" + guid, e);
        FileUtils.deleteRecursive(templateDir);
    }
}
