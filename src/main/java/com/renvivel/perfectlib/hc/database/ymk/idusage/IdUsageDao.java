/*
 * Stores per-id usage records (timestamp, type, folder path and folder size in bytes) in the
 * IdUsage SQLite table and reads them back as immutable Row objects. Writes go through
 * YMKDatabase.getMutableTableName inside a transaction that commits only if the statement
 * finishes, while reads query the IdUsage name directly. Every read maps cursor rows through
 * fromCursor, which turns the stored type string back into a Type. Each DAO method calls
 * Threads.assertWorkerThread first, and any failure is logged and rethrown through Unchecked.of.
 */
package com.renvivel.perfectlib.hc.database.ymk.idusage;

import static java.util.Objects.requireNonNull;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

@Instrumented

public final class IdUsageDao {

    private static final String TAG = "IdUsageDao";

    /**
     * Reads the cursor's current position by column name, so column order in the query does not
     * matter. getColumnIndexOrThrow throws if a column is absent, and Type.fromValue throws
     * AssertionError for an unrecognised type string; both reach the caller's catch, where they
     * are logged and rethrown.
     */
    private static Row fromCursor(Cursor cursor) {
        final String id = cursor.getString(cursor.getColumnIndexOrThrow("KeyId"));
        final long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("ValueTimestamp"));
        final String type = cursor.getString(cursor.getColumnIndexOrThrow("ValueType"));
        final String folderPath = cursor.getString(cursor.getColumnIndexOrThrow("ValueFolderPath"));
        final long folderSizeInByte = cursor.getLong(cursor.getColumnIndexOrThrow("ValueFolderSizeInByte"));
        return new Row(id, timestamp, Type.fromValue(type), folderPath, folderSizeInByte);
    }

    public static boolean addOrUpdate(SQLiteDatabase db, Row row) {
        Threads.assertWorkerThread();
        requireNonNull(row, "row can't be null");
        // Begun before the insert so that endTransaction in finally commits only when
        // setTransactionSuccessful was reached, and rolls back on any exception.
        db.beginTransaction();
        try {
            final String name = YMKDatabase.getMutableTableName(db, "IdUsage");
            final ContentValues values = new ContentValues();
            values.put("KeyId", row.id);
            values.put("ValueTimestamp", row.timestamp);
            values.put("ValueType", row.type.value);
            values.put("ValueFolderPath", row.folderPath);
            values.put("ValueFolderSizeInByte", row.folderSizeInByte);
            // CONFLICT_REPLACE makes a row that breaks a uniqueness constraint replace the
            // existing row instead of failing; insertWithOnConflict returns -1 on failure, which
            // becomes a false result.
            final long rowId = SQLiteInstrumentation.insertWithOnConflict(db, name, null,
                    values, SQLiteDatabase.CONFLICT_REPLACE);
            db.setTransactionSuccessful();
            return rowId != -1;
        } catch (Throwable t) {
            Log.e(TAG, "addOrUpdate row=" + row, t);
            throw Unchecked.of(t);
        } finally {
            db.endTransaction();
        }
    }

    public static Optional<Row> getById(SQLiteDatabase db, String id) {
        Threads.assertWorkerThread();
        requireNonNull(db, "db can't be null");
        requireNonNull(id, "id can't be null");
        try {
            final Cursor cursor = SQLiteInstrumentation.query(db, "IdUsage",
                    null, "KeyId=?", new String[]{id}, null, null, null, null);
            try {
                // Only the first matching row is read; an id with no row gives absent.
                return cursor.moveToFirst() ? Optional.of(fromCursor(cursor)) : Optional.absent();
            } finally {
                cursor.close();
            }
        } catch (Throwable t) {
            Log.e(TAG, "get id=" + id, t);
            throw Unchecked.of(t);
        }
    }

    public static List<Row> getByType(SQLiteDatabase db, Type type) {
        Threads.assertWorkerThread();
        requireNonNull(db, "db can't be null");
        requireNonNull(type, "type can't be null");
        try {
            final Cursor cursor = SQLiteInstrumentation.query(db, "IdUsage",
                    null, "ValueType=?", new String[]{type.value}, null, null, null, null);
            try {
                // moveToFirst is false for an empty result, giving an empty list; otherwise the
                // do-while reads the first row before advancing, so no row is skipped.
                if (!cursor.moveToFirst()) {
                    return Collections.emptyList();
                }
                final ImmutableList.Builder<Row> builder = ImmutableList.builder();
                do {
                    builder.add(fromCursor(cursor));
                } while (cursor.moveToNext());
                return builder.build();
            } finally {
                cursor.close();
            }
        } catch (Throwable t) {
            Log.e(TAG, "get type=" + type.name(), t);
            throw Unchecked.of(t);
        }
    }

    /**
     * Get total folder size in bytes.
     */
    public static long getSizeSummation(SQLiteDatabase db) {
        Threads.assertWorkerThread();
        requireNonNull(db, "db can't be null");

        Cursor cursor = null;
        try {
            // Equivalent SQL string:
            // SELECT SUM(ValueFolderSizeInByte) FROM IdUsage
            final String column = "SUM(ValueFolderSizeInByte)";
            // The aggregate expression doubles as the result column name, which is why the same
            // string is used to look up the column index below.
            final String[] columns = {column};
            cursor = SQLiteInstrumentation.query(db, "IdUsage", columns, null, null, null, null, null, null);

            // When DBUtility.isValid rejects the cursor, the sum is reported as 0.
            if (DBUtility.isValid(cursor)) {
                final long size = cursor.getLong(cursor.getColumnIndex(column));
                return size;
            }
            return 0L;
        } catch (Throwable e) {
            Log.e(TAG, "[getSizeSummation] failed.", e);
            throw Unchecked.of(e);
        } finally {
            // Runs on success and failure alike, and is handed a null cursor when the query itself
            // threw.
            IO.closeNoThrow(cursor);
        }
    }

    public static void remove(SQLiteDatabase db, String id) {
        Threads.assertWorkerThread();
        requireNonNull(id, "id can't be null");
        // An id with no row deletes nothing and the transaction still commits.
        db.beginTransaction();
        try {
            SQLiteInstrumentation.delete(db, YMKDatabase.getMutableTableName(db, "IdUsage"),
                    "KeyId=?", new String[]{id});
            db.setTransactionSuccessful();
        } catch (Throwable t) {
            Log.e(TAG, "remove id=" + id, t);
            throw Unchecked.of(t);
        } finally {
            db.endTransaction();
        }
    }

    public static List<Row> sortByTimestamp(SQLiteDatabase db) {
        Threads.assertWorkerThread();
        requireNonNull(db, "db can't be null");
        try {
            // Orders rows oldest timestamp first; rows with equal timestamps come back in no order
            // the query fixes.
            final Cursor cursor = SQLiteInstrumentation.query(db, "IdUsage",
                    null, null, null, null, null, "ValueTimestamp ASC", null);
            try {
                if (!cursor.moveToFirst()) {
                    return Collections.emptyList();
                }
                final ImmutableList.Builder<Row> builder = ImmutableList.builder();
                do {
                    builder.add(fromCursor(cursor));
                } while (cursor.moveToNext());
                return builder.build();
            } finally {
                cursor.close();
            }
        } catch (Throwable t) {
            Log.e(TAG, "sortByTimestamp", t);
            throw Unchecked.of(t);
        }
    }

    public static boolean updateTimestamp(SQLiteDatabase db, String id, long timestamp) {
        Threads.assertWorkerThread();
        requireNonNull(id, "id can't be null");
        db.beginTransaction();
        try {
            final ContentValues contentValues = new ContentValues();
            contentValues.put("ValueTimestamp", timestamp);
            final String whereClause = "KeyId=?";
            final String[] whereArgs = new String[]{id};
            // update returns the number of rows changed, so rowId holds a count; an unknown id
            // gives 0 and a false result.
            final long rowId = SQLiteInstrumentation.update(db, YMKDatabase.getMutableTableName(db, "IdUsage"),
                    contentValues, whereClause, whereArgs);
            db.setTransactionSuccessful();
            return rowId > 0;
        } catch (Throwable t) {
            Log.e(TAG, "updateTimestamp id=" + id + ", timestamp=" + timestamp, t);
            throw Unchecked.of(t);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Each constant maps to the string kept in the ValueType column; addOrUpdate and getByType use
     * value, and fromCursor reads it back through fromValue.
     */
    public enum Type {

        SKU("sku"),

        MAKEUP_LOOK("look"),

        NAIL_LOOK("nail_look"),

        JEWELRY_LOOK("jewelry_look"),

        TUTORIAL("tutorial"),

        ;

        final String value;

        Type(String value) {
            this.value = value;
        }

        /**
         * Matches case-insensitively, so "SKU" and "sku" both give SKU; no match, including a null
         * value, throws AssertionError instead of returning null.
         */
        static Type fromValue(String value) {
            for (Type type : values()) {
                if (type.value.equalsIgnoreCase(value)) {
                    return type;
                }
            }
            throw new AssertionError("Unknown type=" + value);
        }

    }

    /**
     * Immutable snapshot of one table row; id, type and folderPath must be non-null, while
     * timestamp and folderSizeInByte are not checked.
     */
    public static final class Row {
        /**
         * Builds a row with timestamp 0 for callers that have no usage time; addOrUpdate stores
         * that 0 as given.
         */
        public static Row create(String id, Type type, String folderPath, long folderSizeInByte) {
            return new Row(id, type, folderPath, folderSizeInByte);
        }

        final String id;
        final long timestamp;
        final Type type;
        final String folderPath;
        final long folderSizeInByte;

        public Row(String id, long timestamp, Type type, String folderPath, long folderSizeInByte) {
            requireNonNull(id, "id can't be null");
            this.id = id;
            this.timestamp = timestamp;
            requireNonNull(type, "type can't be null");
            this.type = type;
            requireNonNull(folderPath, "folderPath can't be null");
            this.folderPath = folderPath;
            this.folderSizeInByte = folderSizeInByte;
        }

        private Row(String id, Type type, String folderPath, long folderSizeInByte) {
            requireNonNull(id, "id can't be null");
            this.id = id;
            requireNonNull(type, "type can't be null");
            this.type = type;
            requireNonNull(folderPath, "folderPath can't be null");
            this.folderPath = folderPath;
            this.folderSizeInByte = folderSizeInByte;
            this.timestamp = 0;
        }

        public final String getFolderPath() {
            return folderPath;
        }

        public final long getFolderSizeInByte() {
            return folderSizeInByte;
        }

        public final String getId() {
            return id;
        }

        public final Type getType() {
            return type;
        }

        /**
         * Prints the type by its stored value rather than its constant name, matching what the
         * table holds; addOrUpdate's error log uses this text.
         */
        @Override
        public final String toString() {
            return MoreObjects.toStringHelper(Row.class)
                    .add("id", id)
                    .add("timestamp", timestamp)
                    .add("type", type.value)
                    .add("folderPath", folderPath)
                    .add("folderSizeInByte", folderSizeInByte)
                    .toString();
        }
    }

}
