/*
 * Hands an IdUsagePopulator for db to DBUtility.runInTransaction, together with the
 * IdUsageDatabase singleton's readable database.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.hc.database.mcsdk.IdUsageDatabase;

final class IdUsageMigration
{
    static void runUpgrade(SQLiteDatabase db)
    {
        DBUtility.runInTransaction(IdUsageDatabase.getInstance().getReadableDatabase(), IdUsagePopulator.create(db));
    }
}
