/*
 * Upgrade step at encodeVersion(1, 27): after the base step logs the version,
 * ConditionalInfoDbUpgrade creates its tables.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class Version27Upgrade extends UpgradeSteps.VersionUpgradeStep {
    Version27Upgrade(final int minor, final int major) {
        super(1, 27);
    }

    @Override
    public final void upgrade(final SQLiteDatabase db) {
        super.upgrade(db);
        ConditionalInfoDbUpgrade.createTables(db);
    }
}
