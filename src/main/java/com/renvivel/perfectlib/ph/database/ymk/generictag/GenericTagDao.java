/*
 * Maps GenericTag objects to and from rows of the GenericTag table on top of BaseDao, which is
 * given the table name and column list and relies on makeItem and toContentValues for conversion.
 * One shared instance offers a query by type and group id, a lookup of ids by type and a bulk
 * delete by types; each method uses the database handle passed in by the caller.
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

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class GenericTagDao extends BaseDao<GenericTag> {
    private static final String TAG = "GenericTagDao";

    public static final GenericTagDao instance = new GenericTagDao();

    private GenericTagDao() {
        super(TAG, GenericTag.TABLE_NAME, Contract.GenericTag.ALL_COLUMNS);
    }

    /**
     * Passes the two column names paired by position with their values, so type goes with Type and
     * tagGroupId with TagGroupId, then turns the cursor into GenericTag objects. Failures are
     * logged and rethrown unchecked, and the finally block closes the cursor on both paths.
     */
    public final List<GenericTag> getByTypeAndGroupId(SQLiteDatabase database, String type, String tagGroupId) {
        Objects.requireNonNull(database);
        Objects.requireNonNull(type);
        Objects.requireNonNull(tagGroupId);
        Cursor cursor = null;
        try {
            cursor = getQueryCursor(
                    database,
                    allColumns,
                    new String[]{
                            GenericTag.COLUMN_TYPE,
                            GenericTag.COLUMN_TAG_GROUP_ID
                    },
                    new String[]{
                            type,
                            tagGroupId
                    });

            return makeItems(cursor);
        } catch (Throwable e) {
            Log.e(TAG, "[getByTypeAndGroupId] failed", e);
            throw Unchecked.of(e);
        } finally {
            IO.closeNoThrow(cursor);
        }
    }

    /**
     * Copying into a LinkedHashSet drops repeated ids while keeping the order in which they were
     * first returned, e.g. ids 5, 3, 5 become {5, 3}.
     */
    public final Set<Long> getIdsByType(SQLiteDatabase database, String type) {
        Objects.requireNonNull(database);
        Objects.requireNonNull(type);
        return new LinkedHashSet<>(getLongColumnByTextColumn(database, GenericTag.COLUMN_ID, GenericTag.COLUMN_TYPE, type));
    }

    /**
     * All deletes share one transaction, so a failure on any type rolls back the deletes already
     * made for earlier types; an empty list commits without deleting anything.
     */
    public final void deleteByTypes(SQLiteDatabase database, List<String> types) {
        Objects.requireNonNull(database);
        Objects.requireNonNull(types);
        database.beginTransaction();
        try {
            for (String type : types) {
                deleteByTextColumn(database, GenericTag.COLUMN_TYPE, type);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    protected final GenericTag makeItem(Cursor cursor) {
        String type = getString(cursor, GenericTag.COLUMN_TYPE);
        long id = getLong(cursor, GenericTag.COLUMN_ID);
        String name = getString(cursor, GenericTag.COLUMN_NAME);
        String imgUrl = getString(cursor, GenericTag.COLUMN_IMG_URL);
        long tagGroupId = getLong(cursor, GenericTag.COLUMN_TAG_GROUP_ID);
        return new GenericTag.Builder()
                .setType(type)
                .setId(id)
                .setName(name)
                .setImgUrl(imgUrl)
                .setTagGroupId(tagGroupId)
                .build();
    }

    /**
     * Writes the same five columns that makeItem reads, so a stored tag can be rebuilt from its
     * row.
     */
    @Override
    protected final ContentValues toContentValues(GenericTag item) {
        ContentValues values = new ContentValues();
        values.put(GenericTag.COLUMN_TYPE, item.getType());
        values.put(GenericTag.COLUMN_ID, item.getId());
        values.put(GenericTag.COLUMN_NAME, item.getName());
        values.put(GenericTag.COLUMN_IMG_URL, item.getImgUrl());
        values.put(GenericTag.COLUMN_TAG_GROUP_ID, item.getTagGroupId());
        return values;
    }
}
