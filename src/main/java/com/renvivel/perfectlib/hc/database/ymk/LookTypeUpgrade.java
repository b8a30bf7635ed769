/*
 * Adds a nullable LookType text column to LookInfo, then sets it to 'MAKEUP' on every row present
 * at that moment.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
final class LookTypeUpgrade 
{
    static void addLookType(SQLiteDatabase db)
    {
        if (!(db instanceof SQLiteDatabase))
        {
            db.execSQL("ALTER TABLE LookInfo ADD LookType TEXT");
        } else {
            SQLiteInstrumentation.execSQL(db, "ALTER TABLE LookInfo ADD LookType TEXT");
        }

        // This must follow the ALTER, which leaves existing rows with NULL in LookType. Rows
        // inserted later are not touched by this backfill.
        if (!(db instanceof SQLiteDatabase))
        {
            db.execSQL("UPDATE LookInfo SET LookType = 'MAKEUP'");
        } else {
            SQLiteInstrumentation.execSQL(db,"UPDATE LookInfo SET LookType = 'MAKEUP'");
        }

    }
}
