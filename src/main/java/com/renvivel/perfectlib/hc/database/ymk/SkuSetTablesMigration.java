/*
 * Schema step that, after the base upgrade, adds storage for SKU sets: one row per set, plus two
 * child tables that tie a set id to SKU and item GUIDs and to supported pattern GUIDs through
 * plain text ids, with no foreign keys declared. Each statement goes through
 * SQLiteInstrumentation.execSQL when the database is a SQLiteDatabase, and plain execSQL
 * otherwise.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

/*
 * 1.Create SkuSet table.
 * 2.Create SkuSetItem table.
 * 3.Create SkuSetSupportedPattern table.
 */
@Instrumented
final class SkuSetTablesMigration extends UpgradeSteps.VersionUpgradeStep {

  SkuSetTablesMigration(final int oldVersion, final int newVersion) {
    super(1, 20);
  }

  @Override public final void upgrade(final SQLiteDatabase db) {
    super.upgrade(db);

    String sql;
    // These CREATE TABLE statements have no IF NOT EXISTS, so each table must be absent or the
    // step throws.
    sql = "CREATE TABLE " + "SkuSet" + " (" +
      "SkuSetID" + " TEXT NOT NULL PRIMARY KEY" + "," +
      "Type" + " TEXT DEFAULT ''" + "," +
      "Vendor" + " TEXT DEFAULT ''" + "," +
      "CustomerId" + " TEXT DEFAULT ''" + "," +
      "LastModified" + " BIGINT" + "," +
      "MakeupVersion" + " TEXT DEFAULT ''" + "," +
      "Metadata" + " TEXT DEFAULT ''" + "," +
      "IsDeleted" + " INTEGER DEFAULT 0" +
      ")" + ";";
    if (!(db instanceof SQLiteDatabase)) {
      db.execSQL(sql);
    } else {
      SQLiteInstrumentation.execSQL(db, sql);
    }

    // ON CONFLICT REPLACE on the triple means inserting an existing (set, SKU, item) combination
    // deletes the old row and keeps the new one, including its Metadata.
    sql = "CREATE TABLE " + "SkuSetItem" + " (" +
      "SkuSetId" + " TEXT NOT NULL" + "," +
      "SkuGuid" + " TEXT DEFAULT ''" + "," +
      "ItemGuid" + " TEXT DEFAULT ''" + "," +
      "Metadata" + " TEXT DEFAULT ''" +
      ", UNIQUE (" + "SkuSetId" + ", " + "SkuGuid" + ", " + "ItemGuid" + ") ON CONFLICT REPLACE" +
      ")" + ";";
    if (!(db instanceof SQLiteDatabase)) {
      db.execSQL(sql);
    } else {
      SQLiteInstrumentation.execSQL(db, sql);
    }

    // The same replace rule applies to the (set, pattern) pair; because _id is AUTOINCREMENT, a
    // replacing insert that gives no _id gets a fresh _id instead of the old one.
    sql = "CREATE TABLE " + "SkuSetSupportedPattern" + " (" +
      "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT" + "," +
      "SkuSetId" + " TEXT NOT NULL" + "," +
      "SupportedPatternGuid" + " TEXT DEFAULT ''" + "," +
      "Metadata" + " TEXT DEFAULT ''" +
      "," + "UNIQUE (" + "SkuSetId" + ", " + "SupportedPatternGuid" + ") ON CONFLICT REPLACE" +
      ")" + ";";
    if (!(db instanceof SQLiteDatabase)) {
      db.execSQL(sql);
    } else {
      SQLiteInstrumentation.execSQL(db, sql);
    }
  }
}
