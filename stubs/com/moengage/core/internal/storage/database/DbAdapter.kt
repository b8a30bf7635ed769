// Stand-in for the published marketing SDK's database layer: one SQLite database per instance with
// the tables the copy reads and writes (data points, batches, crashes, universal link clicks).
package com.moengage.core.internal.storage.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.model.database.WhereClause

public class DatabaseHelper(context: Context, name: String) : SQLiteOpenHelper(context, name, null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS DATAPOINTS (_id INTEGER PRIMARY KEY AUTOINCREMENT, gtime INTEGER, details TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS BATCH_DATA (_id INTEGER PRIMARY KEY AUTOINCREMENT, batch_data TEXT, retry_count INTEGER DEFAULT 0, retry_reason TEXT DEFAULT '')")
        db.execSQL("CREATE TABLE IF NOT EXISTS CRASH_DATA (_id INTEGER PRIMARY KEY AUTOINCREMENT, trace TEXT, crash_time INTEGER, crash_id TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS SYNCED_CRASHES (_id INTEGER PRIMARY KEY AUTOINCREMENT, trace TEXT, synced_time INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS ULINK_DATA_POINTS (_id INTEGER PRIMARY KEY AUTOINCREMENT, campaign_info TEXT, event_timestamp INTEGER, debug_meta TEXT, meta TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}

public class BaseDao(public val databaseHelper: DatabaseHelper)

public class DbAdapter(context: Context, sdkInstance: SdkInstance) {
    public val baseDao: BaseDao = BaseDao(DatabaseHelper(context, "MOEInteractions_${sdkInstance.instanceMeta.instanceId}"))

    public fun query(tableName: String, queryParams: QueryParams): Cursor? =
        baseDao.databaseHelper.readableDatabase.query(
            tableName,
            queryParams.projection,
            queryParams.whereClause?.selection,
            queryParams.whereClause?.selectionArgs,
            queryParams.groupBy,
            queryParams.having,
            queryParams.orderBy,
            if (queryParams.limit != -1) queryParams.limit.toString() else null,
        )

    /** The new row's id, or -1 when the insert failed. */
    public fun insert(tableName: String, contentValues: ContentValues): Long =
        baseDao.databaseHelper.writableDatabase.insert(tableName, null, contentValues)

    /** Deletes the matching rows (all rows without a clause); returns how many went. */
    public fun delete(tableName: String, whereClause: WhereClause?): Int =
        baseDao.databaseHelper.writableDatabase.delete(tableName, whereClause?.selection, whereClause?.selectionArgs)
}
