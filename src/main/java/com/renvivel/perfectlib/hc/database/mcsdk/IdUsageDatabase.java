/*
 * Stores, in a one-table SQLite database reached through a single process-wide helper, one row per
 * id holding a timestamp, a usage type, a folder path and that folder's size, and reads back the
 * rows of one type. onCreate builds the table the first time the helper opens the file.
 * queryByType turns each matching row into an IdUsageRecord and maps the stored type text back to
 * a UsageType. No method here writes rows.
 */
package com.renvivel.perfectlib.hc.database.mcsdk;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.renvivel.common.PfCommons;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.utility.Log;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

@Deprecated
@Instrumented
public final class IdUsageDatabase extends SQLiteOpenHelper {
    /**
     * Usage kinds; each is stored in ValueType as its lowercase text value, not as its enum name.
     */
    public enum UsageType {
        SKU("sku"),
        LOOK("look");

        final String value;

        UsageType(String value) {
            this.value = value;
        }

        /**
         * Matches ignoring case, so "SKU" and "sku" both give SKU. A text that matches no constant
         * ends in an AssertionError, never in null.
         */
        static UsageType fromValue(String value) {
            for (UsageType t : values()) {
                if (t.value.equalsIgnoreCase(value)) {
                    return t;
                }
            }
            throw new AssertionError("Unknown type=" + value);
        }
    }

    /**
     * Snapshot of one row. The fields have no setters and are only assigned in the constructor.
     */
    public static final class IdUsageRecord {
        private String id;
        private long timestamp;
        private UsageType type;
        private String folderPath;
        private long folderSizeInByte;

        /**
         * Rejects a null id, type or folder path with a NullPointerException; timestamp and size
         * accept any long.
         */
        IdUsageRecord(String id, long timestamp, UsageType type, String folderPath, long folderSizeInByte) {
            this.id = Objects.requireNonNull(id, "id can't be null");
            this.timestamp = timestamp;
            this.type = Objects.requireNonNull(type, "type can't be null");
            this.folderPath = Objects.requireNonNull(folderPath, "folderPath can't be null");
            this.folderSizeInByte = folderSizeInByte;
        }

        public String getId() {
            return id;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getFolderPath() {
            return folderPath;
        }

        public long getFolderSizeInByte() {
            return folderSizeInByte;
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(IdUsageRecord.class)
                    .add("id", id)
                    .add("timestamp", timestamp)
                    .add("type", type.value)
                    .add("folderPath", folderPath)
                    .add("folderSizeInByte", folderSizeInByte)
                    .toString();
        }
    }

    /**
     * InstanceHolder is initialised, and the helper built, on the first call; JVM class
     * initialisation runs that exactly once.
     */
    public static IdUsageDatabase getInstance() {
        return InstanceHolder.instance;
    }

    private IdUsageDatabase() {
        // Opens the file MCSDK_ID_USAGE_DATABASE under the application context, with the default
        // cursor factory and schema version 1.
        super(PfCommons.getApplicationContext(), "MCSDK_ID_USAGE_DATABASE", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // KeyId is the primary key, so each id has at most one row. The NOT NULL text columns line
        // up with the null checks in IdUsageRecord.
        final String sql = "CREATE TABLE IdUsage"
                + '('
                + "KeyId" + " TEXT PRIMARY KEY NOT NULL DEFAULT ''" + ','
                + "ValueTimestamp" + " INTEGER DEFAULT 0" + ','
                + "ValueType" + " TEXT NOT NULL DEFAULT ''" + ','
                + "ValueFolderPath" + " TEXT NOT NULL DEFAULT ''" + ','
                + "ValueFolderSizeInByte" + " INTEGER DEFAULT 0"
                + ");";
        // Goes through the New Relic wrapper, which runs the statement on db and reports it to the
        // agent.
        SQLiteInstrumentation.execSQL(db, sql);
        SQLiteInstrumentation.execSQL(db, "CREATE INDEX KeyIdIndex ON IdUsage(KeyId)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Schema has a single version.
    }

    /**
     * Must run off the main thread. A null type throws before any query. Every later failure,
     * including a row whose ValueType matches no UsageType, is logged and turns the whole result
     * into an empty list, so rows already read are dropped.
     */
    public final List queryByType(UsageType type) {
        Threads.assertWorkerThread();
        Objects.requireNonNull(type, "type can't be null");
        final SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        try {
            // Selects every column where ValueType equals the type's stored text, passed as a
            // bound argument. Try-with-resources closes the cursor on each path, the early empty
            // return included.
            try (Cursor cursor = SQLiteInstrumentation.query(
                    sqLiteDatabase,
                    "IdUsage",
                    null,
                    "ValueType" + "=?",
                    new String[]{type.value},
                    null,
                    null,
                    null,
                    null)) {
                if (!cursor.moveToFirst()) {
                    return Collections.emptyList();
                }

                final ImmutableList.Builder<IdUsageRecord> builder = ImmutableList.builder();
                do {
                    final String id = cursor.getString(cursor.getColumnIndexOrThrow("KeyId"));
                    final long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("ValueTimestamp"));
                    final String t = cursor.getString(cursor.getColumnIndexOrThrow("ValueType"));
                    final String folderPath = cursor.getString(cursor.getColumnIndexOrThrow("ValueFolderPath"));
                    final long folderSizeInByte = cursor.getLong(cursor.getColumnIndexOrThrow("ValueFolderSizeInByte"));

                    // fromValue can throw here, and that escapes to the outer catch.
                    builder.add(new IdUsageRecord(id, timestamp, UsageType.fromValue(t), folderPath, folderSizeInByte));
                } while (cursor.moveToNext());
                return builder.build();
            }
        } catch (Throwable e) {
            Log.e("IdUsageDatabase", "get type=" + type.name(), e);
            return Collections.emptyList();
        }
    }

    static final class InstanceHolder {
        static final IdUsageDatabase instance = new IdUsageDatabase();
    }
}
