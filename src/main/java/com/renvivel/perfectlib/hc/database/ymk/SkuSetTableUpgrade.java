/*
 * Runs the database upgrade tagged 1_32 in its logs, for SKU set tables. createTables first adds a
 * SkuSetWearingStyle table. It then renames SkuSetSupportedPattern to a temporary name, recreates
 * it with a SupportedPatternGuid column and copies the old rows across. Rows are grouped by
 * SkuSetId and given generated guids, and their metadata JSON is parsed into PatternMetadata and
 * rewritten by toJson with the old PatternGuid placed inside it. The temporary table is dropped
 * last, and a failure anywhere in the copy is logged and rethrown unchecked.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.util.Pair;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;
import com.google.common.collect.ArrayListMultimap;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@Instrumented
final class SkuSetTableUpgrade {

    /**
     * Names of the three columns read from the renamed old table; the _id column inherited from
     * BaseColumns is not among them.
     */
    static final class Columns implements BaseColumns {
        /**
         * Returns a fresh array on each call, in the order SkuSetId, PatternGuid, Metadata, and is
         * used as the query projection.
         */
        public static String[] getColumns() {
            return new String[]{
                    Columns.SKU_SET_ID,
                    Columns.PATTERN_GUID,
                    Columns.METADATA
            };
        }

        public static final String SKU_SET_ID = "SkuSetId";
        public static final String PATTERN_GUID = "PatternGuid";
        public static final String METADATA = "Metadata";
    }

    @Gsonlizable
    static final class PatternMetadata {
        public String thumbnail = "";
        public List<ColorReference> colorReferences = Collections.emptyList();
        public String ombreRange = "";
        public String ombreLineOffset = "";

        /**
         * Returns null for null or empty text, and also for text that Float.parseFloat rejects, in
         * which case the failure is logged; for example "0.5" gives 0.5f and "abc" gives null.
         */
        private static Float parseFloatOrNull(final String s) {
            if (TextUtils.isEmpty(s)) {
                return null;
            }
            try {
                return Float.parseFloat(s);
            } catch (final Throwable throwable) {
                Log.e("DatabaseUpgrade_1_32", "[tryParse] failed", throwable);
            }
            return null;
        }

        /**
         * Builds the new metadata object from the given pattern guid, the thumbnail, the two ombre
         * strings turned into numbers and each color reference run through toJsonObject, then
         * serializes it with the shared GSON instance. An ombre value that fails to parse becomes
         * JSON null, because JsonObject.addProperty stores a null Number as JsonNull.
         */
        final String toJson(final String patternGuid) {
            final JsonObject data = new JsonObject();
            data.addProperty("pattern_guid", patternGuid);
            data.addProperty("thumbnail", thumbnail);
            data.addProperty("ombre_range", parseFloatOrNull(ombreRange));
            data.addProperty("ombre_line_offset", parseFloatOrNull(ombreLineOffset));
            // A null list stays null and is added as JSON null, while an empty list gives an empty
            // array, so the built object keeps the two cases apart.
            final JsonArray colorReferencesArray = colorReferences == null ? null : new JsonArray();
            if (colorReferences != null) {
                for (final ColorReference colorReference : colorReferences) {
                    colorReferencesArray.add(colorReference.toJsonObject());
                }
            }

            data.add("color_references", colorReferencesArray);
            return GsonBaseResponse.GSON.toJson(data);
        }
    }

    @Gsonlizable
    static final class ColorReference {
        @SerializedName("palette_guid")
        public final String paletteGuid;
        @SerializedName("palette_color_index")
        public final String paletteColorIndex;
        @SerializedName("color_intensity")
        public final String colorIntensity;
        @SerializedName("shine_intensity")
        public final String shineIntensity;

        // Assigned here rather than inline so the values read from JSON are not replaced by inlined constants.
        ColorReference() {
            paletteGuid = "";
            paletteColorIndex = "";
            colorIntensity = "";
            shineIntensity = "";
        }

        /**
         * Same rule as parseFloatOrNull but for integers: "3" gives 3, "" or null gives null, and
         * "3.5" fails Integer.parseInt, is logged and gives null.
         */
        private static Integer parseIntOrNull(final String s) {
            if (TextUtils.isEmpty(s)) {
                return null;
            }
            try {
                return Integer.parseInt(s);
            } catch (final Throwable throwable) {
                Log.e("DatabaseUpgrade_1_32", "[tryParse] failed", throwable);
            }
            return null;
        }

        /**
         * Keeps palette_guid as text and writes the three numeric fields as integers, or as JSON
         * null where parsing failed.
         */
        final JsonObject toJsonObject() {
            final JsonObject data = new JsonObject();
            data.addProperty("palette_guid", paletteGuid);
            data.addProperty("palette_color_index", parseIntOrNull(paletteColorIndex));
            data.addProperty("color_intensity", parseIntOrNull(colorIntensity));
            data.addProperty("shine_intensity", parseIntOrNull(shineIntensity));
            return data;
        }
    }

    /**
     * Needs SkuSetSupportedPattern to still have its old layout with PatternGuid and Metadata
     * columns, because the copy reads those names from the renamed table.
     */
    static void createTables(final SQLiteDatabase db) {
        Log.d("DatabaseUpgrade_1_32", "[createNewTables] start");
        // Each SkuSetId and WearingStyleGuid pair may appear once; inserting the same pair again
        // replaces the earlier row.
        final String sqlCommand = "CREATE TABLE SkuSetWearingStyle (_id INTEGER PRIMARY KEY AUTOINCREMENT,SkuSetId TEXT NOT NULL,WearingStyleGuid TEXT DEFAULT '',Metadata TEXT DEFAULT '',UNIQUE (SkuSetId, WearingStyleGuid) ON CONFLICT REPLACE);";
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sqlCommand);
        } else {
            SQLiteInstrumentation.execSQL(db, sqlCommand);
        }
        Log.d("DatabaseUpgrade_1_32", "[createNewTables] end");

        Log.d("DatabaseUpgrade_1_32", "[dumpOldTableToNewTable] start");
        final String tempTableName = "SkuSetSupportedPatternTemp";
        try {
            {
                // Renaming keeps the old rows readable under the temporary name while the new
                // table takes over the original name.
                final String alterTableSqlCommand = "ALTER TABLE SkuSetSupportedPattern RENAME TO " + tempTableName;
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL(alterTableSqlCommand);
                } else {
                    SQLiteInstrumentation.execSQL(db, alterTableSqlCommand);
                }
            }
            {
                {
                    // The new layout renames the guid column to SupportedPatternGuid; the guids
                    // generated below differ within each SKU, so migrated rows do not collide with
                    // one another under the ON CONFLICT REPLACE rule.
                    final String createTableSqlCommand = "CREATE TABLE SkuSetSupportedPattern (_id INTEGER PRIMARY KEY AUTOINCREMENT,SkuSetId TEXT NOT NULL,SupportedPatternGuid TEXT DEFAULT '',Metadata TEXT DEFAULT '',UNIQUE (SkuSetId, SupportedPatternGuid) ON CONFLICT REPLACE);";
                    if (!(db instanceof SQLiteDatabase)) {
                        db.execSQL(createTableSqlCommand);
                    } else {
                        SQLiteInstrumentation.execSQL(db, createTableSqlCommand);
                    }
                }
                // Groups rows by SkuSetId and keeps each SKU's (PatternGuid, Metadata) pairs in
                // cursor order; that order decides the numbering below.
                final ArrayListMultimap<String, Pair<String, String>> patternsBySku = ArrayListMultimap.create();
                Cursor cursor = null;
                try {
                    if (!(db instanceof SQLiteDatabase)) {
                        cursor = db.query(tempTableName, SkuSetTableUpgrade.Columns.getColumns(), null, null, null, null, null, null);
                    } else {
                        cursor = SQLiteInstrumentation.query(db, tempTableName, SkuSetTableUpgrade.Columns.getColumns(), null, null, null, null, null, null);
                    }
                    if (DBUtility.isValid(cursor)) {
                        // The do-while reads the current row before it calls moveToNext, so the
                        // first row read is wherever the cursor stands once DBUtility.isValid
                        // accepts it.
                        do {
                            final String id = cursor.getString(cursor.getColumnIndex(SkuSetTableUpgrade.Columns.SKU_SET_ID));
                            final String patternGuid = cursor.getString(cursor.getColumnIndex(SkuSetTableUpgrade.Columns.PATTERN_GUID));
                            final String metadata = cursor.getString(cursor.getColumnIndex(SkuSetTableUpgrade.Columns.METADATA));
                            patternsBySku.put(id, Pair.create(patternGuid, metadata));
                        } while (cursor.moveToNext());
                    }
                } finally {
                    // Closed in finally so the cursor is released even when reading a row throws;
                    // cursor may still be null here if the query itself failed.
                    IO.closeNoThrow(cursor);
                }

                for (final String sku : patternsBySku.keySet()) {
                    final List<Pair<String, String>> patterns = patternsBySku.get(sku);
                    for (int i = 0; i < patterns.size(); ++i) {
                        final Pair<String, String> pattern = patterns.get(i);
                        final ContentValues values = new ContentValues();
                        values.put("SkuSetId", sku);
                        // Numbering restarts at 1 for each SKU and is padded to two digits: the
                        // first and tenth patterns of SKU "A1" become "A1_sp_01" and "A1_sp_10",
                        // and a hundredth would be "A1_sp_100".
                        values.put("SupportedPatternGuid", String.format(Locale.US, "%s_sp_%02d", sku, i + 1));
                        // The old Metadata JSON is parsed into PatternMetadata and rewritten by
                        // toJson, which moves the old PatternGuid inside the metadata as
                        // pattern_guid.
                        values.put("Metadata", GsonBaseResponse.GSON.fromJson(pattern.second, PatternMetadata.class).toJson(pattern.first));

                        if (!(db instanceof SQLiteDatabase)) {
                            db.insert("SkuSetSupportedPattern", null, values);
                        } else {
                            SQLiteInstrumentation.insert(db, "SkuSetSupportedPattern", null, values);
                        }
                    }
                }
            }

            {
                // Reached only after every row has been copied; an exception earlier skips this
                // drop, and the temporary table keeps the old data.
                final String dropTableSqlCommand = "DROP TABLE IF EXISTS " + tempTableName;
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL(dropTableSqlCommand);
                } else {
                    SQLiteInstrumentation.execSQL(db, dropTableSqlCommand);
                }
            }
        } catch (final Throwable throwable) {
            // The failure is logged under the upgrade tag and thrown again as the value from
            // Unchecked.of, so the caller running the upgrade sees the error.
            Log.e("DatabaseUpgrade_1_32", "[dumpOldTableToNewTable] failed", throwable);
            throw Unchecked.of(throwable);
        }

        Log.d("DatabaseUpgrade_1_32", "[dumpOldTableToNewTable] end");
    }
}
