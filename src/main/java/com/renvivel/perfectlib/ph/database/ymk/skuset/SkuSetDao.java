/*
 * Reads, writes and deletes rows of the SkuSet table, turning cursor rows back into SkuSet objects
 * through the builder. Writes and deletes use the table name that YMKDatabase.getMutableTableName
 * gives for the db, while reads query the literal SkuSet table. Each database call has a plain
 * branch and a branch routed through New Relic's SQLiteInstrumentation, and the instrumented
 * branch is the one taken for any non-null db. Query failures are logged and rethrown as unchecked
 * exceptions, and query results come back as immutable empty collections rather than null when
 * nothing matches.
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
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.Contract;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public final class SkuSetDao {

    private static final String TAG = "SkuSetDao";

    /**
     * Replaces a row that conflicts on a unique constraint, or inserts a new one. It returns the
     * given object unchanged on success and null when SQLite reports a negative row id. Any
     * exception is logged and rethrown unchecked, so a caller sees the object, null, or a throw.
     */
    @Nullable
    public static SkuSet insertOrReplace(@NonNull final SQLiteDatabase db, @NonNull final SkuSet skuSet) {
        final ContentValues values = skuSet.toContentValues();
        long id;
        try {
            // The write target is resolved from YMKDatabase for this db, not taken as the literal
            // table name.
            final String table = YMKDatabase.getMutableTableName(db, "SkuSet");
            if (!(db instanceof SQLiteDatabase)) {
                id = db.replace(table, null, values);
            } else {
                id = SQLiteInstrumentation.replace(db, table, null, values);
            }
            // replace reports failure as -1 instead of throwing, so this check is the only sign of
            // a failed write.
            if (id < 0) {
                Log.w(TAG, "db.insert failed. id: " + id);
                return null;
            }
            return skuSet;
        } catch (final Throwable e) {
            Log.e(TAG, "[insertOrReplace]", e);
            throw Unchecked.of(e);
        }
    }

    /**
     * Sends a one-element list to the list query; when several rows match, the first in cursor
     * order is returned, and no match gives absent.
     */
    @NonNull
    public static Optional<SkuSet> getBySkuSetId(@NonNull final SQLiteDatabase db, @NonNull final String id) {
        final List<SkuSet> skuSets = getBySkuSetIds(db, Collections.singletonList(id));
        if (MoreCollections.isEmpty(skuSets))
            return Optional.absent();
        return Optional.of(skuSets.get(0));
    }

    /**
     * Runs one query over every Contract.SkuSet column and builds one SkuSet per row. Callers pass
     * a complete selection string, because the query runs with null arguments, ordering and limit,
     * so rows come back in whatever order SQLite returns them.
     */
    @NonNull
    private static List<SkuSet> querySkuSets(@NonNull final SQLiteDatabase db,
                                             @Nullable final String selection,
                                             @Nullable final String[] selectionArgs,
                                             @Nullable final String orderBy) {
        Cursor cursor = null;
        try {
            final String[] columns = Contract.SkuSet.getAllColumns();
            final String table = "SkuSet";
            final String groupBy = null;
            final String having = null;
            if (!(db instanceof SQLiteDatabase)) {

                cursor = db.query(
                        table,
                        columns,
                        selection,
                        null,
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
                        null,
                        groupBy,
                        having,
                        null,
                        null);
            }

            // The do-while reads the current row before it advances, so it depends on isValid
            // having left the cursor on a first row; otherwise control falls through to the empty
            // list at the end.
            if (DBUtility.isValid(cursor)) {
                final List<SkuSet> skuSets = new ArrayList<>();
                do {
                    // Indices are found by column name, so the column order from getAllColumns
                    // does not matter.
                    final int columnIndexSkuSetId = cursor.getColumnIndex("SkuSetID");
                    final int columnIndexVendor = cursor.getColumnIndex("Vendor");
                    final int columnIndexType = cursor.getColumnIndex("Type");
                    final int columnIndexCustomerId = cursor.getColumnIndex("CustomerId");
                    final int columnIndexLastModified = cursor.getColumnIndex("LastModified");
                    final int columnIndexMakeupVersion = cursor.getColumnIndex("MakeupVersion");
                    final int columnIndexMetadata = cursor.getColumnIndex("Metadata");
                    final int columnIndexIsDeleted = cursor.getColumnIndex("IsDeleted");

                    final String skuSetId = cursor.getString(columnIndexSkuSetId);
                    final String type = cursor.getString(columnIndexType);
                    final String vendor = cursor.getString(columnIndexVendor);
                    final String customerId = cursor.getString(columnIndexCustomerId);
                    final long lastModified = cursor.getLong(columnIndexLastModified);
                    final String makeupVersion = cursor.getString(columnIndexMakeupVersion);
                    final String metadata = cursor.getString(columnIndexMetadata);
                    // Any positive stored value counts as deleted, matching the 1 or 0 written by
                    // toContentValues.
                    final boolean deleted = cursor.getInt(columnIndexIsDeleted) > 0;

                    // Metadata is parsed from JSON here, so one malformed row aborts the whole
                    // query through the catch below.
                    skuSets.add(new SkuSet.SkuSetBuilder(skuSetId)
                            .setType(type)
                            .setVendor(vendor)
                            .setCustomerId(customerId)
                            .setLastModified(lastModified)
                            .setMakeupVersion(makeupVersion)
                            .setMetadataFromJson(metadata)
                            .setDeleted(deleted)
                            .build());
                } while (cursor.moveToNext());
                return skuSets;
            }

        } catch (final Throwable e) {
            Log.e(TAG, "[getSkuSets]", e);
            throw Unchecked.of(e);
        } finally {
            // The cursor is closed on every path, including the return from inside the loop.
            IO.closeNoThrow(cursor);
        }

        return Collections.emptyList();
    }

    /**
     * Inlines the ids, joined by DBUtility, into the SQL text instead of binding them. The result
     * follows SQLite's row order rather than the order of ids, and an id with no row is simply
     * missing from it.
     */
    @NonNull
    public static List<SkuSet> getBySkuSetIds(@NonNull final SQLiteDatabase db, @NonNull final List<String> ids) {
        final String whereString = "SkuSetID IN (" + DBUtility.joinIdsWithQuote(ids) + ")";
        return querySkuSets(db, whereString, null, null);
    }

    /**
     * Reads only the id, timestamp and deleted flag of every row and keys the result by id. Each
     * value is a partial SkuSet whose type, vendor, customer id, makeup version and metadata stay
     * null. If an id repeated, the last row read would replace the earlier one.
     */
    @NonNull
    public static Map<String, SkuSet> getSkuSetIdToUpdateInfoMap(@NonNull final SQLiteDatabase db) {
        Cursor cursor = null;
        try {
            final String[] columns = {
                    "SkuSetID",
                    "LastModified",
                    "IsDeleted",
            };
            final String table = "SkuSet";
            final String selection = null;
            final String[] selectionArgs = null;
            final String groupBy = null;
            final String having = null;
            final String orderBy = null;
            final String limit = null;
            if (!(db instanceof SQLiteDatabase)) {
                cursor = db.query(
                        table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
            } else {

                cursor = SQLiteInstrumentation.query(
                        db, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
            }
            // An empty table yields the immutable Collections.emptyMap at the end of the method,
            // so callers must not add to the returned map.
            if (DBUtility.isValid(cursor)) {
                final Map<String, SkuSet> skuSetIdToSkuSet = new HashMap<>();
                do {
                    final String skuSetId = cursor.getString(cursor.getColumnIndex("SkuSetID"));
                    final long lastModified = cursor.getLong(cursor.getColumnIndex("LastModified"));
                    final boolean deleted = cursor.getInt(cursor.getColumnIndex("IsDeleted")) > 0;
                    final SkuSet skuSet = new SkuSet.SkuSetBuilder(skuSetId)
                            .setLastModified(lastModified)
                            .setDeleted(deleted)
                            .build();
                    skuSetIdToSkuSet.put(skuSetId, skuSet);
                } while (cursor.moveToNext());

                return skuSetIdToSkuSet;
            }
        } catch (final Throwable e) {
            Log.e(TAG, "[getSkuSetIdToSkuSetUpdateInfoMap]", e);
            throw Unchecked.of(e);
        } finally {
            IO.closeNoThrow(cursor);
        }

        return Collections.emptyMap();
    }

    /**
     * Unlike the other reads here, it binds the type as a ? argument. It returns ids in cursor
     * order, or an immutable empty list when none match.
     */
    @NonNull
    public static List<String> getSkuSetIdsByType(@NonNull final SQLiteDatabase db, @NonNull final String type) {
        Cursor cursor = null;
        try {
            final String[] columns = {
                    "SkuSetID",
            };
            final String table = "SkuSet";
            final String whereSelection = "Type=?";
            final String[] whereSelectionArgs = new String[]{type};
            final String groupBy = null;
            final String having = null;
            final String orderBy = null;
            final String limit = null;
            if (!(db instanceof SQLiteDatabase)) {

                cursor = db.query(
                        table,
                        columns,
                        whereSelection,
                        whereSelectionArgs,
                        groupBy,
                        having,
                        orderBy,
                        limit);
            } else {

                cursor = SQLiteInstrumentation.query(
                        db,
                        table,
                        columns,
                        whereSelection,
                        whereSelectionArgs,
                        groupBy,
                        having,
                        orderBy,
                        limit);
            }

            if (DBUtility.isValid(cursor)) {
                final List<String> skuSetIds = new ArrayList<>();
                do {
                    skuSetIds.add(cursor.getString(cursor.getColumnIndex("SkuSetID")));
                } while (cursor.moveToNext());
                return skuSetIds;
            }
        } catch (final Throwable e) {
            Log.e(TAG, "[getSkuSetIdsByType]", e);
            throw Unchecked.of(e);
        } finally {
            IO.closeNoThrow(cursor);
        }

        return Collections.emptyList();
    }

    /**
     * Reports success only when exactly one row was removed; zero rows (an unknown id) or several
     * rows both log a warning and return false. There is no try block, so database exceptions
     * reach the caller without being logged or wrapped.
     */
    public static boolean deleteById(@NonNull final SQLiteDatabase db, @NonNull final String id) {
        final String whereClause = "SkuSetID = ?";
        final String[] whereArgs = new String[]{id};

        final String table = YMKDatabase.getMutableTableName(db, "SkuSet");
        final int rowsAffected;
        if (!(db instanceof SQLiteDatabase)) {
            rowsAffected = db.delete(table, whereClause, whereArgs);
        } else {
            rowsAffected = SQLiteInstrumentation.delete(db, table, whereClause, whereArgs);
        }
        if (rowsAffected != 1) {
            Log.w(TAG, "[delete] delete id: " + id + ", rowsAffected != 1, rowsAffected: " + rowsAffected);
            return false;
        }
        return true;
    }
}
