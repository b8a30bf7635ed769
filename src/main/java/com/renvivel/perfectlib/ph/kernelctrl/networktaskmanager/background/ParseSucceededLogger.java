/*
 * Success hook for the parse Single that logs the guid. It runs once a BackgroundInfo has passed
 * the file checks in ParseTemplateCallable, just before it is handed to the database insert.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfo;
import io.reactivex.functions.Consumer;

final class ParseSucceededLogger implements Consumer<BackgroundInfo> {
    private final TemplateInfo info;

    private ParseSucceededLogger(TemplateInfo info) {
        this.info = info;
    }

    public static Consumer<BackgroundInfo> create(TemplateInfo info) {


        return new ParseSucceededLogger(info);
    }

    @Override
    public final void accept(BackgroundInfo backgroundInfo) {
        Log.d(BackgroundDownloader.TAG, "[parseTemplate] succeeded. guid=" + info.guid);
    }
}
