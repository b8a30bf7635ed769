/*
 * Creates three tables, GenericTagGroup, GenericTag and GenericTagGuid, then runs the index
 * commands of the three matching holder classes in the same table order. Each table enforces
 * uniqueness on a composite key with ON CONFLICT REPLACE, so a re-insert with the same key values
 * overwrites the old row instead of duplicating it. GenericTag has a TagGroupId column and
 * GenericTagGuid has a TagId column, but no foreign key constraints are declared, so the schema
 * does not tie them to GenericTagGroup or GenericTag rows.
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
final class GenericTagDbUpgrade
{
    /**
     * All three CREATE TABLE statements lack IF NOT EXISTS, so none of the tables may exist yet.
     * If one does, SQLiteException propagates out and the later tables and indexes are not
     * created.
     */
    static void createTables(SQLiteDatabase db)
    {
        Log.d("DatabaseUpgrade_1_23", "[createNewTables] start");

        // A non-null db always passes this test, so each statement in this method goes through
        // SQLiteInstrumentation.execSQL. The other branch repeats the same SQL on db directly.
        if (!(db instanceof SQLiteDatabase))
        {
            // Uniqueness is per (Type, Id): Type "a" with Id 1 and Type "b" with Id 1 can coexist,
            // while a second ("a", 1) replaces the first. Rows whose Id is NULL never conflict,
            // because SQLite treats NULLs in UNIQUE columns as distinct.
            db.execSQL(
                "CREATE TABLE GenericTagGroup (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Type TEXT NOT NULL," +
                "Id INTEGER," +
                "Name TEXT," +
                "IsFreeTag INTEGER," +
                "UNIQUE (Type,Id) ON CONFLICT REPLACE);"
            );
        } else {
            SQLiteInstrumentation.execSQL(db,
                    "CREATE TABLE GenericTagGroup (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "Type TEXT NOT NULL," +
                    "Id INTEGER," +
                    "Name TEXT," +
                    "IsFreeTag INTEGER," +
                    "UNIQUE (Type,Id) ON CONFLICT REPLACE);"
            );

        }

        if (!(db instanceof SQLiteDatabase))
        {
            db.execSQL("CREATE TABLE GenericTag (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Type TEXT NOT NULL," +
                "TagGroupId INTEGER," +
                "Id INTEGER," +
                "Name TEXT," +
                "ImgURL TEXT," +
                "UNIQUE (Type,Id) ON CONFLICT REPLACE);"
            );
        } else {
            SQLiteInstrumentation.execSQL(db,
                    "CREATE TABLE GenericTag (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "Type TEXT NOT NULL," +
                    "TagGroupId INTEGER," +
                    "Id INTEGER," +
                    "Name TEXT," +
                    "ImgURL TEXT," +
                    "UNIQUE (Type,Id) ON CONFLICT REPLACE);"
            );
        }

        if (!(db instanceof SQLiteDatabase))
        {
            // The key spans Type, TagId and Guid but not SubType or Is3d. Two rows that differ
            // only in SubType therefore count as duplicates, and the later one replaces the
            // earlier.
            db.execSQL(
                "CREATE TABLE GenericTagGuid (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Type TEXT NOT NULL," +
                "SubType TEXT NOT NULL," +
                "TagId INTEGER," +
                "Is3d INTEGER," +
                "Guid TEXT NOT NULL," +
                "UNIQUE (Type,TagId,Guid) ON CONFLICT REPLACE);"
            );
        } else {
            SQLiteInstrumentation.execSQL(db,
                    "CREATE TABLE GenericTagGuid (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "Type TEXT NOT NULL," +
                    "SubType TEXT NOT NULL," +
                    "TagId INTEGER," +
                    "Is3d INTEGER," +
                    "Guid TEXT NOT NULL," +
                    "UNIQUE (Type,TagId,Guid) ON CONFLICT REPLACE);"
            );
        }

        Log.d("DatabaseUpgrade_1_23", "[createNewTables] end");

        Log.d("DatabaseUpgrade_1_23", "[createNewTableIndexes] start");
        // The index loops follow table creation so that every index refers to a table that already
        // exists.
        for (final String indexCommand : GenericTagGroupIndexes.indexCommands)
        {
            if (!(db instanceof SQLiteDatabase))
            {
                db.execSQL(indexCommand);
            } else {
                SQLiteInstrumentation.execSQL(db,indexCommand);
            }
        }

        for (final String indexCommand : GenericTagIndexes.indexCommands)
        {
            if (!(db instanceof SQLiteDatabase))
            {
                db.execSQL(indexCommand);
            } else {
                SQLiteInstrumentation.execSQL(db,indexCommand);
            }
        }

        for (final String indexCommand : GenericTagGuidIndexes.indexCommands)
        {
            if (!(db instanceof SQLiteDatabase))
            {
                db.execSQL(indexCommand);
            } else {
                SQLiteInstrumentation.execSQL(db,indexCommand);
            }
        }
        Log.d("DatabaseUpgrade_1_23", "[createNewTableIndexes] end");
    }

    static final class GenericTagGroupIndexes
    {
        static final List<String> indexCommands = Collections.singletonList(
            Contract.createIndicesCommand("GenericTagGroup", "Type"));
    }

    static final class GenericTagIndexes
    {
        static final List<String> indexCommands = Collections.singletonList(
            Contract.createIndicesCommand("GenericTag", "Type", "TagGroupId"));
    }

    static final class GenericTagGuidIndexes
    {
        static final List<String> indexCommands = Collections.singletonList(
            Contract.createIndicesCommand("GenericTagGuid", "Type", "SubType", "TagId", "Is3d"));
    }
}
