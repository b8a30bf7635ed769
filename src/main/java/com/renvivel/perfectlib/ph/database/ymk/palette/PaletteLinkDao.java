/*
 * Deletes the PaletteStyleInfo rows that link the given palettes to their styles, running one
 * delete per palette id; an empty collection deletes nothing.
 */
package com.renvivel.perfectlib.ph.database.ymk.palette;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.hc.YMKDatabase;

import java.util.Collection;

/**
 * The rows that link a palette to its styles (table PaletteStyleInfo).
 */
final class PaletteLinkDao {
    private PaletteLinkDao() {
    }

    static void deleteByPaletteIds(SQLiteDatabase db, Collection<String> paletteIds) {
        final String table = YMKDatabase.getMutableTableName(db, "PaletteStyleInfo");
        for (String paletteId : paletteIds) {
            db.delete(table, "palette_guid=?", new String[]{paletteId});
        }
    }
}
