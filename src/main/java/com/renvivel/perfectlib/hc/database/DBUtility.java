package com.renvivel.perfectlib.hc.database;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.utility.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * SQL helpers shared by the makeup databases.
 */
public final class DBUtility {
    private DBUtility() {
    }

    /**
     * True when the cursor exists and stands on its first row.
     */
    public static boolean isValid(Cursor cursor) {
        return cursor != null && cursor.moveToFirst();
    }

    /**
     * setTransactionSuccessful is reached only if run() returns normally. endTransaction in the
     * finally block then commits; if run() throws, it rolls back and the exception propagates
     * unchanged.
     */
    public static void runInTransaction(SQLiteDatabase db, Runnable work) {
        db.beginTransaction();
        try {
            work.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Unchecked exceptions from call() are rethrown as they are, and checked ones are wrapped in
     * IllegalStateException because this method declares none. In both cases
     * setTransactionSuccessful is skipped, so the transaction rolls back.
     */
    public static <T> T runInTransaction(SQLiteDatabase db, Callable<T> work) {
        db.beginTransaction();
        try {
            final T result = work.call();
            db.setTransactionSuccessful();
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 'a','b' for the ids a and b, quotes inside an id doubled.
     */
    public static String joinIdsWithQuote(Iterable<?> ids) {
        final StringBuilder sb = new StringBuilder();
        for (Object id : ids) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            // Each id is quoted and its quotes are doubled: the ids 7 and it's give '7','it''s'. A
            // null id becomes 'null', and an empty iterable gives "".
            sb.append('\'').append(String.valueOf(id).replace("'", "''")).append('\'');
        }
        return sb.toString();
    }

    /**
     * " IN ('a','b')", to follow a column name.
     */
    public static String getInClause(Iterable<?> ids) {
        // The result is meant to follow a column name, as in "guid" + getInClause(ids). For an
        // empty list the result is " IN ()".
        return " IN (" + joinIdsWithQuote(ids) + ")";
    }

    public static String getInClause(Object[] ids) {
        return getInClause(java.util.Arrays.asList(ids));
    }

    public static String getSqlCommand(String sql) {
        Log.d("DBUtility", "sql=" + sql);
        return sql;
    }

    public static boolean hasRecord(SQLiteDatabase db, String table, String column, String value) {
        // The value is bound as an argument, but the column name is concatenated into the
        // selection, so it must be a real column name.
        return DatabaseUtils.queryNumEntries(db, table, column + "=?", new String[]{value}) > 0;
    }

    public static long getRecordCount(SQLiteDatabase db, String table) {
        return DatabaseUtils.queryNumEntries(db, table);
    }

    public static List<String> getTableNames(SQLiteDatabase db) {
        final List<String> names = new ArrayList<>();
        // The type is bound as a parameter. Each row's single column is the table's name.
        try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type=?", new String[]{"table"})) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    public static void addColumnIfNotExist(SQLiteDatabase db, String table, String column, String type) {
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + DatabaseUtils.sqlEscapeString(table) + ")", null)) {
            final int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                if (column.equalsIgnoreCase(cursor.getString(nameIndex))) {
                    return;
                }
            }
        }
        // The method reaches this line only if no existing column matched. The table, column and
        // type are pasted into the SQL unescaped.
        db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column + " " + type);
    }
}
