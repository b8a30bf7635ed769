package com.renvivel.perfectlib.ph.database.ymk.mask;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.hc.YMKDatabase;

import java.util.Collection;

/**
 * The masks of the patterns (table MaskInfo), keyed by pattern id.
 */
public final class MaskInfoDao {
    private MaskInfoDao() {
    }

    public static void deleteByPatternIds(SQLiteDatabase db, Collection<String> patternIds) {
        final String table = YMKDatabase.getMutableTableName(db, "MaskInfo");
        for (String patternId : patternIds) {
            db.delete(table, "PatternId=?", new String[]{patternId});
        }
    }
}
