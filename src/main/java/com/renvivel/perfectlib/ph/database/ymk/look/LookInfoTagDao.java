package com.renvivel.perfectlib.ph.database.ymk.look;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.io.IO;
import com.renvivel.perfectlib.hc.YMKDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The tag rows of the looks: their categories (table LookCategoryInfo), keyed by the look's GUID.
 */
final class LookInfoTagDao {
    private LookInfoTagDao() {
    }

    /**
     * The keys of the tag rows of one look: its GUID when it has category rows.
     */
    static Collection<String> getGuidsByLookGuid(SQLiteDatabase db, String lookGuid) {
        final List<String> guids = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query(true, "LookCategoryInfo", new String[]{"GUID"}, "GUID=?", new String[]{lookGuid},
                    null, null, null, null);
            while (cursor.moveToNext()) {
                guids.add(cursor.getString(0));
            }
        } finally {
            IO.closeNoThrow(cursor);
        }
        return guids;
    }

    static void delete(SQLiteDatabase db, String guid) {
        db.delete(YMKDatabase.getMutableTableName(db, "LookCategoryInfo"), "GUID=?", new String[]{guid});
    }
}
