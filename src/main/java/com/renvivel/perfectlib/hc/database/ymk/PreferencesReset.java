/*
 * Corruption handler for the live database: deletes the youcammakeup-live.sqlite files through
 * DatabaseOpenHelper, then calls resetStatusModifiedDate on the SKU, look, nail look and jewelry
 * look preference helpers.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import com.renvivel.perfectlib.hc.preferences.JewelryLookHandlerPreferences;
import com.renvivel.perfectlib.hc.preferences.LookHandlerPreferences;
import com.renvivel.perfectlib.hc.preferences.NailLookHandlerPreferences;
import com.renvivel.perfectlib.hc.preferences.SkuHandlerPreferences;
import com.renvivel.perfectlib.ymk.Globals;

final class PreferencesReset extends DatabaseOpenHelper.CorruptionHandler {
    PreferencesReset() {
        super((byte) 0);
    }

    @Override
    final void handleCorruption() {
        DatabaseOpenHelper.deleteDatabaseFiles(Globals.getInstance().getDatabasePath("youcammakeup-live.sqlite"));

        // The files are deleted first, and only then are the four stored status dates reset, one
        // helper per call.
        SkuHandlerPreferences.resetStatusModifiedDate();

        LookHandlerPreferences.resetStatusModifiedDate();

        NailLookHandlerPreferences.resetStatusModifiedDate();

        JewelryLookHandlerPreferences.resetStatusModifiedDate();
    }
}
