/*
 * Each call resolves the table through YMKDatabase.getMutableTableName for the given database;
 * colours are added one row at a time and removed by set GUID.
 */
package com.renvivel.perfectlib.ph.database.ymk.color;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.makeupcam.template.ColorInfo;

import java.util.Collection;

/**
 * The colours of the colour sets (table ColorInfo), keyed by the set's GUID.
 */
public final class ColorDao {
    private ColorDao() {
    }

    public static ColorInfo insert(SQLiteDatabase db, ColorInfo color) {
        try {
            final long id = db.insert(YMKDatabase.getMutableTableName(db, "ColorInfo"), null, color.toContentValues());
            // SQLiteDatabase.insert returns -1 on failure, which gives null here instead of the
            // colour; a thrown error is logged and rethrown unchecked.
            if (id < 0) {
                Log.w("ColorDao", "db.insert failed. id: " + id);
                return null;
            }
            return color;
        } catch (Throwable t) {
            Log.e("ColorDao", "insert", t);
            throw Unchecked.of(t);
        }
    }

    /**
     * Removes every colour of one set.
     */
    public static void clearTable(SQLiteDatabase db, String colorSetId) {
        db.delete(YMKDatabase.getMutableTableName(db, "ColorInfo"), "Set_GUID=?", new String[]{colorSetId});
    }

    public static void deleteByColorSetIds(SQLiteDatabase db, Collection<String> colorSetIds) {
        // One delete per set id; an empty collection deletes nothing.
        for (String colorSetId : colorSetIds) {
            clearTable(db, colorSetId);
        }
    }
}
