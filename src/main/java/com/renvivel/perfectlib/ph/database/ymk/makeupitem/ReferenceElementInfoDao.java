/*
 * Reads and writes ReferenceElementInfo rows, each an Id plus a ReferencedIds column holding a
 * JSON list of strings that fromCursor decodes back into a list. Inserting replaces an existing
 * row by deleting it first, and mergeWithExisting joins a stored list with a new one without
 * writing anything. Lookups by contained id use a LIKE prefilter followed by an exact list check.
 * Failures are handled in two ways: insert, getById and update log and rethrow unchecked, while
 * exists, deleteByIds and getByContainedReferencedId log and return false or an empty list.
 */
package com.renvivel.perfectlib.ph.database.ymk.makeupitem;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Lists;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.Contract;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.makeupcam.template.TemplatePaths;
import com.renvivel.perfectlib.ph.template.ReferenceElementInfo;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

@Instrumented
public final class ReferenceElementInfoDao {

    /**
     * Decodes only the row the cursor is on, so the caller must have positioned it first.
     */
    private static ReferenceElementInfo fromCursor(Cursor cursor) {
        String id = cursor.getString(cursor.getColumnIndex("Id"));
        String json = cursor.getString(cursor.getColumnIndex("ReferencedIds"));
        List<String> referencedIds = TemplatePaths.jsonStringToStringList(json);
        return new ReferenceElementInfo(id, referencedIds);
    }

    /**
     * Insert the element info to database.
     *
     * @return the inserted element info
     */
    public static ReferenceElementInfo insert(SQLiteDatabase readableDB, ReferenceElementInfo info) {
        // The delete before the insert gives replace semantics for an existing Id. If exists fails
        // it returns false, and the delete is skipped.
        if (exists(readableDB, info.getId())) {
            deleteByIds(readableDB, Collections.singletonList(info.getId()));
        }
        ContentValues values = info.toContentValues();
        try {
            // SQLiteDatabase.insert returns -1 on failure, and this method maps that to null.
            final long id = readableDB.insert(YMKDatabase.getMutableTableName(readableDB, "ReferenceElementInfo"), null, values);
            if (id < 0) {
                Log.w("ReferenceElementInfoDao", "db.insert failed. id: " + id);
                return null;
            }
            return info;
        } catch (Throwable t) {
            Log.e("ReferenceElementInfoDao", "db.insert exception: " + t.getMessage());
            throw Unchecked.of(t);
        }
    }

    /**
     * Returns null when no row matches. Errors are logged and rethrown unchecked.
     */
    public static ReferenceElementInfo getById(SQLiteDatabase readableDB, String id) {
        Cursor cursor = null;
        try {
            String columns[] = Contract.ReferenceElementInfo.getAllColumns();
            String selection = "Id=?";
            String[] selectionArgs = {id};
            cursor = readableDB.query("ReferenceElementInfo", columns, selection, selectionArgs, null, null, null);
            // Only the current row is decoded, so at most one info is returned even if several
            // rows share the Id.
            if (DBUtility.isValid(cursor)) {
                return fromCursor(cursor);
            } else {
                return null;
            }
        } catch (Throwable t) {
            Log.e("ReferenceElementInfoDao", "getByID id: " + id, t);
            throw Unchecked.of(t);
        } finally {
            IO.closeNoThrow(cursor);
        }
    }

    /**
     * Opens its own readable database and only reads. The merged result is returned but not
     * stored, so the caller must write it back. The existing list comes first and duplicates are
     * not removed.
     */
    public static ReferenceElementInfo mergeWithExisting(ReferenceElementInfo info) {
        SQLiteDatabase readableDB = YMKDatabase.getReadableDatabase();
        ReferenceElementInfo existingInfo = getById(readableDB, info.getId());
        if (existingInfo == null) {
            return info;
        } else {
            return new ReferenceElementInfo(info.getId(), Lists.concat(existingInfo.getReferencedIds(), info.getReferencedIds()));
        }
    }

    /**
     * The ids are spliced into an IN clause through DBUtility.joinIdsWithQuote rather than bound
     * as arguments. Insert ignores the boolean result.
     */
    private static boolean deleteByIds(SQLiteDatabase writableDB, List<String> ids) {
        try {
            String sql = "DELETE FROM " + YMKDatabase.getMutableTableName(writableDB, "ReferenceElementInfo")
                    + " WHERE Id IN (" + DBUtility.joinIdsWithQuote(ids) + ")";
            writableDB.execSQL(DBUtility.getSqlCommand(sql));
            return true;
        } catch (Throwable t) {
            Log.e("ReferenceElementInfoDao", "delete ids", t);
            return false;
        }
    }

    public static ReferenceElementInfo update(SQLiteDatabase writableDB, ReferenceElementInfo info) {
        ContentValues values = info.toContentValues();
        try {
            String selection = "Id=?";
            String[] whereValues = {info.getId()};
            // SQLiteDatabase.update returns the number of affected rows, so an Id with no row
            // gives 0 and info is still returned.
            final long id = writableDB.update(YMKDatabase.getMutableTableName(writableDB, "ReferenceElementInfo"),
                    values, selection, whereValues);
            if (id < 0) {
                Log.w("ReferenceElementInfoDao", "db.update failed. id: " + id);
                return null;
            }
            return info;
        } catch (Throwable t) {
            Log.e("ReferenceElementInfoDao", "db.update exception: ", t);
            throw Unchecked.of(t);
        }
    }

    public static List<ReferenceElementInfo> getByContainedReferencedId(SQLiteDatabase readableDB, String referencedId) {
        // A null database gives an empty list rather than an exception.
        if (readableDB == null) {
            return Collections.emptyList();
        }
        Cursor cursor = null;
        try {
            String[] columns = Contract.ReferenceElementInfo.getAllColumns();
            // Substring prefilter on the stored JSON text; each row is then checked for an
            // exact match of referencedId in its list.
            String selection = "ReferencedIds LIKE ?";
            // The raw pattern can over-match. For referencedId "ab", a row storing ["xab"] passes
            // LIKE but is dropped by the contains check.
            String[] selectionArgs = {"%" + referencedId + "%"};
            cursor = readableDB.query("ReferenceElementInfo", columns, selection, selectionArgs, null, null, null, null);
            if (DBUtility.isValid(cursor)) {
                ImmutableList.Builder<ReferenceElementInfo> resultBuilder = ImmutableList.builder();
                // This is a do-while because the first row is read before moveToNext advances.
                do {
                    ReferenceElementInfo info = fromCursor(cursor);
                    if (info.getReferencedIds().contains(referencedId)) {
                        resultBuilder.add(info);
                    }
                } while (cursor.moveToNext());
                return resultBuilder.build();
            } else {
                return Collections.emptyList();
            }
        } catch (Throwable t) {
            Log.e("ReferenceElementInfoDao", "getByContainedReferencedId referencedId=" + referencedId, t);
            // A query or decode failure returns an empty list, which callers cannot tell apart
            // from no matches.
            return Collections.emptyList();
        } finally {
            IO.closeNoThrow(cursor);
        }
    }

    /**
     * Any exception is logged and treated as absent.
     */
    private static boolean exists(SQLiteDatabase readableDB, String id) {
        Cursor cursor = null;
        try {
            cursor = readableDB.query("ReferenceElementInfo", new String[]{"Id"},
                    "Id=?", new String[]{id}, null, null, null, null);
            return DBUtility.isValid(cursor);
        } catch (Throwable t) {
            Log.e("ReferenceElementInfoDao", "exists", t);
            return false;
        } finally {
            IO.closeNoThrow(cursor);
        }
    }
}
