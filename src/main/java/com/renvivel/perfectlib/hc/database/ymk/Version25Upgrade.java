/*
 * Upgrade step at encodeVersion(1, 25): after the base step logs the version,
 * SkinCareProductDbUpgrade creates its tables.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class Version25Upgrade extends UpgradeSteps.VersionUpgradeStep {
    Version25Upgrade(final int minor, final int major) {
        super(1, 25);
    }

    @Override
    public final void upgrade(final SQLiteDatabase db) {
        super.upgrade(db);
        SkinCareProductDbUpgrade.createTables(db);
    }
}
