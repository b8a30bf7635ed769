/*
 * Schema step that, after the base upgrade, adds an extra text column to PatternPaletteInfo;
 * existing rows get an empty string from the column default.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
final class PatternPaletteExtraMigration extends UpgradeSteps.VersionUpgradeStep {

  PatternPaletteExtraMigration(final int oldVersion, final int newVersion) {
    super(1, 16);
  }

  @Override
  public final void upgrade(final SQLiteDatabase db) {
    super.upgrade(db);

    // ALTER TABLE ADD fails when the column already exists, so this expects a table that does not
    // have it yet.
    final String sql = "ALTER TABLE " + "PatternPaletteInfo" + " ADD " + "extra" + " TEXT DEFAULT ''";
    if (!(db instanceof SQLiteDatabase)) {
      db.execSQL(sql);
    } else {
      SQLiteInstrumentation.execSQL(db, sql);
    }
  }
}
