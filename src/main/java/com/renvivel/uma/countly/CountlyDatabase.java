/*
 * Stores analytics events and pending connection request strings in two tables of the SQLite file
 * "countly.sqlite", one text _VALUE per row, ordered by an autoincrement _ID. On first creation
 * the helper builds both tables, copies data from the "COUNTLY_STORE" SharedPreferences into them
 * and clears those preferences. Events are saved as JSON from Version32Upgrade.toJson, read back
 * with fromJson and sorted. Connections are read and removed oldest _ID first. Errors are caught
 * and logged; methods then return an empty list, null, 0, -1 or false instead of throwing.
 */
package com.renvivel.uma.countly;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.renvivel.uma.log.Log2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public final class CountlyDatabase {
    /**
     * Both the row count that triggers a trim and the number of newest _ID values the trim keeps.
     */
    private static final long DEFAULT_SWEEP_LIMIT = 1000;
    private final Context context;
    private final DatabaseHelper dbHelper;

    public CountlyDatabase(Context context) {
        this.context = context;
        this.dbHelper = new DatabaseHelper(context);
        // Keep both tables from growing past the sweep limit
        try {
            // countRows is the first call to getWritableDatabase, so on a fresh install onCreate
            // and its migration run before this check. Because countRows returns 0 on any error, a
            // failed count means no trim.
            if (countRows("CONNECTION_TABLE") > DEFAULT_SWEEP_LIMIT) {
                trimTable("CONNECTION_TABLE", DEFAULT_SWEEP_LIMIT);
            }
            if (countRows("EVENT_TABLE") > DEFAULT_SWEEP_LIMIT) {
                trimTable("EVENT_TABLE", DEFAULT_SWEEP_LIMIT);
            }
        } catch (Throwable error) {
            // Catching Throwable means a failing sweep never stops the constructor from finishing.
            Log2.debug("CountlyDatabase", "[sweep] " + error);
        }
    }

    @Instrumented
    final class DatabaseHelper extends SQLiteOpenHelper {
        /**
         * Refers to the enclosing CountlyDatabase, so onCreate can reach its context and its
         * insert helpers.
         */
        private CountlyDatabase owner;

        public DatabaseHelper(Context context) {
            // The schema version is 1 and onUpgrade is empty, so raising the version here alone
            // would leave existing tables unchanged.
            super(context, "countly.sqlite", null, 1);
            this.owner = CountlyDatabase.this;
        }

        /**
         * Splits the stored string on "===" and parses each piece as JSON. For example
         * "{...}==={...}" gives two pieces. Pieces that are not valid JSON are logged and skipped,
         * and null results from fromJson are dropped. The rest are sorted with Version30Upgrade.
         */
        private List parseEvents(String data) {
            String[] strEvents = data.split("===");
            List<Version32Upgrade> events = new ArrayList<>(strEvents.length);
            for (String strEvent : strEvents) {
                try {
                    Version32Upgrade event = Version32Upgrade.fromJson(new JSONObject(strEvent));
                    if (event != null) {
                        events.add(event);
                    }
                } catch (JSONException e) {
                    Log2.debug("CountlyDatabase", "Cannot parse Event json", e);
                }
            }
            Collections.sort(events, new Version30Upgrade(this));
            return events;
        }

        @Override // android.database.sqlite.SQLiteOpenHelper
        public final void onCreate(SQLiteDatabase db) {
            Log2.info("CountlyDatabase", "creating schema");
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL("CREATE TABLE EVENT_TABLE (_ID INTEGER PRIMARY KEY AUTOINCREMENT, _VALUE TEXT, UNIQUE (_ID))");
            } else {
                SQLiteInstrumentation.execSQL(db, "CREATE TABLE EVENT_TABLE (_ID INTEGER PRIMARY KEY AUTOINCREMENT, _VALUE TEXT, UNIQUE (_ID))");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL("CREATE TABLE CONNECTION_TABLE (_ID INTEGER PRIMARY KEY AUTOINCREMENT, _VALUE TEXT, UNIQUE (_ID))");
            } else {
                SQLiteInstrumentation.execSQL(db, "CREATE TABLE CONNECTION_TABLE (_ID INTEGER PRIMARY KEY AUTOINCREMENT, _VALUE TEXT, UNIQUE (_ID))");
            }
            // The migration rows go to the db passed into onCreate, not through
            // getWritableDatabase, because SQLiteOpenHelper does not allow opening the database
            // again while it is being created. The CREATE TABLE statements above run before this
            // transaction starts, so they are kept even if the transaction is not committed.
            db.beginTransaction();
            SharedPreferences store = null;
            try {
                // Move data from the old SharedPreferences store into the new tables
                try {
                    store = this.owner.context.getSharedPreferences("COUNTLY_STORE", 0);
                    String strEvents = store.getString("EVENTS", "");
                    if (!TextUtils.isEmpty(strEvents)) {
                        List<Version32Upgrade> events = parseEvents(strEvents);
                        // Events are inserted in sorted order, so their _ID order follows the
                        // Version30Upgrade ordering.
                        for (Version32Upgrade event : events) {
                            this.owner.insertEvent(db, event);
                        }
                    }
                    String strConnections = store.getString("CONNECTIONS", "");
                    if (!TextUtils.isEmpty(strConnections)) {
                        String[] connections = strConnections.split("===");
                        for (String strConnection : connections) {
                            // Each piece is stored unchanged; empty pieces, such as those from
                            // consecutive separators, are dropped by insertRecord.
                            this.owner.insertRecord(db, "CONNECTION_TABLE", strConnection);
                        }
                    }
                } catch (Exception e) {
                    // The old store is cleared below whether or not the migration succeeded
                } finally {
                    if (store != null) {
                        // apply() writes the cleared preferences in the background and does not
                        // report failure.
                        store.edit().clear().apply();
                    }
                }
                Log2.info("CountlyDatabase", "Checked old data");
                // The inner catch swallows migration errors, so the rows inserted before a failure
                // are still committed here.
                db.setTransactionSuccessful();
                Log2.info("CountlyDatabase", "creating database success");
            } catch (Exception e2) {
                Log2.error("CountlyDatabase", "Exception: " + e2.getMessage());
            } finally {
                Log2.info("CountlyDatabase", "end transaction");
                db.endTransaction();
            }
        }

        @Override // android.database.sqlite.SQLiteOpenHelper
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Any exception, including failure to open the database, gives 0. Callers therefore cannot
     * tell an empty table from an error.
     */
    private long countRows(String tableName) {
        try {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            return DatabaseUtils.queryNumEntries(db, tableName);
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Reads every _VALUE in ascending _ID order and parses each one into a Version32Upgrade; null
     * results are skipped. An exception on any row ends the loop and skips the sort, so the list
     * then holds only the events parsed so far, in _ID order. An empty table gives an empty list.
     */
    public final List getAllEvents() {
        Cursor cursor = null;
        List events = new ArrayList();
        try {
            try {
                String[] columns = {"_VALUE"};
                SQLiteDatabase db = this.dbHelper.getWritableDatabase();
                if (!(db instanceof SQLiteDatabase)) {
                    cursor = db.query(false, "EVENT_TABLE", columns, null, null, null, null, "_ID ASC", null);
                } else {
                    cursor = SQLiteInstrumentation.query(db, false, "EVENT_TABLE", columns, null, null, null, null, "_ID ASC", null);
                }
                if (cursor == null) {
                    Log2.debug("CountlyDatabase", "[getAllEvent] Failed to query: cursor is null");
                } else if (!cursor.moveToFirst()) {
                    Log2.debug("CountlyDatabase", "[getAllEvent] Failure of cursor.moveToFirst().");
                } else {
                    int index = cursor.getColumnIndex("_VALUE");
                    if (index < 0) {
                        Log2.debug("CountlyDatabase", "[getAllEvent] cursor.getColumnIndex() returned negative number");
                    } else {
                        do {
                            String record = cursor.getString(index);
                            Version32Upgrade event = Version32Upgrade.fromJson(new JSONObject(record));
                            if (event != null) {
                                events.add(event);
                            }
                        } while (cursor.moveToNext());
                        // The final order comes from Version29Upgrade, not from _ID.
                        Collections.sort(events, new Version29Upgrade(CountlyDatabase.this));
                    }
                }
            } catch (Exception e) {
                Log2.debug("CountlyDatabase", "[getAllEvent] Exception: " + e.getMessage());
            }
            return events;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Null events are ignored, and insert failures are only logged.
     */
    public final void addEvent(Version32Upgrade event) {
        try {
            insertEvent(this.dbHelper.getWritableDatabase(), event);
        } catch (Exception e) {
            Log2.debug("CountlyDatabase", "[addEvent] Exception: " + e.getMessage());
        }
    }

    public final void addConnection(String connectionRecord) {
        try {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            insertRecord(db, "CONNECTION_TABLE", connectionRecord);
        } catch (Exception e) {
            Log2.debug("CountlyDatabase", "[addConnection] Exception: " + e.getMessage());
        }
    }

    /**
     * Deletes every row in one statement; a failure is logged and the rows stay.
     */
    public final void removeAllEvents() {
        try {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            if (!(db instanceof SQLiteDatabase)) {
                db.delete("EVENT_TABLE", null, null);
            } else {
                SQLiteInstrumentation.delete(db, "EVENT_TABLE", null, null);
            }
        } catch (Exception e) {
            Log2.error("CountlyDatabase", "[removeAll] EVENT_TABLE exception: " + e.getMessage());
        }
    }

    public final long getEventCount() {
        return countRows("EVENT_TABLE");
    }

    public final long getConnectionCount() {
        return countRows("CONNECTION_TABLE");
    }

    /**
     * Because of the "_ID ASC" ordering, only the oldest row's value is read.
     */
    public final String getFirstConnection() {
        Cursor cursor = null;
        try {
            try {
                String[] columns = {"_VALUE"};
                SQLiteDatabase db = this.dbHelper.getWritableDatabase();
                if (!(db instanceof SQLiteDatabase)) {
                    cursor = db.query(false, "CONNECTION_TABLE", columns, null, null, null, null, "_ID ASC", null);
                } else {
                    cursor = SQLiteInstrumentation.query(db, false, "CONNECTION_TABLE", columns, null, null, null, null, "_ID ASC", null);
                }
                if (cursor == null) {
                    Log2.debug("CountlyDatabase", "[getFirstConnection] Failed to query: cursor is null");
                } else if (!cursor.moveToFirst()) {
                    Log2.debug("CountlyDatabase", "[getFirstConnection] Failure of cursor.moveToFirst().");
                } else {
                    int index = cursor.getColumnIndex("_VALUE");
                    if (index < 0) {
                        Log2.debug("CountlyDatabase", "[getFirstConnection] cursor.getColumnIndex() returned negative number");
                    } else {
                        String string = cursor.getString(index);
                        return string;
                    }
                }
            } catch (Exception e) {
                Log2.debug("CountlyDatabase", "[getFirstConnection] Exception: " + e.getMessage());
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final boolean removeFirstConnection() {
        try {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            if (!(db instanceof SQLiteDatabase)) {
                // The subquery picks the single smallest _ID. On an empty table nothing is
                // deleted, but true is still returned; false only follows an exception.
                db.execSQL("DELETE FROM CONNECTION_TABLE WHERE _ID IN (SELECT _ID FROM CONNECTION_TABLE ORDER BY _ID ASC LIMIT 1)");
                return true;
            }
            SQLiteInstrumentation.execSQL(db, "DELETE FROM CONNECTION_TABLE WHERE _ID IN (SELECT _ID FROM CONNECTION_TABLE ORDER BY _ID ASC LIMIT 1)");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Opening the writable database here can run onCreate, and its migration, on first use.
     */
    final SQLiteDatabase getDatabase() {
        return this.dbHelper.getWritableDatabase();
    }

    /**
     * A null event is skipped; otherwise its toJson output is stored as one row of EVENT_TABLE.
     */
    private void insertEvent(SQLiteDatabase db, Version32Upgrade event) {
        if (event == null) {
            return;
        }
        JSONObject json = event.toJson();
        insertRecord(db, "EVENT_TABLE", !(json instanceof JSONObject) ? json.toString() : JSONObjectInstrumentation.toString(json));
    }

    /**
     * Null or empty records are dropped silently. insert reports failure with a negative id, which
     * is logged; exceptions are logged and not rethrown.
     */
    private static void insertRecord(SQLiteDatabase db, String tableName, String record) {
        if (TextUtils.isEmpty(record)) {
            return;
        }
        try {
            // The full record text is written to the debug log.
            Log2.debug("CountlyDatabase", "[addRecord] " + tableName + ": " + record);
            ContentValues values = new ContentValues();
            values.put("_VALUE", record);
            long id = !(db instanceof SQLiteDatabase) ? db.insert(tableName, null, values) : SQLiteInstrumentation.insert(db, tableName, null, values);
            if (id < 0) {
                Log2.error("CountlyDatabase", "[addRecord] " + tableName + " db.insert fail, id: " + id);
            }
        } catch (Exception e) {
            Log2.error("CountlyDatabase", "[addRecord] " + tableName + " addRecord db.insert exception: " + e.getMessage());
        }
    }

    /** Deletes every row older than the newest DEFAULT_SWEEP_LIMIT ids. */
    private void trimTable(String tableName, long offset) {
        try {
            // Example: if the newest _ID is 1500, minToKeep is 500 and rows with _ID 1 to 500 are
            // deleted, leaving at most 1000 rows (fewer if ids have gaps). If getLastId returns
            // -1, minToKeep is -1001 and the delete matches no autoincrement ids.
            long lastId = getLastId(tableName);
            long minToKeep = lastId - DEFAULT_SWEEP_LIMIT;
            String[] args = {String.valueOf(minToKeep)};
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            if (!(db instanceof SQLiteDatabase)) {
                db.delete(tableName, "_ID <= ?", args);
            } else {
                SQLiteInstrumentation.delete(db, tableName, "_ID <= ?", args);
            }
        } catch (Exception e) {
            Log2.error("CountlyDatabase", "[trim] " + tableName + " exception: " + e.getMessage());
        }
    }

    /**
     * Reads only the newest row (ordered by _ID descending, limit 1). It returns -1 when the table
     * is empty, the column is missing or the query throws.
     */
    private long getLastId(String tableName) {
        Cursor cursor = null;
        try {
            try {
                String[] columns = {"_ID"};
                SQLiteDatabase db = this.dbHelper.getWritableDatabase();
                if (!(db instanceof SQLiteDatabase)) {
                    cursor = db.query(false, tableName, columns, null, null, null, null, "_ID DESC", "1");
                } else {
                    cursor = SQLiteInstrumentation.query(db, false, tableName, columns, null, null, null, null, "_ID DESC", "1");
                }
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex("_ID");
                    if (index < 0) {
                        Log2.debug("CountlyDatabase", "[getLastId] cursor.getColumnIndex() returned negative number");
                    } else {
                        int id = cursor.getInt(index);
                        return id;
                    }
                } else {
                    Log2.debug("CountlyDatabase", "[getLastId] Failed to query: cursor is null");
                }
            } catch (Exception ex) {
                Log2.debug("CountlyDatabase", "[getLastId] Exception: " + ex.getMessage());
            }
            return -1L;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
