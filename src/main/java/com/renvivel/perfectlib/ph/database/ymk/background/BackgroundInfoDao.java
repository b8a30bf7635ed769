/*
 * Maps BackgroundInfo records to and from rows of a SQLite table through BaseDao, exposed as the
 * single INSTANCE. Queries read from tableName and convert each cursor row with makeItem.
 * deleteByGuids and setDeleted write to the name from YMKDatabase.getMutableTableName instead.
 * Deletion is either physical (deleteByGuids) or a soft flag in the isDeleted column (setDeleted),
 * which reads can filter out. Each public method asserts a worker thread, closes any cursor it
 * opens, and logs and swallows failures, returning an empty list or false.
 */
package com.renvivel.perfectlib.ph.database.ymk.background;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.Contract;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.hc.database.ymk.BaseDao;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static java.util.Objects.requireNonNull;

@Instrumented
public final class BackgroundInfoDao extends BaseDao<BackgroundInfo>
{
    public static final BackgroundInfoDao INSTANCE = new BackgroundInfoDao();

    private BackgroundInfoDao()
    {
        // Supplies the log tag, table name and column list used below as tableName and allColumns.
        super("BackgroundInfoDao", "BackgruondInfo", Contract.BackgroundInfo.ALL_COLUMNS);
    }

    public final List<BackgroundInfo> getBackgrounds(SQLiteDatabase db, boolean queryNotDeletedRecordsOnly)
    {
        Threads.assertWorkerThread();

        Cursor c = null;
        try
        {
            // Records marked as deleted are excluded when queryNotDeletedRecordsOnly is set.
            c = db.query(
                    /*distinct*/ true,
                    tableName,
                    allColumns,
                    queryNotDeletedRecordsOnly ? "isDeleted=0" : null,
                    /*selectionArgs*/ null,
                    /*groupBy*/ null,
                    /*having*/ null,
                    "guid" /*orderBy*/,
                    /*limit*/ null);
            // Rows come back distinct and sorted by guid; if the query or conversion throws, the
            // caller gets an empty list and cannot tell failure from no records.
            return makeItems(c);
        }
        catch (Throwable e)
        {
            Log.e("BackgroundInfoDao", "[getBackgrounds] failed. queryNotDeletedRecordsOnly=" + queryNotDeletedRecordsOnly, e);
            return Collections.emptyList();
        }
        finally
        {
            IO.closeNoThrow(c);
        }
    }

    public final List<BackgroundInfo> getByGuids(SQLiteDatabase db, Iterable<String> guids)
    {
        Threads.assertWorkerThread();

        // A null collection throws here, outside the try, so it is not turned into an empty
        // result.
        requireNonNull(guids);

        Cursor c = null;
        try
        {
            // Unlike getBackgrounds, deleted rows are always excluded here and no order is
            // applied.
            final String selection = "guid" + DBUtility.getInClause(guids) + "AND isDeleted=0";
            c = db.query(
                    /*distinct*/ true,
                    tableName,
                    allColumns,
                    selection,
                    /*selectionArgs*/ null,
                    /*groupBy*/ null,
                    /*having*/ null,
                    /*orderBy*/ null,
                    /*limit*/ null);
            return makeItems(c);
        }
        catch (Throwable e)
        {
            Log.e("BackgroundInfoDao", "[getByBackgroundGuids] failed. guids=" + guids, e);
            return Collections.emptyList();
        }
        finally
        {
            IO.closeNoThrow(c);
        }
    }

    public final boolean exists(SQLiteDatabase db, String guid, boolean aa_should_query_not_deleted_records_only)
    {
        Threads.assertWorkerThread();
        requireNonNull(guid);

        Cursor c = null;
        try
        {
            // Counts rows with this guid; rows marked as deleted are excluded when the boolean
            // argument is set.
            final String rawSql = "SELECT COUNT(*)"
                    + " FROM "
                    + tableName
                    + " WHERE "
                    + "guid"
                    + "=? "
                    + (aa_should_query_not_deleted_records_only ? " AND isDeleted=0" : "");
            final String[] selectionArgs = new String[] { guid };
            c = db.rawQuery(rawSql, selectionArgs);
            // A cursor that DBUtility.isValid rejects is reported as absent.
            if (!DBUtility.isValid(c))
            {
                return false;
            }
            // e.g. two matching rows give 2 > 0, true; a false result can also mean the query
            // failed.
            return c.getInt(0) > 0;
        }
        catch (Throwable e)
        {
            Log.e("BackgroundInfoDao", "[exists] failed. guid=" + guid, e);
            return false;
        }
        finally
        {
            IO.closeNoThrow(c);
        }
    }

    public final boolean deleteByGuids(SQLiteDatabase db, Collection<String> backgroundGuids)
    {
        Threads.assertWorkerThread();

        requireNonNull(backgroundGuids);

        try
        {
            // Removes rows outright, including rows already flagged as deleted.
            final String whereClause = "guid" + DBUtility.getInClause(backgroundGuids);
            db.delete(YMKDatabase.getMutableTableName(db, tableName), whereClause, /*whereArgs*/ null);
            // True means the statement ran, even if no guid matched.
            return true;
        }
        catch (Throwable e)
        {
            Log.e("BackgroundInfoDao", "[deleteByGuids] failed. guids=" + backgroundGuids, e);
            return false;
        }
    }

    public final boolean setDeleted(SQLiteDatabase db, Collection<String> backgroundGuids, boolean isDeleted)
    {
        Threads.assertWorkerThread();

        requireNonNull(backgroundGuids);

        // Copying into a HashSet drops duplicate guids before the IN clause is built; the set's
        // iteration order is unspecified.
        final Set<String> guids = new HashSet<>(backgroundGuids);
        try
        {
            // Sets the deleted flag of the records to isDeleted.
            final String sql = "UPDATE "
                    + YMKDatabase.getMutableTableName(db, tableName)
                    + " SET isDeleted=?"
                    + " WHERE "
                    + "guid"
                    + DBUtility.getInClause(guids);
            // The flag is bound as 1 or 0, matching makeItem, which treats any nonzero value as
            // deleted.
            db.execSQL(sql, new Object[] { isDeleted ? 1 : 0 });
            // Returns true whenever the statement runs, however many rows changed.
            return true;
        }
        catch (Throwable e)
        {
            Log.e("BackgroundInfoDao", "[setDeleted] failed. isDeleted=" + isDeleted + ", guids=" + guids, e);
            return false;
        }
    }

    @Override
    protected final BackgroundInfo makeItem(Cursor c)
    {
        final String guid = getString(c, "guid");
        final String payload = getString(c, "payload");
        final String usageType = getString(c, "usageType");
        final String expiredDate = getString(c, "expiredDate");
        final String rootFolder = getString(c, "rootFolder");
        final int version = getInt(c, "version");
        final String data = getString(c, "data");
        final boolean isDeleted = getInt(c, "isDeleted") != 0;
        // build requires a non-null guid and rootFolder, so if getString yields null for either,
        // this throws NullPointerException.
        return new BackgroundInfo.Builder()
                .setGuid(guid)
                .setPayload(payload)
                .setUsageType(UsageType.fromValue(usageType))
                .setExpiredDate(expiredDate)
                .setRootFolder(rootFolder)
                .setVersion(version)
                .setData(data)
                .setDeleted(isDeleted)
                .build();
    }

    @Override
    protected final ContentValues toContentValues(BackgroundInfo item)
    {
        // Inverse of makeItem: the usage type is stored as its string value and isDeleted as 1 or
        // 0.
        ContentValues values = new ContentValues();
        values.put("guid", item.guid);
        values.put("payload", item.payload);
        values.put("usageType", item.getUsageType().value);
        values.put("expiredDate", item.expiredDate);
        values.put("rootFolder", item.rootFolder);
        values.put("version", item.version);
        values.put("data", item.data);
        values.put("isDeleted", item.isDeleted ? 1 : 0);
        return values;
    }
}
