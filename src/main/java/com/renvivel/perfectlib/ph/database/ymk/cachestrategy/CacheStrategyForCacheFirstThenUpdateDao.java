/*
 * Persists rows of the CacheStrategyForCacheFirstThenUpdate table, each holding a guid, an item
 * type, a JSON string and a download state, through static methods on a shared helper database.
 * The writes (addOrUpdate, updateState, deleteByGuid, clear) each open the writable database and
 * run one statement inside their own transaction, which commits only when that statement returns
 * without throwing. The reads (findByGuid, getAll) go through queryRows, which turns each cursor
 * row into an immutable Row. It maps the type label back through ItemType.fromLabel and the stored
 * number back through State. Failures inside the database work are logged and rethrown unchecked,
 * so callers see an exception rather than a false result.
 */
package com.renvivel.perfectlib.ph.database.ymk.cachestrategy;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.hc.database.ymk.DatabaseOpenHelper;
import com.renvivel.perfectlib.hc.database.ymk.idusage.IdUsageDao;
import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

@Instrumented
public final class CacheStrategyForCacheFirstThenUpdateDao {
    /**
     * Writable handle used by every write method; queryRows asks the same helper for a readable
     * one instead.
     */
    public static SQLiteDatabase getDatabase() {
        return DatabaseOpenHelper.Union.INSTANCE.getLiveDBHelper()
                .getWritableDatabase();
    }

    /**
     * A null selection matches every row. Returns an empty list when the cursor has no first row,
     * otherwise an ImmutableList of Row in cursor order; try-with-resources closes the cursor on
     * every path, including the early return.
     */
    private static List queryRows(String selection,
                               String[] selectionArgs) {
        SQLiteDatabase database = DatabaseOpenHelper.Union.INSTANCE.getLiveDBHelper().getReadableDatabase();
        try (Cursor cursor = SQLiteInstrumentation.query(database, "CacheStrategyForCacheFirstThenUpdate",
                null,
                selection,
                selectionArgs,
                null,
                null,
                null,
                null)) {
            if (!cursor.moveToFirst()) {
                return Collections.emptyList();
            }

            ImmutableList.Builder builder = ImmutableList.builder();
            do {
                String guid = cursor.getString(cursor.getColumnIndexOrThrow("Guid"));
                String type = cursor.getString(cursor.getColumnIndexOrThrow("Type"));
                String jsonString = cursor.getString(cursor.getColumnIndexOrThrow("JsonString"));
                // State is stored as its ordinal
                int state = cursor.getInt(cursor.getColumnIndexOrThrow("State"));
                // An unknown Type label raises AssertionError and a number outside State's range
                // raises ArrayIndexOutOfBoundsException; both are caught below, logged and
                // rethrown. Because the ordinal is what is stored, reordering State constants
                // would change what existing rows read back as, e.g. 1 reads as DOWNLOADED only
                // while DOWNLOADED stays second.
                builder.add(new Row(guid, ItemType.fromLabel(type), jsonString, State.copyValues()[state]));
            } while (cursor.moveToNext());
            return builder.build();
        } catch (Throwable e) {
            Log.e("CacheStrategyForCacheFirstThenUpdateDao", "getRows", e);
            throw Unchecked.of(e);
        }
    }


    /**
     * Writes all four columns with CONFLICT_REPLACE, so a row that clashes with an existing one on
     * a unique or primary key replaces it instead of failing. Returns false only when the insert
     * reports -1; exceptions are logged and rethrown, and endTransaction in finally rolls back any
     * write not marked successful.
     */
    public static boolean addOrUpdate(Row row) {
        Objects.requireNonNull(row, "row can't be null");

        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("Guid", row.guid);
            values.put("Type", row.type.label);
            values.put("JsonString", row.jsonString);
            values.put("State", row.state.ordinal());

            long id = SQLiteInstrumentation.insertWithOnConflict(database,
                    "CacheStrategyForCacheFirstThenUpdate",
                    null,
                    values,
                    SQLiteDatabase.CONFLICT_REPLACE);
            database.setTransactionSuccessful();
            return id != -1L;
        } catch (Throwable e) {
            Log.e("CacheStrategyForCacheFirstThenUpdateDao", "addOrUpdate row=" + row, e);
            throw Unchecked.of(e);
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns true whenever the delete completes, even if no row had that guid, because the
     * deleted count is not checked.
     */
    public static boolean deleteByGuid(String guid) {
        Objects.requireNonNull(guid, "guid can't be null");

        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        try {
            SQLiteInstrumentation.delete(database, "CacheStrategyForCacheFirstThenUpdate", "Guid=?", new String[]{guid});
            database.setTransactionSuccessful();
            return true;
        } catch (Throwable e) {
            Log.e("CacheStrategyForCacheFirstThenUpdateDao", "deleteByGuid guid=" + guid, e);
            throw Unchecked.of(e);
        } finally {
            database.endTransaction();
        }
    }


    /**
     * Changes only the State column of rows with this guid and returns true when at least one row
     * was updated, so an unknown guid gives false rather than an exception.
     */
    public static boolean updateState(String guid, State state) {
        Objects.requireNonNull(guid, "guid can't be null");

        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("State", state.ordinal());
            long affectedRow = SQLiteInstrumentation.update(database, "CacheStrategyForCacheFirstThenUpdate", values, "Guid=?", new String[]{guid});
            database.setTransactionSuccessful();
            return affectedRow > 0;
        } catch (Throwable e) {
            Log.e("CacheStrategyForCacheFirstThenUpdateDao", "updateState guid=" + guid + ", state=" + state, e);
            throw Unchecked.of(e);
        } finally {
            database.endTransaction();
        }
    }

    /**
     * When several rows share the guid, the first one the cursor yields is returned; no match
     * gives Optional.absent().
     */
    public static Optional<Row> findByGuid(String guid) {
        List<Row> r = queryRows("Guid=?", new String[]{guid});
        if (!r.isEmpty()) {
            return Optional.of(r.get(0));
        } else {
            return Optional.absent();
        }
    }

    public static List<Row> getAll() {
        return queryRows(null, null);
    }

    public static boolean clear() {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        try {
            SQLiteInstrumentation.delete(database, "CacheStrategyForCacheFirstThenUpdate", null, null);
            database.setTransactionSuccessful();
            return true;
        } catch (Throwable e) {
            Log.e("CacheStrategyForCacheFirstThenUpdateDao", "clear", e);
            throw Unchecked.of(e);
        } finally {
            database.endTransaction();
        }
    }

    public enum ItemType {
        SKU("sku"),
        LOOK("look"),
        SKU_SET("sku_set");


        ItemType(String label) {
            this.label = label;
        }

        public static ItemType[] copyValues() {
            return values().clone();
        }

        /**
         * Matches ignoring case, so a stored "SKU" or "sku" both yield SKU; any other text throws
         * AssertionError.
         */
        static ItemType fromLabel(String value) {
            for (ItemType itemType : copyValues()) {
                if (itemType.label.equalsIgnoreCase(value)) {
                    return itemType;
                }
            }
            throw new AssertionError("Unknown type=" + value);
        }

        final String label;
    }

    /**
     * Persisted by ordinal in the State column, so the position of each constant is part of the
     * stored format.
     */
    public enum State {
        DOWNLOADING,
        DOWNLOADED;

        public static State[] copyValues() {
            return values().clone();
        }
    }

    /**
     * Immutable snapshot of one table row; the constructor rejects a null in any of the four
     * fields with a NullPointerException naming that field.
     */
    public static final class Row {
        public Row(String guid, ItemType type, String jsonString, State state) {
            Objects.requireNonNull(guid, "guid can't be null");
            this.guid = guid;

            Objects.requireNonNull(type, "type can't be null");
            this.type = type;

            Objects.requireNonNull(jsonString, "jsonString can't be null");
            this.jsonString = jsonString;

            Objects.requireNonNull(state, "state can't be null");
            this.state = state;
        }

        public final String guid;
        public final ItemType type;

        public final String jsonString;
        public final State state;

        @Override
        public final String toString() {
            return MoreObjects.toStringHelper(IdUsageDao.Row.class)
                    .add("guid", guid)
                    .add("type", type.label)
                    .add("jsonString", jsonString)
                    .add("state", state)
                    .toString();
        }
    }
}
