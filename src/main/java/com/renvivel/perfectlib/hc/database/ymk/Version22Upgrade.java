/*
 * Upgrade step at encodeVersion(1, 22): after the base step logs the version,
 * HairCareProductDbUpgrade creates its tables.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class Version22Upgrade extends UpgradeSteps.VersionUpgradeStep {
    Version22Upgrade(final int minor, final int major) {
        super(1, 22);
    }

    @Override
    public final void upgrade(final SQLiteDatabase db) {
        super.upgrade(db);
        HairCareProductDbUpgrade.createTables(db);
    }
}
