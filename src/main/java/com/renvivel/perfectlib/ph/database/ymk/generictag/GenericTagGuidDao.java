/*
 * Stores and loads GenericTagGuid records through BaseDao using one shared instance, with makeItem
 * and toContentValues translating between cursor rows and records. It offers a query filtered on
 * four columns, which returns the matching records as a list, and a bulk delete by type; the
 * caller passes in the database for each call.
 */
package com.renvivel.perfectlib.ph.database.ymk.generictag;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.hc.database.Contract;
import com.renvivel.perfectlib.hc.database.ymk.BaseDao;

import java.util.List;
import java.util.Objects;

public final class GenericTagGuidDao extends BaseDao<GenericTagGuid> {
    private static final String TAG = "GenericTagGuidDao";

    public static final GenericTagGuidDao instance = new GenericTagGuidDao();

    private GenericTagGuidDao() {
        super(TAG, GenericTagGuid.TABLE_NAME, Contract.GenericTagGuid.ALL_COLUMNS);
    }

    /**
     * tagId arrives as text and is3d is turned into "1" or "0", matching the integer
     * toContentValues stores; e.g. is3d true with tagId "42" asks for Is3d 1 and TagId 42. The
     * four names and four values are paired by position, so their order must stay aligned.
     */
    public final List<GenericTagGuid> getByTypeAndId(
            SQLiteDatabase database,
            String type,
            String subType,
            String tagId,
            boolean is3d) {
        Objects.requireNonNull(database);
        Objects.requireNonNull(type);
        Objects.requireNonNull(subType);
        Objects.requireNonNull(tagId);
        Cursor cursor = null;
        try {
            cursor = getQueryCursor(
                    database,
                    allColumns,
                    new String[]{
                            GenericTagGuid.COLUMN_TYPE,
                            GenericTagGuid.COLUMN_SUB_TYPE,
                            GenericTagGuid.COLUMN_TAG_ID,
                            GenericTagGuid.COLUMN_IS_3D
                    },
                    new String[]{
                            type,
                            subType,
                            tagId,
                            is3d ? "1" : "0"
                    });

            return makeItems(cursor);
        } catch (Throwable e) {
            // Failures are logged and rethrown unchecked; the finally block closes the cursor
            // whether or not the query succeeded.
            Log.e(TAG, "[getByTypeAndId] failed", e);
            throw Unchecked.of(e);
        } finally {
            IO.closeNoThrow(cursor);
        }
    }

    /**
     * One transaction spans all types, so a delete that throws rolls back those already done; an
     * empty list deletes nothing.
     */
    public final void deleteByTypes(SQLiteDatabase database, List<String> types) {
        Objects.requireNonNull(database);
        Objects.requireNonNull(types);
        database.beginTransaction();
        try {
            for (String type : types) {
                deleteByTextColumn(database, GenericTagGuid.COLUMN_TYPE, type);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    protected final GenericTagGuid makeItem(Cursor cursor) {
        String type = getString(cursor, GenericTagGuid.COLUMN_TYPE);
        String subType = getString(cursor, GenericTagGuid.COLUMN_SUB_TYPE);
        long tagId = getLong(cursor, GenericTagGuid.COLUMN_TAG_ID);
        // Any nonzero Is3d reads as true.
        boolean is3d = getInt(cursor, GenericTagGuid.COLUMN_IS_3D)!=0;
        String guid = getString(cursor, GenericTagGuid.COLUMN_GUID);
        return GenericTagGuid.newBuilder()
                .setType(type)
                .setSubType(subType)
                .setTagId(tagId)
                .setIs3d(is3d)
                .setGuid(guid)
                .build();
    }

    /**
     * Writes the five columns that makeItem reads, with is3d stored as 1 or 0.
     */
    @Override
    protected final ContentValues toContentValues(GenericTagGuid item) {
        ContentValues values = new ContentValues();
        values.put(GenericTagGuid.COLUMN_TYPE, item.getType());
        values.put(GenericTagGuid.COLUMN_SUB_TYPE, item.getSubType());
        values.put(GenericTagGuid.COLUMN_TAG_ID, item.getTagId());
        values.put(GenericTagGuid.COLUMN_IS_3D, item.is3d()?1:0);
        values.put(GenericTagGuid.COLUMN_GUID, item.getGuid());
        return values;
    }
}
