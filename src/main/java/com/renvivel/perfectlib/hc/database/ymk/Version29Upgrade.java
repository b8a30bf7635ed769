/*
 * Upgrade step at encodeVersion(1, 29): after the base step logs, it calls
 * LookTypeUpgrade.addLookType.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class Version29Upgrade extends UpgradeSteps.VersionUpgradeStep {
    Version29Upgrade(final int minor, final int major) {
        super(1, 29);
    }

    @Override
    public final void upgrade(final SQLiteDatabase db) {
        super.upgrade(db);
        LookTypeUpgrade.addLookType(db);
    }
}
