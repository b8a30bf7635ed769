/*
 * Reads and writes GenericTagGroup rows through BaseDao using one shared instance, converting each
 * cursor row with makeItem and each group with toContentValues; callers supply the database for
 * every call.
 */
package com.renvivel.perfectlib.ph.database.ymk.generictag;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.hc.database.Contract;
import com.renvivel.perfectlib.hc.database.ymk.BaseDao;

import java.util.List;
import java.util.Objects;

public final class GenericTagGroupDao extends BaseDao<GenericTagGroup> {
    private static final String TAG = "GenericTagGroupDao";

    public static final GenericTagGroupDao instance = new GenericTagGroupDao();

    private GenericTagGroupDao() {
        super(TAG, GenericTagGroup.TABLE_NAME, Contract.GenericTagGroup.ALL_COLUMNS);
    }

    /**
     * Delegates to BaseDao's getByTextColumn with the Type column and the given type.
     */
    public final List<GenericTagGroup> getByType(SQLiteDatabase database, String type) {
        Objects.requireNonNull(database);
        Objects.requireNonNull(type);
        return getByTextColumn(database, GenericTagGroup.COLUMN_TYPE, type);
    }

    /**
     * Runs every per-type delete in one transaction, so either all listed types are removed or, if
     * one delete throws, none are.
     */
    public final void deleteByTypes(SQLiteDatabase database, List<String> types) {
        Objects.requireNonNull(database);
        Objects.requireNonNull(types);
        database.beginTransaction();
        try {
            for (String type : types) {
                deleteByTextColumn(database, GenericTagGroup.COLUMN_TYPE, type);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    protected final GenericTagGroup makeItem(Cursor cursor) {
        String type = getString(cursor, GenericTagGroup.COLUMN_TYPE);
        long id = getLong(cursor, GenericTagGroup.COLUMN_ID);
        String name = getString(cursor, GenericTagGroup.COLUMN_NAME);
        // IsFreeTag is stored as an integer; any nonzero value reads as true, matching the 1 or 0
        // written in toContentValues.
        boolean isFreeTag = getInt(cursor, GenericTagGroup.COLUMN_IS_FREE_TAG) != 0;
        return new GenericTagGroup.Builder()
                .setType(type)
                .setId(id)
                .setName(name)
                .setFreeTag(isFreeTag)
                .build();
    }

    @Override
    protected final ContentValues toContentValues(GenericTagGroup item) {
        ContentValues values = new ContentValues();
        values.put(GenericTagGroup.COLUMN_TYPE, item.getType());
        values.put(GenericTagGroup.COLUMN_ID, item.getId());
        values.put(GenericTagGroup.COLUMN_NAME, item.getName());
        values.put(GenericTagGroup.COLUMN_IS_FREE_TAG, item.isFreeTag() ? 1 : 0);
        return values;
    }
}
