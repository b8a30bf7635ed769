/*
 * Completion hook for the insert Completable that logs the inserted template's guid. It fires only
 * after InsertDbAction has returned without throwing.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfo;
import io.reactivex.functions.Action;

final class InsertSucceededLogger implements Action {
    private final BackgroundInfo template;

    private InsertSucceededLogger(BackgroundInfo template) {
        this.template = template;
    }

    public static Action create(BackgroundInfo template) {


        return new InsertSucceededLogger(template);
    }

    @Override
    public final void run() {
        Log.d(BackgroundDownloader.TAG, "[insertToDb] succeeded. guid=" + this.template.guid);
    }
}
