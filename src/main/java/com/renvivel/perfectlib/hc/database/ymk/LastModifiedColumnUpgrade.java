/*
 * Adds an integer LastModified column to IdSystemInfo; existing rows hold null in it because the
 * statement gives no default, and SQLite rejects it if the column already exists.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
final class LastModifiedColumnUpgrade {

    static void addColumn(final SQLiteDatabase db) {
        final String sqlCommand = "ALTER TABLE IdSystemInfo ADD LastModified INTEGER";
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sqlCommand);
        } else {
            SQLiteInstrumentation.execSQL(db, sqlCommand);
        }
    }
}
