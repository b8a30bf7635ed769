/*
 * Upgrade step at encodeVersion(1, 15): after the base step logs, it creates the
 * CacheStrategyForCacheFirstThenUpdate table.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
final class Version15Upgrade extends UpgradeSteps.VersionUpgradeStep {
    Version15Upgrade(final int minor, final int major) {
        super(1, 15);
    }

    @Override
    public final void upgrade(final SQLiteDatabase db) {
        super.upgrade(db);
        {
            // Guid is the primary key, so each guid holds one cached JSON string with its type;
            // State starts at 0 when not given, and a plain insert with an existing guid fails
            // instead of replacing the row.
            final String sqlCommand = "CREATE TABLE CacheStrategyForCacheFirstThenUpdate (Guid TEXT PRIMARY KEY NOT NULL,Type TEXT NOT NULL,JsonString TEXT NOT NULL,State INTEGER DEFAULT 0);";
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(sqlCommand);
            } else {
                SQLiteInstrumentation.execSQL(db, sqlCommand);
            }
        }
    }
}
