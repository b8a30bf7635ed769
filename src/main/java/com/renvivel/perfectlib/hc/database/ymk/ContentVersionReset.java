/*
 * Corruption handler for the youcammakeup.sqlite database: sets the built-in content version
 * preference to an empty string, then deletes that database's files through DatabaseOpenHelper.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import com.renvivel.perfectlib.ymk.Globals;
import com.renvivel.perfectlib.ymk.kernelctrl.preference.QuickLaunchPreferenceHelper;

final class ContentVersionReset extends DatabaseOpenHelper.CorruptionHandler {
    ContentVersionReset() {
        super((byte) 0);
    }

    @Override
    final void handleCorruption() {
        QuickLaunchPreferenceHelper.setBuiltInContentVersionString("");
        DatabaseOpenHelper.deleteDatabaseFiles(Globals.getInstance().getDatabasePath("youcammakeup.sqlite"));
    }
}
