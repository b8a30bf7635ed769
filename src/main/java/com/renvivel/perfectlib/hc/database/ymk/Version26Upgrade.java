/*
 * Upgrade step at encodeVersion(1, 26): after the base step logs the version,
 * SkinCare3ProductDbUpgrade creates its tables.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class Version26Upgrade extends UpgradeSteps.VersionUpgradeStep {
    Version26Upgrade(final int minor, final int major) {
        super(1, 26);
    }

    @Override
    public final void upgrade(final SQLiteDatabase db) {
        super.upgrade(db);
        SkinCare3ProductDbUpgrade.createTables(db);
    }
}
