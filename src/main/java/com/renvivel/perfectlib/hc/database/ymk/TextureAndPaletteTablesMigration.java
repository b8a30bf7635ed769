/*
 * Schema step that, after the base upgrade, adds lookup indexes to the existing pattern-palette
 * and cache-strategy tables, creates the texture tables and their GUID indexes, and last
 * overwrites ReferencedIds in IdSystemInfo. Every statement goes through the same dispatch:
 * SQLiteInstrumentation.execSQL for a SQLiteDatabase, plain execSQL otherwise.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

/*
 * 1.Create TextureInfo table.
 * 2.Create PaletteTextureInfo table.
 * 3.Create CacheStrategyForCacheFirstThenUpdate index.
 * 4.Create PatternGuid index of PatternPaletteInfo.
 * 5.Create PaletteGuid index of PatternPaletteInfo.
 * 6.Create PaletteColorIndex index of PatternPaletteInfo.
 * 7.Create TextureInfo index.
 * 8.Reset IdSystemInfo table.
 */
@Instrumented
final class TextureAndPaletteTablesMigration extends UpgradeSteps.VersionUpgradeStep {

  TextureAndPaletteTablesMigration(final int oldVersion, final int newVersion) {
    super(1, 18);
  }

  @Override public final void upgrade(final SQLiteDatabase db) {
    super.upgrade(db);

    String sql;
    // IF NOT EXISTS makes the index steps harmless when an index of that name is already present,
    // but the CacheStrategyForCacheFirstThenUpdate and PatternPaletteInfo tables must already
    // exist for them to succeed.
    sql = "CREATE INDEX IF NOT EXISTS " + "'index_cache_strategy_for_cache_first_then_update'" + " ON " + "CacheStrategyForCacheFirstThenUpdate"+ "(" + "Guid" + ")";
    if (!(db instanceof SQLiteDatabase)) {
      db.execSQL(sql);
    } else {
      SQLiteInstrumentation.execSQL(db, sql);
    }

    sql = "CREATE INDEX IF NOT EXISTS " + "'index_pattern_palette_pattern_guid'" + " ON " + "PatternPaletteInfo"+ "(" + "PatternGUID" + ")";
    if (!(db instanceof SQLiteDatabase)) {
      db.execSQL(sql);
    } else {
      SQLiteInstrumentation.execSQL(db, sql);
    }

    sql = "CREATE INDEX IF NOT EXISTS " + "'index_pattern_palette_palette_guid'" + " ON " + "PatternPaletteInfo"+ "(" + "PaletteGUID" + ")";
    if (!(db instanceof SQLiteDatabase)) {
      db.execSQL(sql);
    } else {
      SQLiteInstrumentation.execSQL(db, sql);
    }

    sql = "CREATE INDEX IF NOT EXISTS " + "'index_pattern_palette_palette_color_index'" + " ON " + "PatternPaletteInfo"+ "(" + "PaletteColorIndex" + ")";
    if (!(db instanceof SQLiteDatabase)) {
      db.execSQL(sql);
    } else {
      SQLiteInstrumentation.execSQL(db, sql);
    }

    // There is no IF NOT EXISTS here, so TextureInfo must be absent; UNIQUE on GUID with ON
    // CONFLICT IGNORE makes a second insert of the same GUID keep the first row and raise no
    // error.
    sql = "CREATE TABLE " + "TextureInfo" + " (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT" + "," + "GUID" + " TEXT" + "," + "Thumbnail" + " TEXT" + "," + "ExtraData" + " TEXT" + ", UNIQUE (" + "GUID" + ") ON CONFLICT IGNORE" + ")" + ";";
    if (!(db instanceof SQLiteDatabase)) {
      db.execSQL(sql);
    } else {
      SQLiteInstrumentation.execSQL(db, sql);
    }

    // This must follow the CREATE TABLE above, because creating an index on a missing table fails.
    sql = "CREATE INDEX IF NOT EXISTS " + "'index_texture_guid'" + " ON " + "TextureInfo"+ "(" + "GUID" + ")";
    if (!(db instanceof SQLiteDatabase)) {
      db.execSQL(sql);
    } else {
      SQLiteInstrumentation.execSQL(db, sql);
    }

    // Each palette-texture pair is unique, and inserting a pair that is already present is
    // silently skipped, so linking the same texture to the same palette twice leaves one row.
    sql = "CREATE TABLE " + "PaletteTextureInfo" + " (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT" + "," + "PaletteID" + " TEXT" + "," + "TextureID" + " TEXT" + "," + "ExtraData" + " TEXT" + ", UNIQUE (" + "PaletteID" + ", " + "TextureID" + ") ON CONFLICT IGNORE" + ")" + ";";
    if (!(db instanceof SQLiteDatabase)) {
      db.execSQL(sql);
    } else {
      SQLiteInstrumentation.execSQL(db, sql);
    }

    // Both columns get their own index, created after the table for the same ordering reason as
    // the TextureInfo index.
    sql = "CREATE INDEX IF NOT EXISTS " + "'index_palette_texture_palette_guid'" + " ON " + "PaletteTextureInfo"+ "(" + "PaletteID" + ")";
    if (!(db instanceof SQLiteDatabase)) {
      db.execSQL(sql);
    } else {
      SQLiteInstrumentation.execSQL(db, sql);
    }

    sql = "CREATE INDEX IF NOT EXISTS " + "'index_palette_texture_texture_guid'" + " ON " + "PaletteTextureInfo"+ "(" + "TextureID" + ")";
    if (!(db instanceof SQLiteDatabase)) {
      db.execSQL(sql);
    } else {
      SQLiteInstrumentation.execSQL(db, sql);
    }

    // With no WHERE clause, every IdSystemInfo row gets the same one-element JSON array in
    // ReferencedIds, replacing whatever list it held.
    sql = "UPDATE IdSystemInfo SET ReferencedIds = '[\"-_-\"]'";
    if (!(db instanceof SQLiteDatabase)) {
      db.execSQL(sql);
    } else {
      SQLiteInstrumentation.execSQL(db, sql);
    }
  }
}
