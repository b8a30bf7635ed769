/*
 * Wraps one insert-or-replace of a background row in a Runnable, so that the write can be run
 * later by whoever holds it.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfo;
import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfoDao;

/**
 * Stores the parsed template, replacing a stored one of the same guid.
 */
final class InsertBackgroundTask implements Runnable {
    private final SQLiteDatabase db;
    private final BackgroundInfo template;

    private InsertBackgroundTask(SQLiteDatabase db, BackgroundInfo template) {
        this.db = db;
        this.template = template;
    }

    public static Runnable create(SQLiteDatabase db, BackgroundInfo template) {
        return new InsertBackgroundTask(db, template);
    }

    @Override
    public final void run() {
        // Uses the database handle given at creation. The caller owns that handle and must keep it
        // open until run is called.
        BackgroundInfoDao.INSTANCE.insertOrReplace(db, template);
    }
}
