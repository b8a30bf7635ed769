/*
 * Copies id usage records from the IdUsageDatabase singleton into an IdUsage table in the database
 * given to create. run first ensures the table and its KeyId index exist, using IF NOT EXISTS so
 * repeated runs pass the schema step. It then writes every LOOK record as MAKEUP_LOOK and every
 * SKU record as SKU through IdUsageDao.addOrUpdate. Reads go through
 * IdUsageDatabase.getInstance(), and writes go to the database held in the field.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.renvivel.perfectlib.hc.database.mcsdk.IdUsageDatabase;
import com.renvivel.perfectlib.hc.database.ymk.idusage.IdUsageDao;

import java.util.List;

@Instrumented
final class IdUsagePopulator implements Runnable
{
    /**
     * Target of every write in run; set once through create and never reassigned.
     */
    private final SQLiteDatabase database;

    private IdUsagePopulator(SQLiteDatabase database)
    {
        this.database = database;
    }

    public static Runnable create(SQLiteDatabase database)
    {
        return new IdUsagePopulator(database);
    }

    @Override
    public final void run()
    {
        final SQLiteDatabase database = this.database;
        if (!(database instanceof SQLiteDatabase))
        {
            // The defaults let a row inserted without some columns still satisfy NOT NULL: a
            // missing ValueType becomes '' and a missing ValueTimestamp becomes 0.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS IdUsage(KeyId TEXT PRIMARY KEY NOT NULL DEFAULT ''," +
                    "ValueTimestamp INTEGER DEFAULT 0," +
                    "ValueType TEXT NOT NULL DEFAULT ''," +
                    "ValueFolderPath TEXT NOT NULL DEFAULT ''," +
                    "ValueFolderSizeInByte INTEGER DEFAULT 0" + ");");
        } else {
            SQLiteInstrumentation.execSQL(database, 
                "CREATE TABLE IF NOT EXISTS IdUsage(KeyId TEXT PRIMARY KEY NOT NULL DEFAULT ''," +
                    "ValueTimestamp INTEGER DEFAULT 0," +
                    "ValueType TEXT NOT NULL DEFAULT ''," +
                    "ValueFolderPath TEXT NOT NULL DEFAULT ''," +
                    "ValueFolderSizeInByte INTEGER DEFAULT 0" +
                    ");");
        }
        if (!(database instanceof SQLiteDatabase))
        {
            database.execSQL("CREATE INDEX IF NOT EXISTS " + "'index_id_usage'" + " ON " + "IdUsage" + "(" + "KeyId" + ")");
        } else {
            SQLiteInstrumentation.execSQL(database,"CREATE INDEX IF NOT EXISTS " + "'index_id_usage'" + " ON " + "IdUsage" + "(" + "KeyId" + ")");
        }

        // Each LOOK record keeps its id, timestamp, folder path and folder size, and is stored
        // under the MAKEUP_LOOK type.
        for (final IdUsageDatabase.IdUsageRecord record : (List<IdUsageDatabase.IdUsageRecord>) IdUsageDatabase.getInstance().queryByType(IdUsageDatabase.UsageType.LOOK))
        {
            IdUsageDao.addOrUpdate(database, new IdUsageDao.Row(record.getId(), record.getTimestamp(), IdUsageDao.Type.MAKEUP_LOOK, record.getFolderPath(), record.getFolderSizeInByte()));
        }

        // SKU records are copied after the LOOK records and keep the SKU type. An empty query
        // result makes the loop write nothing.
        for (final IdUsageDatabase.IdUsageRecord record : (List<IdUsageDatabase.IdUsageRecord>) IdUsageDatabase.getInstance().queryByType(IdUsageDatabase.UsageType.SKU))
        {
            IdUsageDao.addOrUpdate(database, new IdUsageDao.Row(record.getId(), record.getTimestamp(), IdUsageDao.Type.SKU, record.getFolderPath(), record.getFolderSizeInByte()));
        }
    }
}
