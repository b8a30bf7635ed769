/*
 * Stores and reads look records in the LookInfo table of an Android SQLite database, one row per
 * GUID. Writes such as insert, the two column updates and delete resolve their table through
 * YMKDatabase.getMutableTableName, while exists, getLook, getLookGuidsByType and
 * getFunStickerLookGuids query the plain "LookInfo" name. insert relies on exists and delete to
 * replace an existing row, and delete in turn removes the look's tag rows through LookInfoTagDao.
 * Every database call is routed through SQLiteInstrumentation when db is a non-null
 * SQLiteDatabase.
 */
package com.renvivel.perfectlib.ph.database.ymk.look;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.Contract;
import com.renvivel.perfectlib.hc.database.DBUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Stateless holder of static data-access methods; callers pass the open database into each call,
 * and the class keeps no connection or cache of its own.
 */
@Instrumented
@SuppressWarnings("unused")
public final class LookInfoDao
{

    private static final String LOG_TAG = "LookInfoDao";

    /**
     * Acts as an upsert: a row with the same GUID is deleted first, together with its tags, and
     * then the new values are inserted. Returns the same LookInfo it was given on success and null
     * when SQLite reports a negative row id.
     */
    public static LookInfo insert(SQLiteDatabase db, LookInfo lookInfo)
    {
        // Runs before the try block, so a failure inside delete propagates directly and is neither
        // logged nor wrapped here.
        boolean isExisted = exists(db, lookInfo.getGuid(), true);
        if(isExisted)
            delete(db, lookInfo.getGuid());

        ContentValues values = lookInfo.toContentValues();

        try
        {
            String tableName = YMKDatabase.getMutableTableName(db, "LookInfo");
            long id;
            if (!(db instanceof SQLiteDatabase))
                id = db.insert(tableName, null, values);
            else
                id = SQLiteInstrumentation.insert(db, tableName, null, values);
            // SQLiteDatabase.insert returns -1 on failure instead of throwing, so a negative id is
            // the only error signal on this path.
            if (id < 0)
            {
                Log.w(LOG_TAG, "db.insert failed. id: " + id);
                return null;
            }

           return lookInfo;
        }
        catch (Throwable e)
        {
            Log.e(LOG_TAG, "db.insert exception: " + e.getMessage());
            // Any exception is logged and rethrown as unchecked, so callers see either a LookInfo,
            // null or an exception.
            throw Unchecked.of(e);
        }
    }

    /**
     * Reports whether at least one row has the GUID; a query error is logged and counted as "not
     * found", which makes insert skip the delete step. The isQueryFromSharedMode flag is not read.
     */
    private static boolean exists(SQLiteDatabase db, String lookGuid, boolean isQueryFromSharedMode)
    {
        Cursor cursor = null;

        try
        {

            String[] columns = { "GUID" };
            String selection = "GUID=?";
            String[] selectionArguments = {lookGuid};

            cursor = !(db instanceof SQLiteDatabase)
                    ? db.query("LookInfo",
                                        columns,
                                        selection,
                                        selectionArguments,
                                        null,
                                        null,
                                        null,
                                        null)
                    : SQLiteInstrumentation.query(db,
                                        "LookInfo",
                                        columns,
                                        selection,
                                        selectionArguments,
                                        null,
                                        null,
                                        null,
                                        null);

            // moveToFirst is false for an empty result, so no match and a null cursor both give
            // false.
            return (cursor != null) && cursor.moveToFirst();
        }
        catch (Throwable e)
	    {
            Log.e(LOG_TAG, e.getMessage(), e);
            return false;
        }
        finally
        {
            // Runs on the success path and the error path alike, so the cursor is released even
            // when the method returns from inside the try.
            IO.closeNoThrow(cursor);
        } 
    }

    /**
     * Sets ExtStr2 on the row with the given GUID and returns true only when exactly one row
     * changed: zero for an unknown GUID, or two for a duplicated GUID, give false. Errors are
     * logged and also give false instead of throwing.
     */
    public static boolean updateExtStr2(SQLiteDatabase db, String lookGuid, String extStr2)
    {
        try
        {
            ContentValues values = new ContentValues();
            values.put("ExtStr2", extStr2);

            String selection = "GUID = ?";
            String[] selectionArguments = { lookGuid };

            String tableName = YMKDatabase.getMutableTableName(db, "LookInfo");

            int rowsAffected = !(db instanceof SQLiteDatabase)
                    ? db.update(tableName, values, selection, selectionArguments)
                    : SQLiteInstrumentation.update(db, tableName, values, selection, selectionArguments);
            return (rowsAffected == 1);
        }
        catch (Throwable e)
        {
           Log.e(LOG_TAG, e.getMessage(), e);
           return false;
        }
    }

    /**
     * Returns the distinct GUIDs of looks with the given type, ordered by _id ascending, skipping
     * rows whose ExtStr1 is 'true'. There is no catch, so query errors propagate to the caller
     * after the finally block closes the cursor; extraInfoFilterTypes is not read.
     */
    public static List<String> getLookGuidsByType(SQLiteDatabase db, String lookType, String... extraInfoFilterTypes)
    {
        Cursor cursor = null;
        List<String> lookGuids;
        try
        {
            lookGuids = new ArrayList<>();

            String[] columns = { "GUID" };
            // String.valueOf turns a null lookType into the text "null", which is then bound as
            // that literal string.
            String[] selectionArgs = { String.valueOf(lookType) };
            String table = "LookInfo";
            String orderBy = "_id ASC";
            String limit = null;
            String groupBy = null;
            boolean isDistinct = true;
            // In SQL, NULL != 'true' evaluates to NULL rather than true, so rows whose ExtStr1 is
            // NULL are excluded along with rows holding 'true'.
            String selection = "ExtStr1!='true'" +
                               " AND " +
                               "LookType=?";

            cursor = !(db instanceof SQLiteDatabase)
                    ? db.query(isDistinct, table, columns, selection, selectionArgs, groupBy, null, orderBy, limit)
                    : SQLiteInstrumentation.query(db, isDistinct, table, columns, selection, selectionArgs, groupBy, null, orderBy, limit);

            // An empty list is returned rather than null when the cursor fails the validity check.
            if(!DBUtility.isValid(cursor))
                return lookGuids;

            int guidCol = cursor.getColumnIndex("GUID");
            // The loop reads the current row before advancing, so it depends on the cursor already
            // sitting on a row once isValid has passed.
            do {
                String guid = cursor.getString(guidCol);
                lookGuids.add(guid);
            } while(cursor.moveToNext());
        }
        finally
        {
            IO.closeNoThrow(cursor);
        }

        return lookGuids;
    }

    /**
     * Loads the first row matching the GUID into a LookInfo through its Builder, or returns null
     * when nothing matches or any read fails.
     */
    public static LookInfo getLook(SQLiteDatabase db, String lookGuid)
    {
        Cursor cursor = null;

        try
        {
            LookInfo lookInfo;
            String[] columns = Contract.LookInfo.getAllColumns();
            String selection = "GUID=?";
            String[] selectionArguments = {lookGuid};

            cursor = !(db instanceof SQLiteDatabase)
                    ? db.query("LookInfo",
                                        columns,
                                        selection,
                                        selectionArguments,
                                        null,
                                        null,
                                        null,
                                        null)
                    : SQLiteInstrumentation.query(db,
                                        "LookInfo",
                                        columns,
                                        selection,
                                        selectionArguments,
                                        null,
                                        null,
                                        null,
                                        null);

            if (!DBUtility.isValid(cursor))
                return null;

            int guidIndex    = cursor.getColumnIndex("GUID");
            int versionIndex = cursor.getColumnIndex("Version");
            int nameIndex    = cursor.getColumnIndex("Name");
            int descIndex    = cursor.getColumnIndex("Description");
            int thumbnailIndex = cursor.getColumnIndex("ThumbImage");
            int previewImgIndex = cursor.getColumnIndex("PreviewImage");
            int sourceIndex  = cursor.getColumnIndex("Source");
            // Each index is looked up by name, so column order in Contract.LookInfo.getAllColumns
            // does not matter.
            int ModeIndex  = cursor.getColumnIndex("SupportMode");
            int isNewIndex = cursor.getColumnIndex("IsNew");
            int extStr2Index = cursor.getColumnIndex("ExtStr2");
            int infoIndex    = cursor.getColumnIndex("ExtraData");
            int extStr3Index = cursor.getColumnIndex("ExtStr3");
            int typeIndex    = cursor.getColumnIndex("LookType");

            String lookId = cursor.getString(guidIndex);
            float version = cursor.getFloat(versionIndex);
            String name = cursor.getString(nameIndex);
            String desc = cursor.getString(descIndex);
            String thumbnail = cursor.getString(thumbnailIndex);
            String previewImg = cursor.getString(previewImgIndex);
            String sourceId = cursor.getString(sourceIndex);
            String mode = cursor.getString(ModeIndex);
            // IsNew is stored as an integer; any positive value reads as true, so 0 and negative
            // values read as false.
            boolean isNew = cursor.getInt(isNewIndex) > 0;
            String extStr2 = cursor.getString(extStr2Index);
            String info = cursor.getString(infoIndex);
            // ExtStr3 holds the same value that updateFilterGuid writes and that
            // getFunStickerLookGuids filters on.
            String funStickerLookType = cursor.getString(extStr3Index);
            String type = cursor.getString(typeIndex);

            lookInfo = new LookInfo.Builder(lookId)
                    .version(version)
                    .name(name)
                    .description(desc)
                    .thumbImage(thumbnail)
                    .previewImage(previewImg)
                    .source(sourceId)
                    .supportMode(mode)
                    .isNew(isNew)
                    .extStr2(extStr2)
                    .extraData(info)
                    .extStr3(funStickerLookType)
                    .lookType(type)
                    .build();

            return lookInfo;

        } catch(Throwable e) {
            Log.e(LOG_TAG, e.getMessage(), e);
            return null;
        } finally {
            IO.closeNoThrow(cursor);
        }
    }

    /**
     * Lists the GUIDs of every look whose ExtStr3 is set and non-empty, for example rows given a
     * value by updateFilterGuid. The returned list is raw, and when there are no rows it is
     * Collections.emptyList, which cannot be modified.
     */
    public static List getFunStickerLookGuids(SQLiteDatabase db)
    {
        Cursor cursor = null;

        try
        {
            List lookGuids;

            String[] columns = { "GUID" };
            // Both conditions are needed: IS NOT NULL drops NULL values and != '' drops empty
            // strings.
            String selection = "ExtStr3 IS NOT NULL AND ExtStr3 != ''";

            cursor = !(db instanceof SQLiteDatabase)
                    ? db.query("LookInfo", columns,
                                        selection, null,
                                        null, null, null, null)
                    : SQLiteInstrumentation.query(db, "LookInfo", columns,
                                        selection, null,
                                        null, null, null, null);

            if (!DBUtility.isValid(cursor))
                return Collections.emptyList();

            lookGuids = new ArrayList<>();

            int guidCol = cursor.getColumnIndex("GUID");
            do
            {
                lookGuids.add(cursor.getString(guidCol));
            } while (cursor.moveToNext());

            return lookGuids;
        }
        catch (Throwable e)
        {
            Log.e(LOG_TAG, "getFunStickerLookIds", e);
            // Unlike getLook, failures here are logged and rethrown as unchecked instead of being
            // turned into an empty result.
            throw Unchecked.of(e);
        }
        finally
        {
            IO.closeNoThrow(cursor);
        }
    }

    /**
     * Writes filterGuid into ExtStr3 of the row with the given GUID and returns true only when
     * exactly one row changed. A null or empty filterGuid removes the row from
     * getFunStickerLookGuids' results; unlike updateExtStr2, errors are rethrown.
     */
    public static boolean updateFilterGuid(SQLiteDatabase db, String lookGuid, String filterGuid)
    {
        try
        {
            ContentValues values = new ContentValues();
            values.put("ExtStr3", filterGuid);

            String selection = "GUID = ?";
            String[] selectionArguments = { lookGuid };

            String tableName = YMKDatabase.getMutableTableName(db, "LookInfo");

            int rowsAffected = !(db instanceof SQLiteDatabase)
                    ? db.update(tableName, values, selection, selectionArguments)
                    : SQLiteInstrumentation.update(db, tableName, values, selection, selectionArguments);
            return (rowsAffected == 1);
        }
        catch (Throwable e)
        {
            Log.e(LOG_TAG, "updateFilterGuid failed", e);
            throw Unchecked.of(e);
        }
    }

    /**
     * Removes the look row and, only when exactly one row was removed, its tag rows as well. With
     * two rows sharing a GUID, rowsAffected is 2, so both rows go but the method returns false and
     * the tags stay. Nothing here catches exceptions.
     */
    public static boolean delete(SQLiteDatabase db, String lookGuid)
    {
        String whereClause = "GUID = ?";
        String[] whereArguments = { lookGuid };

        String tableName = YMKDatabase.getMutableTableName(db, "LookInfo");
        int rowsAffected;
        if (!(db instanceof SQLiteDatabase))
            rowsAffected = db.delete(tableName, whereClause, whereArguments);
        else
            rowsAffected = SQLiteInstrumentation.delete(db, tableName, whereClause, whereArguments);

        if (rowsAffected != 1)
        {
            Log.w(LOG_TAG, "[delete]  delete id: " + lookGuid + ", rowsAffected != 1, rowsAffected: " + rowsAffected);
            return false;
        }

        // The tag GUIDs are fetched first and then deleted one by one, each through its own
        // LookInfoTagDao.delete call.
        for(String tagGuid : LookInfoTagDao.getGuidsByLookGuid(db, lookGuid))
            LookInfoTagDao.delete(db, tagGuid);

        return true;
    }

}
