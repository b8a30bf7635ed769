/*
 * Keeps IdRow mappings in a single-table SQLite database, reached through one lazily created
 * shared instance. Writes go through insert, which splits the rows into multi-row INSERT
 * statements inside one transaction and retries with smaller batches if a whole pass fails. A
 * UNIQUE constraint over all five columns with ON CONFLICT IGNORE drops duplicate rows silently.
 * Reads return either the first matching row as an Optional through queryFirst or all matches as a
 * list, and each read method logs a failure and returns an empty result instead of throwing.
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
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Stores the mapping between type, sku guid, product id, sku item guid and shade id.
 */
@Instrumented
@SuppressWarnings("ConstantConditions")
public final class ProductMappingDatabase extends SQLiteOpenHelper {
    private static final String DB_NAME = "PRODUCT_MAPPING";
    private static final String TABLE_NAME = "ProductMapping";

    private static final String COL_TYPE = "type";
    private static final String COL_SKU_GUID = "skuGuid";
    private static final String COL_SKU_ITEM_GUID = "skuItemGuid";
    private static final String COL_PRODUCT_ID = "productId";
    private static final String COL_SHADET_ID = "shadetId";

    /**
     * Batch sizes that insert tries in order; a final pass of 125 rows per statement follows if
     * both fail.
     */
    private static final List<Integer> ROW_LIMITS = ImmutableList.of(500, 250);
    private static final String TAG = "ProductMappingDatabase";

    /**
     * Inserts the rows in one transaction, with at most rowLimit rows per INSERT statement.
     */
    @SuppressWarnings("CheckReturnValue")
    private static void insertChunked(List<IdRow> idRows, final SQLiteDatabase db, int rowLimit) {
        // One transaction wraps every chunk, so a failure in any chunk also rolls back rows from
        // earlier chunks and a retry starts from an unchanged table.
        db.beginTransaction();
        try {
            Log.d(TAG, "[tryToInsert] idRows.size()=" + idRows.size() + ", rowLimit=" + rowLimit);
            // Lists.partition yields consecutive views of at most rowLimit rows, e.g. 1200 rows
            // with limit 500 give chunks of 500, 500 and 200, hence three INSERT statements; it
            // never yields an empty chunk.
            for (final List<IdRow> partial : Lists.partition(idRows, rowLimit)) {
                Log.d(TAG, "[tryToInsert] partial size=" + partial.size());
                final StringBuilder sql = new StringBuilder("INSERT INTO " + TABLE_NAME + " VALUES ");

                // Writes the tuples separated by commas with none after the last, producing INSERT
                // INTO ProductMapping VALUES (...),(...).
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
            Log.e(TAG, "[tryToInsert] failed. rowLimit=" + rowLimit, thr);
            throw Unchecked.of(thr);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The JVM initializes this holder once, on the first getInstance call, so the database helper
     * is built lazily and only once.
     */
    private static final class SingletonHolder {
        static final ProductMappingDatabase INSTANCE = new ProductMappingDatabase();
    }

    public static ProductMappingDatabase getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ProductMappingDatabase() {
        // Schema version 1 with the default cursor factory, opened on the application context from
        // PfCommons.
        super(PfCommons.getApplicationContext(), DB_NAME, null, 1);
    }

    @Override
    public final void onCreate(final SQLiteDatabase db) {
        // Every column is NOT NULL with an empty-string default, and the table-level UNIQUE over
        // all five columns with ON CONFLICT IGNORE turns inserting an existing row into a no-op
        // rather than an error, so repeated inserts of the same data keep one copy.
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
     * Reads the five columns by name, so their position in the result does not matter;
     * getColumnIndexOrThrow throws if a column is absent, and the calling query method catches
     * that.
     */
    private static IdRow toIdRow(Cursor cursor) {
        final String type = cursor.getString(cursor.getColumnIndexOrThrow(COL_TYPE));
        final String skuGuid = cursor.getString(cursor.getColumnIndexOrThrow(COL_SKU_GUID));
        final String productId = cursor.getString(cursor.getColumnIndexOrThrow(COL_PRODUCT_ID));
        final String skuItemGuid = cursor.getString(cursor.getColumnIndexOrThrow(COL_SKU_ITEM_GUID));
        final String shadetId = cursor.getString(cursor.getColumnIndexOrThrow(COL_SHADET_ID));

        return new IdRow(type, skuGuid, productId, skuItemGuid, shadetId);
    }

    public final Optional<IdRow> findByShadetId(final String shadetId) {
        Objects.requireNonNull(shadetId, "shadetId can't be null");
        return queryFirst(COL_SHADET_ID + "=?", new String[]{shadetId});
    }

    /**
     * Asks for at most one row (limit 1) with no ordering, so when several rows match, the one
     * returned is whichever SQLite yields first. Returns absent both when nothing matches and when
     * the query fails; a failure is only logged.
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
                return Optional.of(toIdRow(cursor));
            } else {
                return Optional.absent();
            }
        } catch (Throwable thr) {
            Log.e(TAG, "get selection=" + selection + " selectionArgs=" + Arrays.asList(selectionArgs), thr);
            return Optional.absent();
        } finally {
            // cursor stays null if the query itself threw; close errors are swallowed so they
            // cannot replace the result.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    public final Optional<IdRow> findBySkuGuidAndSkuItemGuid(String skuGuid, String skuItemGuid) {
        Objects.requireNonNull(skuGuid, "skuGuid can't be null");
        Objects.requireNonNull(skuItemGuid, "skuItemGuid can't be null");
        return queryFirst(COL_SKU_GUID + "=? AND " + COL_SKU_ITEM_GUID + "=?", new String[]{skuGuid, skuItemGuid});
    }

    /**
     * Returns every row whose skuItemGuid is in the list, using one IN query built by queryIn.
     */
    public final List<IdRow> findBySkuItemGuids(List<String> skuItemGuids) {
        return queryIn(COL_SKU_ITEM_GUID, skuItemGuids);
    }

    public final Optional<IdRow> findByProductId(final String productId) {
        Objects.requireNonNull(productId, "productId can't be null");
        return queryFirst(COL_PRODUCT_ID + "=?", new String[]{productId});
    }

    public final Optional<IdRow> findByProductIdAndShadetId(final String productId,
                                                            final String shadetId) {
        Objects.requireNonNull(productId, "productId can't be null");
        Objects.requireNonNull(shadetId, "shadetId can't be null");
        return queryFirst(COL_PRODUCT_ID + "=? AND " + COL_SHADET_ID + "=?", new String[]{productId, shadetId});
    }

    public final List<IdRow> findByProductIds(List<String> productIds) {
        return queryIn(COL_PRODUCT_ID, productIds);
    }

    /**
     * Deletes every row inside a transaction; returns false if the delete threw, true otherwise.
     */
    public final boolean clear() {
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

    /**
     * Returns all rows with the given type as an immutable list, or an empty list when none match
     * or the query fails; a null type throws before any query runs.
     */
    public final List<IdRow> findByType(final String type) {
        Objects.requireNonNull(type, "type can't be null");
        final SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            if (db instanceof SQLiteDatabase) {
                cursor = SQLiteInstrumentation.query(db, TABLE_NAME, null, COL_TYPE
                        + "=?", new String[]{type}, null, null, null, null);
            } else {
                cursor = db.query(TABLE_NAME, null, COL_TYPE + "=?", new String[]{type}, null, null, null, null);
            }

            if (cursor.moveToFirst()) {
                final ImmutableList.Builder<IdRow> result = ImmutableList.builder();
                do {
                    result.add(toIdRow(cursor));
                } while (cursor.moveToNext());

                return result.build();
            }

            return Collections.emptyList();
        } catch (Throwable thr) {
            Log.e(TAG, "get type=" + type, thr);
            return Collections.emptyList();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    public final List<IdRow> findByShadetIds(final List<String> shadetIds) {
        return queryIn(COL_SHADET_ID, shadetIds);
    }

    /**
     * Puts the values into the selection as literal text from DBUtility.joinIdsWithQuote rather
     * than as bound arguments, so the query passes null selectionArgs. Matches come back as an
     * immutable list; no match or any failure gives an empty list, and a failure is logged
     * together with the values.
     */
    private List<IdRow> queryIn(String col, final List<String> vals) {
        Objects.requireNonNull(col, "columnName can't be null");
        Objects.requireNonNull(vals, "ids can't be null");
        final String selection = col + " IN (" + DBUtility.joinIdsWithQuote(vals) + ")";
        final SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            if (db instanceof SQLiteDatabase) {
                cursor = SQLiteInstrumentation.query(db, TABLE_NAME, null, selection, null, null, null, null, null);
            } else {
                cursor = db.query(TABLE_NAME, null, selection, null, null, null, null, null);
            }
            if (cursor.moveToFirst()) {
                final ImmutableList.Builder<IdRow> result = ImmutableList.builder();
                do {
                    result.add(toIdRow(cursor));
                } while (cursor.moveToNext());

                return result.build();
            }

            return Collections.emptyList();
        } catch (Throwable thr) {
            Log.e(TAG, "get " + col + " failed. ids=" + vals, thr);
            return Collections.emptyList();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Returns without writing, logging an error, when MoreCollections.isEmpty reports the list
     * empty. Otherwise tries 500 and then 250 rows per statement, stopping at the first pass that
     * commits; each failed pass has already been rolled back inside insertChunked. The last pass,
     * with 125 rows per statement, is not wrapped in a catch, so its failure reaches the caller.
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
}
