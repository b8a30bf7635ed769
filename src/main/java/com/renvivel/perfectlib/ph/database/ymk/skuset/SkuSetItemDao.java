/*
 * Stores SkuSetItem rows, loads them for one SKU set and deletes them by set id. Inserts and
 * deletes use the table name that YMKDatabase.getMutableTableName gives for the db, while the
 * query reads the literal SkuSetItem table. Reads rebuild each row through SkuSetItemBuilder and
 * keep the metadata as raw text. Insert and query errors are logged and rethrown unchecked.
 */
package com.renvivel.perfectlib.ph.database.ymk.skuset;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

@Instrumented
public final class SkuSetItemDao {

    private static final String TAG = "SkuSetItemDao";

    /**
     * Uses plain insert, not replace, so a row that breaks a unique constraint is never
     * overwritten; Android's insert then returns -1 and this method returns null. On success the
     * same object is returned.
     */
    @Nullable
    public static SkuSetItem insert(@NonNull final SQLiteDatabase db, @NonNull final SkuSetItem skuSetItem) {
        final ContentValues values = skuSetItem.toContentValues();
        long id;
        try {
            final String table = YMKDatabase.getMutableTableName(db, "SkuSetItem");
            if (!(db instanceof SQLiteDatabase)) {
                id = db.insert(table, null, values);
            } else {
                id = SQLiteInstrumentation.insert(db, table, null, values);
            }
            if (id < 0) {
                Log.w(TAG, "db.insert failed. id: " + id);
                return null;
            }
            return skuSetItem;

        } catch (final Throwable e) {
            Log.e(TAG, "[insert]", e);
            throw Unchecked.of(e);
        }
    }

    /**
     * Binds the set id as an argument and returns every matching item in SQLite's order. No match
     * gives an immutable empty list, so callers should treat the result as read-only.
     */
    @NonNull
    public static Collection<SkuSetItem> getBySkuSetId(@NonNull final SQLiteDatabase db, @NonNull final String skuSetId) {
        final String whereSelection = "SkuSetId=?";
        final String[] whereSelectionArgs = new String[]{skuSetId};
        final List<SkuSetItem> skuSetItems = querySkuSetItems(db, whereSelection, whereSelectionArgs, null);
        return skuSetItems;
    }

    /**
     * Forwards both selection and selectionArgs to a query over every Contract.SkuSetItem column,
     * run without grouping, ordering or limit.
     */
    @NonNull
    private static List<SkuSetItem> querySkuSetItems(@NonNull final SQLiteDatabase db,
                                                     @Nullable final String selection,
                                                     @Nullable final String[] selectionArgs,
                                                     @Nullable final String orderBy) {
        Cursor cursor = null;
        try {
            final String[] columns = Contract.SkuSetItem.getAllColumns();
            final String table = "SkuSetItem";
            final String groupBy = null;
            final String having = null;
            if (!(db instanceof SQLiteDatabase)) {

                cursor = db.query(
                        table,
                        columns,
                        selection,
                        selectionArgs,
                        groupBy,
                        having,
                        null,
                        null);
            } else {

                cursor = SQLiteInstrumentation.query(
                        db,
                        table,
                        columns,
                        selection,
                        selectionArgs,
                        groupBy,
                        having,
                        null,
                        null);
            }

            // The loop reads before it calls moveToNext, so it relies on isValid having placed the
            // cursor on the first row; an invalid cursor falls through to the empty list.
            if (DBUtility.isValid(cursor)) {
                final List<SkuSetItem> skuSetItems = new ArrayList<>();
                do {
                    final int columnIndexSkuSetId = cursor.getColumnIndex("SkuSetId");
                    final int columnIndexSkuGuid = cursor.getColumnIndex("SkuGuid");
                    final int columnIndexItemGuid = cursor.getColumnIndex("ItemGuid");
                    final int columnIndexMetadata = cursor.getColumnIndex("Metadata");

                    final String skuSetId = cursor.getString(columnIndexSkuSetId);
                    final String skuGuid = cursor.getString(columnIndexSkuGuid);
                    final String itemGuid = cursor.getString(columnIndexItemGuid);
                    final String metadata = cursor.getString(columnIndexMetadata);

                    // Each row becomes a new item with no de-duplication, so identical rows appear
                    // more than once in the result.
                    skuSetItems.add(new SkuSetItem.SkuSetItemBuilder(skuSetId)
                            .setSkuGuid(skuGuid)
                            .setItemGuid(itemGuid)
                            .setMetadata(metadata)
                            .build());
                } while (cursor.moveToNext());
                return skuSetItems;
            }

        } catch (final Throwable e) {
            Log.e(TAG, "[getSkuSetItems]", e);
            throw Unchecked.of(e);
        } finally {
            // Closes the cursor on every exit, including the return from inside the loop and the
            // rethrow.
            IO.closeNoThrow(cursor);
        }

        return Collections.emptyList();
    }

    /**
     * Removes every item of the set in one statement. Exceptions are not caught here, so they
     * reach the caller without being logged.
     */
    public static boolean deleteBySkuSetId(@NonNull final SQLiteDatabase db, @NonNull final String skuSetId) {
        final String whereClause = "SkuSetId = ?";
        final String[] whereArgs = new String[]{skuSetId};

        final String table = YMKDatabase.getMutableTableName(db, "SkuSetItem");
        final int rowsAffected;
        if (!(db instanceof SQLiteDatabase)) {
            rowsAffected = db.delete(table, whereClause, whereArgs);
        } else {
            rowsAffected = SQLiteInstrumentation.delete(db, table, whereClause, whereArgs);
        }
        // Logged for every call; any number of deleted rows counts as success.
        Log.d(TAG, "[delete] delete id: " + skuSetId + ", rowsAffected != 1, rowsAffected: " + rowsAffected);
        return true;
    }
}
