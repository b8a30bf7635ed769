/*
 * Upgrade step at encodeVersion(1, 31): after logging, it creates the TutorialInfo table and its
 * guid index.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class Version31Upgrade extends UpgradeSteps.VersionUpgradeStep {
    Version31Upgrade(final int minor, final int major) {
        super(1, 31);
    }

    @Override
    public final void upgrade(final SQLiteDatabase db) {
        super.upgrade(db);
        TutorialInfoTable.createTables(db);
    }
}
