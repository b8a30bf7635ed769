/*
 * Upgrade step at encodeVersion(1, 33): after logging, it adds the LastModified column to
 * IdSystemInfo.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class Version33Upgrade extends UpgradeSteps.VersionUpgradeStep {
    Version33Upgrade(final int minor, final int major) {
        super(1, 33);
    }

    @Override
    public final void upgrade(final SQLiteDatabase db) {
        super.upgrade(db);
        LastModifiedColumnUpgrade.addColumn(db);
    }
}
