/*
 * Schema step that runs the base upgrade and then TemplateDocument.upgradeSkuTables, passing both
 * the same open database.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class MigrationToVersion21 extends UpgradeSteps.VersionUpgradeStep {

  MigrationToVersion21(final int oldVersion, final int newVersion) {
    super(1, 21);
  }

  @Override public final void upgrade(final SQLiteDatabase db) {
    super.upgrade(db);

    TemplateDocument.upgradeSkuTables(db);
  }

}
