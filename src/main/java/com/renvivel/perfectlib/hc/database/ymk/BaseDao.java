/*
 * Base for table-specific data access objects over SQLite. A subclass supplies its table name, its
 * full column list and two conversions: makeItem reads the current cursor row and toContentValues
 * builds the values to write. In return it inherits reads, inserts, updates and deletes keyed on
 * one text column. The instance methods delegate to static helpers that take the table name as an
 * argument. Writes resolve the table through YMKDatabase.getMutableTableName, while reads query
 * the stored name unchanged. Methods that run a statement, apart from getQueryCursor, assert a
 * worker thread first.
 */
package com.renvivel.perfectlib.hc.database.ymk;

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
import com.google.common.base.Joiner;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import java.sql.SQLDataException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Instrumented
public abstract class BaseDao<T> {
    private final String logTag;
    protected final String tableName;
    /**
     * Projection used by getByTextColumn, so it must contain every column that makeItem reads.
     */
    protected final String[] allColumns;

    /**
     * All three must be non-null. The column array is stored as given, not copied.
     */
    protected BaseDao(String logTag, String tableName, String[] allColumns) {
        this.logTag = requireNonNull(logTag);
        this.tableName = requireNonNull(tableName);
        this.allColumns = requireNonNull(allColumns);
    }

    /**
     * The name quoted for SQL, inner quotes doubled: "a""b" for a"b.
     */
    static String escapeIdentifier(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }

    /**
     * These readers use getColumnIndex, not getColumnIndexOrThrow, so an absent column passes
     * index -1 on to the cursor's getter.
     */
    protected static int getInt(Cursor cursor, String columnName) {
        return cursor.getInt(cursor.getColumnIndex(columnName));
    }

    protected static long getLong(Cursor cursor, String columnName) {
        return cursor.getLong(cursor.getColumnIndex(columnName));
    }

    public static String getString(Cursor cursor, String columnName) {
        return cursor.getString(requireNonNull(cursor).getColumnIndex(requireNonNull(columnName)));
    }

    /**
     * Deletes every row, since the where clause is null, from the table name resolved by
     * getMutableTableName. Failures propagate here without logging.
     */
    public static void deleteAll(SQLiteDatabase db, String tableName) {
        Threads.assertWorkerThread();
        requireNonNull(db);
        SQLiteInstrumentation.delete(db, YMKDatabase.getMutableTableName(db, tableName), null, null);
    }

    /**
     * Queries distinct rows with a prepared selection: each filter column becomes "column=?",
     * joined with AND, and the filter values are bound as its arguments.
     *
     * @param columns       SELECT columns
     * @param filterColumns columns to match, or null for no selection
     * @param filterValues  values bound to the filter columns
     */
    public static Cursor getQueryCursor(SQLiteDatabase db, String tableName, String[] columns, String[] filterColumns, String[] filterValues) {
        requireNonNull(db);
        requireNonNull(tableName);
        requireNonNull(columns);

        // The query is distinct, so duplicate rows collapse, and no grouping, order or limit is
        // applied. For example, filterColumns {"a","b"} with values {"1","2"} gives the selection
        // "a=? AND b=?", bound to 1 and 2, so filterValues needs one entry per filter column.
        return SQLiteInstrumentation.query(db,
                true,
                tableName,
                columns,
                filterColumns == null ? null : FluentIterable.from(filterColumns).transform(column -> column + "=?").join(Joiner.on(" AND ")),
                filterValues,
                null,
                null,
                null,
                null);
    }

    public static void insertOrReplace(final SQLiteDatabase db, String tableName, ContentValues contentValues) {
        Threads.assertWorkerThread();
        requireNonNull(db);
        requireNonNull(tableName);
        requireNonNull(contentValues);

        tableName = YMKDatabase.getMutableTableName(db, tableName);
        // replaceOrThrow returns the new row id, or -1 when nothing was written. A -1 becomes an
        // unchecked SQLDataException; other SQL errors already throw from replaceOrThrow.
        if (SQLiteInstrumentation.replaceOrThrow(db, tableName, null, contentValues) == -1) {
            throw Unchecked.of(new SQLDataException("Can't insert or replace data."));
        }
    }

    /**
     * Deletes the rows whose column equals the given value.
     *
     * @param db              db
     * @param table           table
     * @param strategyColumn  column to match
     * @param conflictContent value to match
     * @return number of deleted rows
     */
    public static int deleteByTextColumn(SQLiteDatabase db, String table, String strategyColumn, String conflictContent) {
        Threads.assertWorkerThread();
        requireNonNull(db);
        requireNonNull(table);
        requireNonNull(strategyColumn);
        requireNonNull(conflictContent);

        // Returns how many rows were deleted. The value is bound as an argument, while the column
        // name is concatenated into the clause unquoted.
        return SQLiteInstrumentation.delete(db, YMKDatabase.getMutableTableName(db, table), strategyColumn + "=?", new String[]{conflictContent});
    }

    public final void deleteAll(SQLiteDatabase db) {
        Threads.assertWorkerThread();
        requireNonNull(db);
        // Failures are logged under this DAO's tag and rethrown through Unchecked.of, so callers
        // still see them.
        try {
            deleteAll(db, tableName);
        } catch (Throwable e) {
            Log.e(logTag, "[deleteAll] failed", e);
            throw Unchecked.of(e);
        }
    }

    protected final void deleteByTextColumn(SQLiteDatabase db, String strategyColumn, String conflictContent) {
        Threads.assertWorkerThread();
        requireNonNull(db);
        requireNonNull(strategyColumn);
        requireNonNull(conflictContent);
        try {
            final int count = deleteByTextColumn(db, tableName, strategyColumn, conflictContent);
            // A count of 0, meaning no row matched, is only logged and is not treated as an error.
            Log.d(logTag, "[deleteByTextColumn]" + " column=" + strategyColumn + ", value=" + conflictContent + ", count=" + count);
        } catch (Throwable e) {
            Log.e(logTag, "[deleteByTextColumn] failed", e);
            throw Unchecked.of(e);
        }
    }

    protected Cursor getQueryCursor(SQLiteDatabase db, String[] columns, String[] filterColumns, String[] filterValues) {
        requireNonNull(db);
        requireNonNull(columns);
        // Passes the stored table name unchanged, unlike the write helpers.
        return getQueryCursor(db, tableName, columns, filterColumns, filterValues);
    }

    /**
     * Returns every row whose column equals value, built by makeItems, or an empty list; either
     * way the list is unmodifiable. The finally block closes the cursor even when makeItem throws.
     */
    protected final List getByTextColumn(SQLiteDatabase db, String column, String value) {
        Threads.assertWorkerThread();
        requireNonNull(db);
        requireNonNull(column);
        requireNonNull(value);

        Cursor cursor = null;
        try {
            cursor = queryByColumnValue(db, allColumns, column, value);
            return makeItems(cursor);
        } catch (Throwable e) {
            Log.e(logTag, "[getByTextColumn] failed", e);
            throw Unchecked.of(e);
        } finally {
            IO.closeNoThrow(cursor);
        }
    }

    /**
     * Unlike getByTextColumn, the condition may be null, and then the column is read from all
     * rows. Because the query is distinct over a single column, stored values 5, 5 and 7 give [5,
     * 7] in SQLite's order.
     */
    protected final List getLongColumnByTextColumn(SQLiteDatabase db, String longColumn, String conditionColumn, String conditionValue) {
        Threads.assertWorkerThread();
        requireNonNull(db);
        requireNonNull(longColumn);

        Cursor cursor = null;
        try {
            cursor = queryByColumnValue(db, new String[]{longColumn}, conditionColumn, conditionValue);
            if (!DBUtility.isValid(cursor)) {
                return Collections.emptyList();
            }
            List<Long> result = new ArrayList<>();
            do {
                result.add(cursor.getLong(cursor.getColumnIndex(longColumn)));
            } while (cursor.moveToNext());
            return result;
        } catch (Throwable e) {
            Log.e(logTag, "[getTextColumnByTextColumn] failed", e);
            throw Unchecked.of(e);
        } finally {
            IO.closeNoThrow(cursor);
        }
    }

    /**
     * The allColumns parameter shadows the field and is the projection actually used. A null
     * column drops the where clause, and a null value drops the argument array.
     */
    private Cursor queryByColumnValue(SQLiteDatabase db, String[] allColumns, String column, String value) {
        return SQLiteInstrumentation.query(db,
                true,
                tableName,
                allColumns,
                column != null ? column + "=?" : null,
                value != null ? new String[]{value} : null,
                null,
                null,
                null,
                null);
    }

    /**
     * Works like getLongColumnByTextColumn for a text column: distinct strings, from all rows when
     * conditionColumn is null.
     */
    protected final List getTextColumnByTextColumn(SQLiteDatabase db, String textColumn, String conditionColumn, String conditionValue) {
        Threads.assertWorkerThread();
        requireNonNull(db);
        requireNonNull(textColumn);
        Cursor cursor = null;
        try {
            cursor = queryByColumnValue(db, new String[]{textColumn}, conditionColumn, conditionValue);
            if (!DBUtility.isValid(cursor)) {
                return Collections.emptyList();
            }
            List<String> result = new ArrayList<>();
            do {
                result.add(cursor.getString(cursor.getColumnIndex(textColumn)));
            } while (cursor.moveToNext());
            return result;
        } catch (Throwable e) {
            Log.e(logTag, "[getTextColumnByTextColumn] failed", e);
            throw Unchecked.of(e);
        } finally {
            IO.closeNoThrow(cursor);
        }
    }

    /**
     * Changes only the columns present in contentValues, in rows where strategyColumn equals
     * conflictContent. The table is resolved as in the other writes, and a count of 0 is logged,
     * not thrown.
     */
    protected void updateByTextColumn(SQLiteDatabase db, ContentValues contentValues, String strategyColumn, String conflictContent) {
        Threads.assertWorkerThread();
        requireNonNull(db);
        requireNonNull(strategyColumn);
        requireNonNull(conflictContent);
        try {
            final int count = SQLiteInstrumentation.update(db, YMKDatabase.getMutableTableName(db, tableName), contentValues, strategyColumn + "=?", new String[]{conflictContent});
            Log.d(logTag, "[updateByTextColumn]" + " column=" + strategyColumn + ", value=" + conflictContent + ", count=" + count);
        } catch (Throwable e) {
            Log.e(logTag, "[updateByTextColumn] failed", e);
            throw Unchecked.of(e);
        }
    }

    /**
     * Inserts or replaces each item of the list in one transaction.
     *
     * @param db   db
     * @param item items to insert or replace
     * @see #insertOrReplace(SQLiteDatabase, Object)
     */
    public final void insertOrReplace(SQLiteDatabase db, List item) {
        // Calls the single-item overload for each element, and setTransactionSuccessful is reached
        // only if none of them throws. endTransaction in the finally block then commits, or rolls
        // back every earlier item when one fails.
        Threads.assertWorkerThread();
        requireNonNull(db);
        requireNonNull(item);
        db.beginTransaction();
        try {
            for (Object anItem : item) {
                insertOrReplace(db, anItem);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public final void insertOrReplace(SQLiteDatabase db, Object item) {
        Threads.assertWorkerThread();
        requireNonNull(db);
        requireNonNull(item);
        try {
            // The cast to T is unchecked under erasure. An item of the wrong class fails once the
            // subclass's toContentValues receives it, which is inside the try, so it is logged and
            // rethrown like any other failure.
            insertOrReplace(db, tableName, toContentValues((T) item));
        } catch (Throwable e) {
            Log.e(logTag, "[insertOrReplace] failed", e);
            throw Unchecked.of(e);
        }
    }

    /**
     * Reads the row at the cursor's current position. It must not move the cursor, because
     * makeItems advances it afterwards.
     */
    protected abstract T makeItem(Cursor cursor);

    /**
     * Does not close the cursor, which stays with the caller. It reads the current row before each
     * moveToNext, so it relies on the cursor sitting on its first row once DBUtility.isValid
     * accepts it. The list it returns is unmodifiable.
     */
    protected final List<T> makeItems(Cursor cursor) {
        if (!DBUtility.isValid(cursor)) {
            return Collections.emptyList();
        }
        final ImmutableList.Builder<T> items = ImmutableList.builder();
        do {
            items.add(makeItem(cursor));
        } while (cursor.moveToNext());
        return items.build();
    }

    /**
     * Values for one row as insertOrReplace writes them. Under replace semantics, a row that
     * conflicts on a unique key is deleted and the new one inserted.
     */
    protected abstract ContentValues toContentValues(T item);
}
