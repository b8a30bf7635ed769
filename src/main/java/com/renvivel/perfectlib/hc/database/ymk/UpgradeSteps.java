/*
 * Defines the upgrade step contract, which pairs an encoded version with an upgrade action on the
 * database. It also defines a base step that encodes its version once through
 * DatabaseOpenHelper.encodeVersion and whose upgrade only logs that version.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.utility.Log;

class UpgradeSteps {
    static class VersionUpgradeStep implements UpgradeStep {

        private final int version;

        VersionUpgradeStep(final int minor, final int major) {
            version = DatabaseOpenHelper.encodeVersion(minor, major);
        }

        @Override
        public final int getVersion() {
            return version;
        }

        @Override
        public void upgrade(final SQLiteDatabase db) {
            Log.d("DatabaseUpgradeHelper", "upgrade db to version: " + version);
        }
    }

    interface UpgradeStep {
        int getVersion();

        void upgrade(final SQLiteDatabase db);
    }

}
