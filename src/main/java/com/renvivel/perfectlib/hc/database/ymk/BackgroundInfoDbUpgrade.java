/*
 * Creates the BackgroundInfo table, which holds at most one row per GUID, and then runs the
 * commands listed in BackgroundInfoIndexes on the same database. The table statement must run
 * before the index loop, because SQLite rejects an index on a table that does not yet exist.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.hc.database.Contract;

import java.util.Collections;
import java.util.List;

@Instrumented
final class BackgroundInfoDbUpgrade 
{
    /**
     * Expects a database where BackgroundInfo does not exist yet. The CREATE TABLE has no IF NOT
     * EXISTS, so a second call throws SQLiteException before any index is made.
     */
    static void createTables(SQLiteDatabase db)
    {
        Log.d("DatabaseUpgrade_1_30", "[createNewTables] start");

        // For any non-null db this instanceof test is true, so the statement goes to
        // SQLiteInstrumentation.execSQL, the New Relic wrapper that runs it on db. Both branches
        // carry the same SQL.
        if (!(db instanceof SQLiteDatabase))
        {
            // Because of ON CONFLICT REPLACE, inserting a second row with GUID "g1" deletes the
            // first one and stores the new row, which receives a fresh AUTOINCREMENT _id.
            db.execSQL(
                    "CREATE TABLE BackgroundInfo (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "GUID TEXT NOT NULL," +
                    "payload TEXT," +
                    "usageType TEXT," +
                    "expiredDate TEXT," +
                    "rootFolder TEXT NOT NULL," +
                    "version INT," +
                    "data TEXT," +
                    "isDeleted INTEGER," +
                    "UNIQUE (GUID) ON CONFLICT REPLACE);"
            );
        } else {
            SQLiteInstrumentation.execSQL(db,
                    "CREATE TABLE BackgroundInfo (" +
                            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "GUID TEXT NOT NULL," +
                            "payload TEXT," +
                            "usageType TEXT," +
                            "expiredDate TEXT," +
                            "rootFolder TEXT NOT NULL," +
                            "version INT," +
                            "data TEXT," +
                            "isDeleted INTEGER," +
                            "UNIQUE (GUID) ON CONFLICT REPLACE);"
            );
        }

        Log.d("DatabaseUpgrade_1_30", "[createNewTables] end");

        Log.d("DatabaseUpgrade_1_30", "[createNewTableIndexes] start");
        for (final String indexCommand : BackgroundInfoIndexes.indexCommands)
        {
            if (!(db instanceof SQLiteDatabase))
            {
                db.execSQL(indexCommand);
            }
            else
            {
                SQLiteInstrumentation.execSQL(db,indexCommand);
            }
        }

        Log.d("DatabaseUpgrade_1_30", "[createNewTableIndexes] end");
    }

    static final class BackgroundInfoIndexes
    {
        /**
         * singletonList gives a fixed one-element list, and adding to it at runtime throws
         * UnsupportedOperationException.
         */
        static final List<String> indexCommands = Collections.singletonList(
                Contract.createIndicesCommand("BackgroundInfo", "GUID"));
    }
}
