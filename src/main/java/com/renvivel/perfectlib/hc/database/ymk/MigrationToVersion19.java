/*
 * Schema step that runs the base upgrade and then IdUsageMigration.runUpgrade on the same
 * database, in that order.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class MigrationToVersion19 extends UpgradeSteps.VersionUpgradeStep {

  MigrationToVersion19(final int oldVersion, final int newVersion) {
    super(1, 19);
  }

  @Override public final void upgrade(final SQLiteDatabase db) {
    super.upgrade(db);

    IdUsageMigration.runUpgrade(db);
  }
}
