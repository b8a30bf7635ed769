/*
 * Upgrade step at encodeVersion(1, 14): after the base step logs, it adds five integer brow
 * columns to MaskInfo, for position X, position Y, thickness, curvature and definition, each with
 * a default of 999.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
final class Version14Upgrade extends UpgradeSteps.VersionUpgradeStep {
    Version14Upgrade(final int minor, final int major) {
        super(1, 14);
    }

    @Override
    public final void upgrade(final SQLiteDatabase db) {
        // super.upgrade only logs the target version before any columns are added.
        super.upgrade(db);
        {
            {
                // SQLite's ALTER TABLE adds one column per statement, which is why there are five
                // separate commands; existing MaskInfo rows get 999 in each new column, and a
                // column that already exists makes its statement fail.
                final String sqlCommand = "ALTER TABLE MaskInfo ADD BrowPositionX INTEGER DEFAULT 999";
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL(sqlCommand);
                } else {
                    SQLiteInstrumentation.execSQL(db, sqlCommand);
                }
            }
            {
                final String sqlCommand = "ALTER TABLE MaskInfo ADD BrowPositionY INTEGER DEFAULT 999";
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL(sqlCommand);
                } else {
                    SQLiteInstrumentation.execSQL(db, sqlCommand);
                }
            }
            {
                final String sqlCommand = "ALTER TABLE MaskInfo ADD BrowThickness INTEGER DEFAULT 999";
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL(sqlCommand);
                } else {
                    SQLiteInstrumentation.execSQL(db, sqlCommand);
                }
            }
            {
                final String sqlCommand = "ALTER TABLE MaskInfo ADD BrowCurvature INTEGER DEFAULT 999";
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL(sqlCommand);
                } else {
                    SQLiteInstrumentation.execSQL(db, sqlCommand);
                }
            }
            {
                final String sqlCommand = "ALTER TABLE MaskInfo ADD BrowDefinition INTEGER DEFAULT 999";
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL(sqlCommand);
                } else {
                    SQLiteInstrumentation.execSQL(db, sqlCommand);
                }
            }
        }
    }
}
