package com.renvivel.perfectlib.hc;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.hc.database.ymk.DatabaseOpenHelper;

/**
 * The makeup database: the union of the built-in and the live (downloaded) databases. Reads see both;
 * writes go to the live tables (getMutableTableName).
 */
public final class YMKDatabase {
    private YMKDatabase() {
    }

    public static SQLiteDatabase getReadableDatabase() {
        return DatabaseOpenHelper.Union.INSTANCE.getReadableDatabase();
    }

    public static SQLiteDatabase getWritableDatabase() {
        return DatabaseOpenHelper.Union.INSTANCE.getWritableDatabase();
    }

    /**
     * Opens the database for writing during init, so its tables are created or upgraded before
     * the content updates and the handlers use it.
     */
    public static void initDbAndCleanUp() {
        getWritableDatabase();
    }

    /**
     * The name of the table that writes to db must use.
     */
    public static String getMutableTableName(SQLiteDatabase db, String tableName) {
        return DatabaseOpenHelper.qualifyTableName(db, tableName);
    }
}
