/*
 * Creates the SkinCareProduct table, keyed uniquely by ProductId, and the SkinCareProductRelation
 * table, keyed by the ProductId and ReferencedId pair, then creates their indexes with the product
 * table first. Every statement goes through the same choice between the instrumented and the
 * direct execSQL.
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
final class SkinCareProductDbUpgrade
{

    /**
     * Expects a database with neither table. Without IF NOT EXISTS, a rerun throws at the first
     * CREATE TABLE and nothing after it executes.
     */
    static void createTables(SQLiteDatabase db)
    {
        Log.d("DatabaseUpgrade_1_25", "[createNewTables] start");

        if (!(db instanceof SQLiteDatabase))
        {
            // Re-inserting ProductId "p1" with a new Payload or LastModified replaces the stored
            // row, so each product keeps only its latest values.
            db.execSQL(
                "CREATE TABLE SkinCareProduct (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "ProductId TEXT NOT NULL," +
                "Payload TEXT," +
                "LastModified INTEGER," +
                "UNIQUE (ProductId) ON CONFLICT REPLACE);"
            );
        } else {
            SQLiteInstrumentation.execSQL(db, 
            	"CREATE TABLE SkinCareProduct (" +
	                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
	                "ProductId TEXT NOT NULL," +
	                "Payload TEXT," +
	                "LastModified INTEGER," +
	                "UNIQUE (ProductId) ON CONFLICT REPLACE);"
            );
        }

        // A non-null db again takes the SQLiteInstrumentation branch.
        if (!(db instanceof SQLiteDatabase))
        {
            // Uniqueness covers only the pair, so one ProductId may map to many ReferencedId
            // values. Both columns are NOT NULL, so every relation row names both ends.
            db.execSQL(
                "CREATE TABLE SkinCareProductRelation (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "ProductId TEXT NOT NULL," +
                "ReferencedId TEXT NOT NULL," +
                "UNIQUE (ProductId,ReferencedId) ON CONFLICT REPLACE);"
			);
        } else {
            SQLiteInstrumentation.execSQL(db, 
            	"CREATE TABLE SkinCareProductRelation (" +
	                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
	                "ProductId TEXT NOT NULL," +
	                "ReferencedId TEXT NOT NULL," +
	                "UNIQUE (ProductId,ReferencedId) ON CONFLICT REPLACE);"
            );
        }

        Log.d("DatabaseUpgrade_1_25", "[createNewTables] end");

        Log.d("DatabaseUpgrade_1_25", "[createNewTableIndexes] start");
        // Product indexes are created before relation indexes, and both loops run after the tables
        // so that each index has its table.
        for (final String indexCommand : SkinCareProductIndexes.indexCommands) 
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

        for (final String indexCommand : SkinCareProductRelationIndexes.indexCommands)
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
        Log.d("DatabaseUpgrade_1_25", "[createNewTableIndexes] end");
    }

    static final class SkinCareProductRelationIndexes
    {
        static final List<String> indexCommands = Collections.singletonList(
            Contract.createIndicesCommand("SkinCareProductRelation", "ProductId", "ReferencedId"));
    }

    static final class SkinCareProductIndexes
    {
        /**
         * singletonList yields an immutable one-command list, so adding another SkinCareProduct
         * index at runtime throws UnsupportedOperationException.
         */
        static final List<String> indexCommands = Collections.singletonList(
            Contract.createIndicesCommand("SkinCareProduct", "ProductId"));
    }
}
