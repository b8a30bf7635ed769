/*
 * Takes the list of per-feature-type database consumers built by ProductMaskHelper.syncServer,
 * opens the writable database, and hands both, wrapped in one v1 lambda, to
 * DBUtility.runInTransaction, logging before and after the call.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.DBUtility;
import io.reactivex.functions.Consumer;
import com.pelteno.insider.v1$$ExternalSyntheticLambda8;

import java.util.List;

public final class ProductMaskHelper$$ExternalSyntheticLambda1 implements Consumer {
    @Override
    public final void accept(Object obj) {
        List dbConsumers = (List) obj;
        Log.println(3, "ProductMaskHelper", "[syncServer] ready to update DB");
        Log.println(3, "ProductMaskHelper", "[runInTransaction] start");
        SQLiteDatabase writableDatabase = YMKDatabase.getWritableDatabase();
        // The whole consumer list and the same database handle go into a single runInTransaction
        // call rather than one call per feature type.
        DBUtility.runInTransaction(writableDatabase, new v1$$ExternalSyntheticLambda8(1, dbConsumers, writableDatabase));
        Log.println(3, "ProductMaskHelper", "[runInTransaction] end");
        Log.println(3, "ProductMaskHelper", "[syncServer] DB updated for feature types");
    }
}
