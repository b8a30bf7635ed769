/*
 * Migrates pattern palette storage in place. It adds a Positions column to PatternInfo, then
 * rebuilds PatternPaletteInfo in four steps: create a temporary table with the new
 * PaletteColorIndex column and a four-column uniqueness rule, copy every old row into it, drop the
 * old table, and rename the temporary one. It begins no transaction of its own, so a failure part
 * way through is undone only if the caller runs it inside one. Any error is logged and rethrown
 * unchecked.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.hc.database.DBUtility;

@Instrumented
/*package*/ final class PatternPaletteUpgrade
{
    /**
     * Adds the Positions column to PatternInfo and rebuilds the PatternPaletteInfo table
     * with an extra PaletteColorIndex column, copying the existing rows.
     */
    /*package*/ static void upgradePatternPaletteTable(SQLiteDatabase db)
    {
        // Add one more column
        SQLiteInstrumentation.execSQL(db, "ALTER TABLE PatternInfo ADD Positions INTEGER DEFAULT -1");

        // Declared outside the try so the finally block can close it on every path, including when
        // the query or an insert throws.
        Cursor cur = null;

        try {
            // 1. Create new table
            StringBuilder createTableSQL = new StringBuilder();
            // ON CONFLICT REPLACE makes an insert that matches an existing row on all four UNIQUE
            // columns replace that row. Every copied row gets the same empty PaletteColorIndex, so
            // two old rows sharing PatternGUID, PaletteGUID and Source collapse into the one
            // inserted last.
            createTableSQL.append("CREATE TABLE ")
                    .append("PatternPaletteInfoTemp")
                    .append(" (")
                    .append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
                    .append("PatternGUID").append(" TEXT,")
                    .append("PaletteGUID").append(" TEXT,")
                    .append("PaletteColorIndex").append(" TEXT,")
                    .append("Source").append(" TEXT,")
                    .append("Type").append(" TEXT,")
                    .append("ColorCount").append(" Integer,")
                    .append("ColorIntensities").append(" TEXT,")
                    .append("Radius").append(" TEXT,")
                    .append("HiddenIntensity").append(" TEXT,")
                    .append("extra").append(" TEXT, ")
                    .append("UNIQUE (PatternGUID, PaletteGUID, PaletteColorIndex, Source) ON CONFLICT REPLACE")
                    .append(");");
            SQLiteInstrumentation.execSQL(db, createTableSQL.toString());

            // _id is left out, so AUTOINCREMENT gives the copied rows new ids instead of keeping
            // the old ones. PaletteColorIndex is absent because the old table has no such column.
            final String[] old_columns = new String[]{
                    "PatternGUID",
                    "PaletteGUID",
                    "Source",
                    "Type",
                    "ColorCount",
                    "ColorIntensities",
                    "Radius",
                    "HiddenIntensity",
                    "extra"
            };

            // 2. Move data from old table to new table
            cur = SQLiteInstrumentation.query(db, "PatternPaletteInfo", old_columns, null, null, null, null, null, null);
            // The do-while reads the current row before advancing, so once isValid passes the
            // cursor is expected to sit on a row already.
            if (DBUtility.isValid(cur)) {

                final int idxPatternGUID = cur.getColumnIndex("PatternGUID");
                final int idxPaletteGUID = cur.getColumnIndex("PaletteGUID");
                final int idxSource = cur.getColumnIndex("Source");
                final int idxType = cur.getColumnIndex("Type");
                final int idxColorCount = cur.getColumnIndex("ColorCount");
                final int idxColorIntensities = cur.getColumnIndex("ColorIntensities");
                final int idxRadius = cur.getColumnIndex("Radius");
                final int idxHiddenIntensity = cur.getColumnIndex("HiddenIntensity");
                final int idxExtra = cur.getColumnIndex("extra");

                do {
                    ContentValues cv = new ContentValues();
                    cv.put("PatternGUID", cur.getString(idxPatternGUID));
                    cv.put("PaletteGUID", cur.getString(idxPaletteGUID));
                    // Old rows have no colour index, so each one is stored with an empty string in
                    // that column.
                    cv.put("PaletteColorIndex", "");
                    cv.put("Source", cur.getString(idxSource));
                    cv.put("Type", cur.getString(idxType));
                    // ColorCount is read as text and parsed, so "3" becomes 3. A null or
                    // non-numeric value throws NumberFormatException, which aborts the whole
                    // migration through the catch below.
                    cv.put("ColorCount", Integer.parseInt(cur.getString(idxColorCount)));
                    cv.put("ColorIntensities", cur.getString(idxColorIntensities));
                    cv.put("Radius", cur.getString(idxRadius));
                    cv.put("HiddenIntensity", cur.getString(idxHiddenIntensity));
                    cv.put("extra", cur.getString(idxExtra));
                    // The insert result is ignored. A duplicate key silently replaces the earlier
                    // copy instead of failing.
                    SQLiteInstrumentation.insert(db,"PatternPaletteInfoTemp", null, cv);
                } while (cur.moveToNext());
            }

            // 3. Drop old table
            SQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS PatternPaletteInfo");

            // 4. Rename the new table to old
            StringBuilder alterTableSQL = new StringBuilder();
            alterTableSQL.append("ALTER TABLE ")
                    .append("PatternPaletteInfoTemp")
                    .append(" RENAME TO ")
                    .append("PatternPaletteInfo");
            // Dropping first and renaming second frees the PatternPaletteInfo name for the rebuilt
            // table.
            SQLiteInstrumentation.execSQL(db,alterTableSQL.toString());
        } catch (Throwable e) {
            // Logs the cause with its message and rethrows it unchecked, so the caller's upgrade
            // fails rather than continuing on a half-built table.
            final String message = "upgradePatternPaletteTable1_16to1_17() failed!" +
                    " Exception: " + e.getMessage();
            Log.e("DatabaseUpgrade_1_17", message, e);
            throw Unchecked.of(e);
        } finally {

            // Releases the cursor whether the copy succeeded or threw.
            IO.closeNoThrow(cur);
        }
    }
}
