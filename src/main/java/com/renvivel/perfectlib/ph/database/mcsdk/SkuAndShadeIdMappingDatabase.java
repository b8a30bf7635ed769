/*
 * Keeps a second, separate SQLite database of IdRow mappings with the same five-column schema,
 * duplicate handling and batched insert as the product mapping store, reached through one lazily
 * created shared instance. Every lookup goes through queryFirst and returns at most one row as an
 * Optional, keyed by skuGuid, skuItemGuid, shadetId, productId, or productId together with
 * shadetId. Read failures are logged and turned into an absent result, while insert may throw
 * after its last retry.
 */
package com.renvivel.perfectlib.ph.database.mcsdk;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.renvivel.common.PfCommons;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.Unchecked;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Stores the mapping between type, sku guid, product id, sku item guid and shade id.
 */
@Instrumented
@SuppressWarnings("ConstantConditions")
public final class SkuAndShadeIdMappingDatabase extends SQLiteOpenHelper {
    private static final String DB_NAME = "Sku_ShadeId_Mapping";
    private static final String TABLE_NAME = "SkuAndShadeIdMapping";

    private static final String COL_TYPE = "type";
    private static final String COL_SKU_GUID = "skuGuid";
    private static final String COL_SKU_ITEM_GUID = "skuItemGuid";
    private static final String COL_PRODUCT_ID = "productId";
    private static final String COL_SHADET_ID = "shadetId";

    private static final String TAG = "SkuAndShadeIdMappingDatabase";

    /**
     * Batch sizes that insert tries in order before a last pass of 125 rows per statement.
     */
    private static final List<Integer> ROW_LIMITS = ImmutableList.of(500, 250);

    /**
     * Inserts the rows in one transaction, with at most rowLimit rows per INSERT statement.
     */
    @SuppressWarnings("CheckReturnValue")
    private static void insertChunked(List<IdRow> idRows, final SQLiteDatabase db, int rowLimit) {
        // A single transaction covers all chunks: a failing chunk undoes the earlier ones, so a
        // retry with a smaller limit never meets half-written data.
        db.beginTransaction();
        try {
            Log.d(TAG, "[tryToInsert] idRows.size()=" + idRows.size() + ", rowLimit=" + rowLimit);
            // E.g. 600 rows at limit 250 become chunks of 250, 250 and 100, each sent as one
            // INSERT statement.
            for (final List<IdRow> partial : Lists.partition(idRows, rowLimit)) {
                Log.d(TAG, "[tryToInsert] partial size=" + partial.size());
                final StringBuilder sql = new StringBuilder("INSERT INTO " + TABLE_NAME + " VALUES ");

                // Joins the chunk's tuples with commas and no trailing comma; the VALUES list
                // names no columns, so the field order in IdRow.appendTo must match the CREATE
                // TABLE order.
                Iterator<IdRow> it = partial.iterator();
                if (it.hasNext()) {
                    IdRow idRow = it.next();
                    while (true) {
                        idRow.appendTo(sql);
                        if (it.hasNext()) {
                            sql.append(",");
                        } else {
                            break;
                        }
                        idRow = it.next();
                    }
                }

                SQLiteInstrumentation.execSQL(db, sql.toString());
            }

            db.setTransactionSuccessful();
            Log.d(TAG, "[tryToInsert] done");
        } catch (Throwable thr) {
            // Rethrows through Unchecked.of after logging; endTransaction in the finally block
            // then rolls back because setTransactionSuccessful was not reached.
            Log.e(TAG, "[tryToInsert] failed. rowLimit=" + rowLimit, thr);
            throw Unchecked.of(thr);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The holder class is initialized once, on the first getInstance call, and that creates the
     * single helper.
     */
    private static final class SingletonHolder {
        static final SkuAndShadeIdMappingDatabase INSTANCE = new SkuAndShadeIdMappingDatabase();
    }

    public static SkuAndShadeIdMappingDatabase getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private SkuAndShadeIdMappingDatabase() {
        super(PfCommons.getApplicationContext(), DB_NAME, null, 1);
    }

    @Override
    public final void onCreate(final SQLiteDatabase db) {
        // UNIQUE over all five columns with ON CONFLICT IGNORE skips, without error, any row
        // identical to a stored one; every column rejects NULL and defaults to the empty string.
        final String sql = "CREATE TABLE " + TABLE_NAME + '(' +
                COL_TYPE + " TEXT NOT NULL DEFAULT ''," +
                COL_SKU_GUID + " TEXT NOT NULL DEFAULT ''," +
                COL_PRODUCT_ID + " TEXT NOT NULL DEFAULT ''," +
                COL_SKU_ITEM_GUID + " TEXT NOT NULL DEFAULT ''," +
                COL_SHADET_ID + " TEXT NOT NULL DEFAULT ''," +
                " UNIQUE (" + COL_TYPE + ',' + COL_SKU_GUID + ',' + COL_PRODUCT_ID + ',' + COL_SKU_ITEM_GUID + ',' + COL_SHADET_ID + ") ON CONFLICT IGNORE);";
        if (db instanceof SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(db, sql);
        } else {
            db.execSQL(sql);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * First row with this skuGuid, or absent when none matches or the query fails; a null skuGuid
     * throws before any query runs.
     */
    public final Optional<IdRow> findBySkuGuid(String skuGuid) {
        Objects.requireNonNull(skuGuid, "skuGuid can't be null");
        return queryFirst(COL_SKU_GUID + "=?", new String[]{skuGuid});
    }

    public final Optional<IdRow> findByProductIdAndShadetId(final String productId,
                                                            final String shadetId) {
        Objects.requireNonNull(productId, "productId can't be null");
        Objects.requireNonNull(shadetId, "shadetId can't be null");
        return queryFirst(COL_PRODUCT_ID + "=? AND " + COL_SHADET_ID + "=?", new String[]{productId, shadetId});
    }

    /**
     * Limits the query to one row with no ORDER BY, so with several matches the row chosen is
     * whichever SQLite yields first, and builds the IdRow inline from the named columns. Any
     * exception, including a missing column reported by getColumnIndexOrThrow, is logged with the
     * selection and its arguments and becomes absent.
     */
    private Optional<IdRow> queryFirst(String selection, String[] selectionArgs) {
        final SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            if (db instanceof SQLiteDatabase) {
                cursor = SQLiteInstrumentation.query(db, TABLE_NAME, null, selection, selectionArgs, null, null, null, "1");
            } else {
                cursor = db.query(TABLE_NAME, null, selection, selectionArgs, null, null, null, "1");
            }
            if (cursor.moveToFirst()) {
                final String type = cursor.getString(cursor.getColumnIndexOrThrow(COL_TYPE));
                final String skuGuid = cursor.getString(cursor.getColumnIndexOrThrow(COL_SKU_GUID));
                final String productId = cursor.getString(cursor.getColumnIndexOrThrow(COL_PRODUCT_ID));
                final String skuItemGuid = cursor.getString(cursor.getColumnIndexOrThrow(COL_SKU_ITEM_GUID));
                final String shadetId = cursor.getString(cursor.getColumnIndexOrThrow(COL_SHADET_ID));

                return Optional.of(new IdRow(type, skuGuid, productId, skuItemGuid, shadetId));
            } else {
                return Optional.absent();
            }
        } catch (Throwable thr) {
            Log.e(TAG, "get selection=" + selection + " selectionArgs=" + Arrays.asList(selectionArgs), thr);
            return Optional.absent();
        } finally {
            // cursor is null when the query threw; a failing close is ignored so it cannot mask
            // the returned value.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Skips writing, with an error log, when MoreCollections.isEmpty reports the list empty.
     * Otherwise tries 500 and then 250 rows per statement, returning on the first pass that
     * commits. If both roll back, the 125-row pass runs outside any catch, so its exception
     * reaches the caller.
     */
    public final void insert(List<IdRow> idRows) {
        if (MoreCollections.isEmpty(idRows)) {
            Log.e(TAG, "[insert] insert value is empty");
            return;
        }

        final SQLiteDatabase db = getWritableDatabase();

        // Try each row limit in turn until an insert succeeds.
        for (int rowLimit : ROW_LIMITS) {
            try {
                insertChunked(idRows, db, rowLimit);
                return;
            } catch (Throwable ignored) {
            }
        }

        // If all limit failed, try to insert in the smallest chunk
        insertChunked(idRows, db, 125);
    }

    public final Optional<IdRow> findBySkuItemGuid(String skuItemGuid) {
        Objects.requireNonNull(skuItemGuid, "skuItemGuid can't be null");
        return queryFirst(COL_SKU_ITEM_GUID + "=?", new String[]{skuItemGuid});
    }

    /**
     * Removes every row in one transaction and reports false if the delete threw, true otherwise.
     */
    public final boolean clear() {
        Log.d(TAG, "clear");
        final SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            SQLiteInstrumentation.delete(db, TABLE_NAME, null, null);
            db.setTransactionSuccessful();
        } catch (Throwable thr) {
            Log.e(TAG, "clear", thr);
            return false;
        } finally {
            db.endTransaction();
        }
        return true;
    }

    public final Optional<IdRow> findByShadetId(final String shadetId) {
        Objects.requireNonNull(shadetId, "shadetId can't be null");
        return queryFirst(COL_SHADET_ID + "=?", new String[]{shadetId});
    }

    public final Optional<IdRow> findByProductId(final String productId) {
        Objects.requireNonNull(productId, "productId can't be null");
        return queryFirst(COL_PRODUCT_ID + "=?", new String[]{productId});
    }
}
