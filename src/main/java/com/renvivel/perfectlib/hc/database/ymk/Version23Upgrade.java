/*
 * Upgrade step at encodeVersion(1, 23): after the base step logs, GenericTagDbUpgrade creates its
 * tables.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class Version23Upgrade extends UpgradeSteps.VersionUpgradeStep {
    Version23Upgrade(final int minor, final int major) {
        super(1, 23);
    }

    @Override
    public final void upgrade(final SQLiteDatabase db) {
        super.upgrade(db);
        GenericTagDbUpgrade.createTables(db);
    }
}
