/*
 * Creates the ConditionalInfo table, with one row per GUID and a free-text Info column, and then
 * runs the commands in ConditionalInfoIndexes to index it on GUID. Table creation comes first
 * because the index needs the table.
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
final class ConditionalInfoDbUpgrade 
{

    /**
     * Expects ConditionalInfo to be absent. The statement lacks IF NOT EXISTS, so calling this
     * twice on the same database fails at the table step.
     */
    static void createTables(SQLiteDatabase db)
    {
        Log.d("DatabaseUpgrade_1_27", "[createNewTables] start");

        // Both branches run the same SQL, and a non-null db always takes the SQLiteInstrumentation
        // path.
        if (!(db instanceof SQLiteDatabase))
        {
            // Because of ON CONFLICT REPLACE, storing Info for a GUID that already has a row
            // replaces that row rather than adding a second one.
            db.execSQL(
                    "CREATE TABLE ConditionalInfo (" +
                            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "GUID TEXT NOT NULL," +
                            "Info TEXT," +
                            "UNIQUE (GUID) ON CONFLICT REPLACE);"
            );
        } else {
            SQLiteInstrumentation.execSQL(db,
                    "CREATE TABLE ConditionalInfo (" +
                            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "GUID TEXT NOT NULL," +
                            "Info TEXT," +
                            "UNIQUE (GUID) ON CONFLICT REPLACE);"
            );
        }

        Log.d("DatabaseUpgrade_1_27", "[createNewTables] end");

        Log.d("DatabaseUpgrade_1_27", "[createNewTableIndexes] start");
        for (final String indexCommand : ConditionalInfoIndexes.indexCommands)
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

        Log.d("DatabaseUpgrade_1_27", "[createNewTableIndexes] end");
    }

    static final class ConditionalInfoIndexes
    {
        static final List<String> indexCommands = Collections.singletonList(
                Contract.createIndicesCommand("ConditionalInfo", "GUID"));
    }
}
