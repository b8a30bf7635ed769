/*
 * Rx Action that writes one parsed BackgroundInfo to the writable database inside a transaction
 * and then reports the finish milestone. It runs when the Completable built by
 * DownloaderImpl.insertAsync is subscribed.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfo;
import com.google.common.base.Preconditions;
import io.reactivex.functions.Action;

final class InsertDbAction implements Action {
    private final BackgroundInfo template;
    private final BackgroundDownloader.DownloaderImpl downloader;

    private InsertDbAction(BackgroundDownloader.DownloaderImpl downloader, BackgroundInfo template) {
        this.downloader = downloader;
        this.template = template;
    }

    public static Action create(BackgroundDownloader.DownloaderImpl downloader, BackgroundInfo template) {
        return new InsertDbAction(downloader, template);
    }

    @Override
    public final void run() {
        Log.d(BackgroundDownloader.TAG, "[insertToDb] start. guid=" + this.template.guid);
        // A null database fails here with NullPointerException, which becomes the Completable's
        // error.
        SQLiteDatabase db = Preconditions.checkNotNull(YMKDatabase.getWritableDatabase());
        DBUtility.runInTransaction(db, InsertBackgroundTask.create(db, template));

        // Reached only when runInTransaction returns without throwing, so progress 1.0 is not
        // reported when the insert throws.
        downloader.progressSubject.onNext(BackgroundDownloader.Status.finish);
    }
}
