/*
 * Upgrade step at encodeVersion(1, 28): after the base step logs the version, it calls
 * SkuItemExtraDataUpgrade.addExtraDataColumn.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class Version28Upgrade extends UpgradeSteps.VersionUpgradeStep {
    Version28Upgrade(final int minor, final int major) {
        super(1, 28);
    }

    @Override
    public final void upgrade(final SQLiteDatabase db) {
        super.upgrade(db);
        SkuItemExtraDataUpgrade.addExtraDataColumn(db);
    }
}
