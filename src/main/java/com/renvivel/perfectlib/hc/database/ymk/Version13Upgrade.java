/*
 * Upgrade step at encodeVersion(1, 13): after the base step logs, it creates two tables keyed by a
 * text Id, IdSystemInfo with size and last-modified columns and ReferenceElementInfo, and each
 * holds a ReferencedIds text column.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
final class Version13Upgrade extends UpgradeSteps.VersionUpgradeStep {
    Version13Upgrade(final int minor, final int major) {
        super(1, 13);
    }

    @Override
    public final void upgrade(final SQLiteDatabase db) {
        super.upgrade(db);
        {
            // Size defaults to 0 for rows inserted without it, while LastModified has no default
            // and stays null.
            final String sqlCommand = "CREATE TABLE IdSystemInfo (Id TEXT PRIMARY KEY,ReferencedIds TEXT, Size INTEGER DEFAULT 0, LastModified INTEGER)";
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(sqlCommand);
            } else {
                SQLiteInstrumentation.execSQL(db, sqlCommand);
            }
        }
        {
            // Neither statement uses IF NOT EXISTS, so SQLite rejects them if the tables already
            // exist.
            final String sqlCommand = "CREATE TABLE ReferenceElementInfo (Id TEXT PRIMARY KEY,ReferencedIds TEXT)";
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(sqlCommand);
            } else {
                SQLiteInstrumentation.execSQL(db, sqlCommand);
            }
        }
    }
}
