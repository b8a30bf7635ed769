/*
 * Upgrade step at encodeVersion(1, 32): after logging, it adds SkuSetWearingStyle and rebuilds
 * SkuSetSupportedPattern.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class Version32Upgrade extends UpgradeSteps.VersionUpgradeStep {
    Version32Upgrade(final int minor, final int major) {
        super(1, 32);
    }

    @Override
    public final void upgrade(final SQLiteDatabase db) {
        super.upgrade(db);
        SkuSetTableUpgrade.createTables(db);
    }
}
