/*
 * Reads, writes and deletes mask rows of the MaskInfo table, keyed by pattern id, turning rows
 * into MaskInfo objects through MaskInfo.fromCursor and back through toContentValues.
 */
package com.renvivel.perfectlib.ph.database.ymk.mask;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.ph.template.MaskInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The masks of the patterns (table MaskInfo), keyed by pattern id.
 */
public final class MaskInfoDao {
    private MaskInfoDao() {
    }

    /**
     * Runs one delete per id; an empty collection deletes nothing.
     */
    public static void deleteByPatternIds(SQLiteDatabase db, Collection<String> patternIds) {
        final String table = YMKDatabase.getMutableTableName(db, "MaskInfo");
        for (String patternId : patternIds) {
            db.delete(table, "PatternId=?", new String[]{patternId});
        }
    }

    public static List<MaskInfo> getByPatternId(SQLiteDatabase db, String patternId) {
        final List<MaskInfo> masks = new ArrayList<>();
        // All columns are read and ordered by _id, so masks come back in the order they were
        // inserted; the cursor is closed even if a row fails to convert.
        final Cursor cursor = db.query(YMKDatabase.getMutableTableName(db, "MaskInfo"), null, "PatternId=?",
                new String[]{patternId}, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                masks.add(MaskInfo.fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return masks;
    }

    public static void insert(SQLiteDatabase db, MaskInfo info) {
        db.insert(YMKDatabase.getMutableTableName(db, "MaskInfo"), null, info.toContentValues());
    }
}
