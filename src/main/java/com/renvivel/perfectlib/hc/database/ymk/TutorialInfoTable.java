/*
 * Creates the TutorialInfo table for the upgrade step logged as 1_31, then runs each index command
 * listed in IndexCommands. The table has to exist before the index loop, because each index
 * statement targets TutorialInfo.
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
final class TutorialInfoTable {

    /**
     * Holds one statement built by Contract.createIndicesCommand for the guid column of
     * TutorialInfo; any entry added here is run by the loop below.
     */
    public static final class IndexCommands {
        static final List<String> indexCommands = Collections.singletonList(Contract.createIndicesCommand("TutorialInfo", "guid"));
    }

    static void createTables(final SQLiteDatabase db) {
        Log.d("DatabaseUpgrade_1_31", "[createNewTables] start");
        {
            // A second row with an existing guid replaces the stored row, and isDownloaded starts
            // at 0 when no value is given.
            final String sqlCommand = "CREATE TABLE TutorialInfo (_id INTEGER PRIMARY KEY AUTOINCREMENT,guid TEXT NOT NULL,type TEXT,payload TEXT,expiredDate TEXT,lastModified INTEGER,isDownloaded INTEGER DEFAULT 0,UNIQUE (guid) ON CONFLICT REPLACE);";
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(sqlCommand);
            } else {
                SQLiteInstrumentation.execSQL(db, sqlCommand);
            }
        }
        Log.d("DatabaseUpgrade_1_31", "[createNewTables] end");


        Log.d("DatabaseUpgrade_1_31", "[createNewTableIndexes] start");
        for (final String indexCommand : IndexCommands.indexCommands) {
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(indexCommand);
            } else {
                SQLiteInstrumentation.execSQL(db, indexCommand);
            }
        }
        Log.d("DatabaseUpgrade_1_31", "[createNewTableIndexes] end");
    }
}
