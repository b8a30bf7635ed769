/*
 * Schema step whose upgrade runs the base step's work first, then passes the same database to
 * PatternPaletteUpgrade to upgrade the pattern-palette table.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class MigrationToVersion17 extends UpgradeSteps.VersionUpgradeStep {

  MigrationToVersion17(final int oldVersion, final int newVersion) {
    super(1, 17);
  }

  @Override
  public final void upgrade(final SQLiteDatabase db) {
    super.upgrade(db);

    PatternPaletteUpgrade.upgradePatternPaletteTable(db);
  }
}
