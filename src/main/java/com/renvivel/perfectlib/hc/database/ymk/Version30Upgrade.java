/*
 * Upgrade step at encodeVersion(1, 30): after the base step logs the version,
 * BackgroundInfoDbUpgrade creates its tables.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class Version30Upgrade extends UpgradeSteps.VersionUpgradeStep {
    Version30Upgrade(final int minor, final int major) {
        super(1, 30);
    }

    @Override
    public final void upgrade(final SQLiteDatabase db) {
        super.upgrade(db);
        BackgroundInfoDbUpgrade.createTables(db);
    }
}
