/*
 * Adds a nullable extraData text column to the SkuItem table, so existing rows read NULL for it.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
final class SkuItemExtraDataUpgrade 
{
    /**
     * SQLite rejects adding a column that already exists, so this must run only once per database.
     */
    static void addExtraDataColumn(SQLiteDatabase db)
    {
        if (!(db instanceof SQLiteDatabase))
        {
            db.execSQL("ALTER TABLE SkuItem ADD extraData TEXT");
        } else {
            SQLiteInstrumentation.execSQL(db, "ALTER TABLE SkuItem ADD extraData TEXT");
        }
    }
}
