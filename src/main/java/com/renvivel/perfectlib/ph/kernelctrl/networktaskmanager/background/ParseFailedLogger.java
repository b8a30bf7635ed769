/*
 * Error hook for the parse Single that logs the failure with the guid. It sits before the insert
 * step, so a logged parse error means nothing was written to the database.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background;

import com.renvivel.common.utility.Log;
import io.reactivex.functions.Consumer;

final class ParseFailedLogger implements Consumer<Throwable> {
    private final TemplateInfo info;

    private ParseFailedLogger(TemplateInfo info) {
        this.info = info;
    }

    public static Consumer<Throwable> create(TemplateInfo info) {


        return new ParseFailedLogger(info);
    }

    @Override
    public final void accept(Throwable e) {
        Log.e(BackgroundDownloader.TAG, "[parseTemplate] failed. guid=" + info.guid, e);
    }
}
