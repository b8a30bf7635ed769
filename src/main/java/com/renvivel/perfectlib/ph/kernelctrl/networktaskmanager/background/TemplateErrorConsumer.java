/*
 * Logs a template failure with the template's guid and the zip path. It deletes nothing.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background;

import com.renvivel.common.utility.Log;
import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * Logs a template that could not be unzipped, parsed or stored.
 */
final class TemplateErrorConsumer implements Consumer<Throwable> {
    /**
     * Only its guid is read here.
     */
    private final TemplateInfo info;
    private final File zipFile;

    private TemplateErrorConsumer(TemplateInfo info, File zipFile) {
        this.info = info;
        this.zipFile = zipFile;
    }

    public static Consumer<Throwable> create(TemplateInfo info, File zipFile) {
        return new TemplateErrorConsumer(info, zipFile);
    }

    @Override
    public final void accept(Throwable e) {
        // A null zipFile prints as "null" through string concatenation rather than failing.
        Log.e(BackgroundDownloader.TAG, "[template] failed. guid=" + info.guid + ", zip=" + zipFile, e);
    }
}
