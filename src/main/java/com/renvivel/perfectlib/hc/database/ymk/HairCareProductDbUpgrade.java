/*
 * Creates the HairCareProduct table, unique on ProductId, and then the Guid index listed in
 * HairCareProductIndexes. That index command is built by Contract.getCreateIndexCommand with the
 * explicit index name index_hair_care_product_guid.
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
final class HairCareProductDbUpgrade
{

    /**
     * HairCareProduct must not exist yet. The CREATE TABLE has no IF NOT EXISTS, so a rerun throws
     * at that step.
     */
    static void createTables(SQLiteDatabase db)
    {
        Log.d("DatabaseUpgrade_1_22", "[createNewTables] start");

        // A non-null db always takes the SQLiteInstrumentation branch, and both branches execute
        // identical SQL.
        if (!(db instanceof SQLiteDatabase))
        {
            // Uniqueness is on ProductId, not Guid. Two products sharing a Guid can both be
            // stored, while re-inserting ProductId "p1" replaces the old row and gives it a new
            // _id. Guid gets an index but no uniqueness.
            db.execSQL(
                "CREATE TABLE HairCareProduct (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Guid TEXT NOT NULL," +
                "Type TEXT," +
                "ProductId TEXT NOT NULL," +
                "Category TEXT," +
                "CustomerId INTEGER," +
                "Vendor TEXT," +
                "ExpiredDate TEXT," +
                "LastModified INTEGER," +
                "ProductLastModified INTEGER," +
                "MakeupVersion TEXT," +
                "Metadata TEXT," +
                "UNIQUE (ProductId) ON CONFLICT REPLACE);"
            );
            
        } else {
            SQLiteInstrumentation.execSQL(db,             
                "CREATE TABLE HairCareProduct (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Guid TEXT NOT NULL," +
                "Type TEXT," +
                "ProductId TEXT NOT NULL," +
                "Category TEXT," +
                "CustomerId INTEGER," +
                "Vendor TEXT," +
                "ExpiredDate TEXT," +
                "LastModified INTEGER," +
                "ProductLastModified INTEGER," +
                "MakeupVersion TEXT," +
                "Metadata TEXT," +
                "UNIQUE (ProductId) ON CONFLICT REPLACE);"
            );
        }

        Log.d("DatabaseUpgrade_1_22", "[createNewTables] end");

        Log.d("DatabaseUpgrade_1_22", "[createNewTableIndexes] start");
        for (final String indexCommand : HairCareProductIndexes.indexCommands) 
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
        Log.d("DatabaseUpgrade_1_22", "[createNewTableIndexes] end");
    }

    /**
     * The class is public but indexCommands is private, so only the enclosing
     * HairCareProductDbUpgrade can read the list. Java lets an outer class reach a nested class's
     * private members.
     */
    public static final class HairCareProductIndexes
    {
        private static final List<String> indexCommands = Collections.singletonList(
            Contract.getCreateIndexCommand("index_hair_care_product_guid", "HairCareProduct", "Guid"));
    }
}
