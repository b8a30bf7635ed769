/*
 * Reads and writes pattern rows in the PatternInfo table and keeps dependent tables in step.
 * update, insert and deleteByIds use the table name from YMKDatabase.getMutableTableName, while
 * the read methods query "PatternInfo" directly. insert first clears any row with the same GUID
 * through deleteByIds, then adds the item and its PatternPalette rows via PatternPaletteInfoDao.
 * deleteByIds also removes mask and tattoo-mask rows for the same GUIDs. Read failures are logged
 * and become empty results or null, whereas update and insert rethrow.
 */
package com.renvivel.perfectlib.ph.database.ymk.pattern;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.Contract;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.makeupcam.template.TemplatePaths;
import com.renvivel.perfectlib.ph.database.ymk.mask.MaskInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.tattooMask.TattooMaskInfoDao;
import com.renvivel.perfectlib.ph.template.PatternItem;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class PatternInfoDao {
    private static final String TAG = "PatternInfoDao";

    /**
     * Maps the cursor's current row to a PatternItem. ThumbPath holds a JSON string list, IsNew
     * counts as true for any value above 0, and ExtraData goes through PatternItem.parseExtra.
     * Callers select Contract.PatternInfo.getAllColumns so each named column is present.
     */
    private static PatternItem fromCursor(Cursor cursor) {
        return new PatternItem(
                cursor.getString(cursor.getColumnIndex("GUID")),
                cursor.getString(cursor.getColumnIndex("PatternType")),
                cursor.getString(cursor.getColumnIndex("Name")),
                TemplatePaths.jsonStringToStringList(cursor.getString(cursor.getColumnIndex("ThumbPath"))),
                cursor.getString(cursor.getColumnIndex("Source")),
                cursor.getString(cursor.getColumnIndex("SupportMode")),
                cursor.getFloat(cursor.getColumnIndex("Version")),
                cursor.getInt(cursor.getColumnIndex("IsNew")) > 0,
                cursor.getString(cursor.getColumnIndex("SkuGUID")),
                PatternItem.parseExtra(cursor.getString(cursor.getColumnIndex("ExtraData"))),
                cursor.getString(cursor.getColumnIndex("ExtStr1")),
                cursor.getString(cursor.getColumnIndex("ExtStr2")),
                cursor.getString(cursor.getColumnIndex("TextureSupportedMode")),
                cursor.getString(cursor.getColumnIndex("HiddenInRoom")),
                cursor.getInt(cursor.getColumnIndex("Positions"))
        );
    }

    public static PatternItem update(SQLiteDatabase db, PatternItem item) {
        ContentValues cv = item.toContentValues();
        try {
            long id = db.update(
                    YMKDatabase.getMutableTableName(db, "PatternInfo"),
                    cv,
                    "GUID=?",
                    new String[]{item.getGuid()});
            // The value is the affected-row count, so when no row has this GUID the count is 0,
            // which still returns the item.
            if (id < 0) {
                Log.w(TAG, "db.update failed. id: " + id);
                return null;
            } else {
                return item;
            }
        } catch (Throwable t) {
            Log.e(TAG, "db.update exception: ", t);
            // Unlike the read methods, failures here propagate to the caller, wrapped by
            // Unchecked.of.
            throw Unchecked.of(t);
        }
    }

    public static PatternItem insert(SQLiteDatabase db, PatternItem item, List<PatternPalette> paletteColorList) {
        // Keeps one row per GUID. Passing true as deleteOnlyInactive preserves existing palette
        // rows but still drops this GUID's mask and tattoo-mask rows.
        if (exists(db, item.getGuid(), true)) {//avoid row duplicate
            deleteByIds(db, Collections.singletonList(item.getGuid()), true);
        }
        ContentValues cv = item.toContentValues();
        try {
            long id = db.insert(YMKDatabase.getMutableTableName(db, "PatternInfo"), null, cv);
            if (id < 0) {
                Log.w(TAG, "db.insert failed. id: " + id);
                return null;
            } else {
                // For SKU-sourced items with palettes, the pattern's existing palette rows are
                // marked deleted before the new ones are inserted. paletteColorList must not be
                // null, because the loop below iterates it unconditionally.
                if (YMKPrimitiveData.SourceType.SKU.name().equals(item.getSource()) && !MoreCollections.isEmpty(paletteColorList)) {
                    PatternPaletteInfoDao.markAsDeleted(db, Collections.singletonList(item.getGuid()));
                }
                for (PatternPalette patternPalette : paletteColorList)
                    PatternPaletteInfoDao.insert(db, patternPalette);

                return item;
            }
        } catch (Throwable ex) {
            Log.e(TAG, "db.insert exception: " + ex.getMessage());
            throw Unchecked.of(ex);
        }
    }

    public static Collection<String> getIDsByType(SQLiteDatabase db, String patternType, String sourceType, boolean isExcludedHiddenInRoom) {
        Cursor cursor = null;
        try {
            final Collection<String> ids = new ArrayList<>();
            // In SQLite a NULL ExtStr3 makes the != test NULL, so such rows are filtered out along
            // with those equal to 'true'. The same holds for HiddenInRoom below.
            String selection = "PatternType=? AND ExtStr3!='true'";
            if (sourceType != null)
                selection += (" AND Source=?");
            if (isExcludedHiddenInRoom)
                selection += (" AND HiddenInRoom!=" + YMKPrimitiveData.HiddenInRoom.YES.getName());
            cursor = db.query(
                    true,
                    "PatternInfo",
                    new String[]{"GUID"},
                    selection,
                    sourceType != null ? new String[]{patternType, sourceType} : new String[]{patternType}, null, null,
                    "_id ASC",
                    null);
            // An empty result returns the fresh ArrayList, while an exception returns
            // Collections.emptyList().
            if (!DBUtility.isValid(cursor))
                return ids;
            do {
                ids.add(cursor.getString(cursor.getColumnIndex("GUID")));
            } while (cursor.moveToNext());

            return ids;
        } catch (Throwable ex) {
            Log.e(TAG, "getIDsByType patternType: " + patternType + ", sourceType: " + sourceType, ex);
            return Collections.emptyList();
        } finally {
            IO.closeNoThrow(cursor);
        }
    }

    /**
     * The argument is wrapped in % on both sides, so "abc" becomes "%abc%" and matches anywhere in
     * the stored ThumbPath JSON text, not just at its start. Any % or _ inside the argument also
     * act as wildcards.
     */
    public static List<PatternItem> getByPossiblePath(SQLiteDatabase db, String thumbnailPathPrefix) {
        if (db == null)
            return Collections.emptyList();

        Cursor cursor = null;
        try {
            cursor = db.query(
                    "PatternInfo",
                    Contract.PatternInfo.getAllColumns(),
                    "ThumbPath LIKE ?",
                    new String[]{"%" + thumbnailPathPrefix + "%"},
                    null,
                    null,
                    null,
                    null);

            if (!DBUtility.isValid(cursor))
                return Collections.emptyList();

            ImmutableList.Builder<PatternItem> items = ImmutableList.builder();
            do {
                items.add(fromCursor(cursor));
            } while (cursor.moveToNext());

            return items.build();
        } catch (Throwable t) {
            Log.e(TAG, "getByPossiblePath thumbnailPathPrefix=" + thumbnailPathPrefix, t);
            return Collections.emptyList();
        } finally {
            IO.closeNoThrow(cursor);
        }
    }

    /**
     * Returns true only when at least one row matches the GUID. A query exception yields false,
     * which makes insert skip its pre-delete.
     */
    private static boolean exists(SQLiteDatabase db, String guid, boolean checkIfIsOnlyBypassedOnCloud) {
        Cursor cursor = null;
        try {
            cursor = db.query(
                    "PatternInfo",
                    new String[]{"GUID"},
                    "GUID=?",
                    new String[]{guid},
                    null,
                    null,
                    null,
                    null);
            if (cursor == null || !cursor.moveToFirst())
                return false;

        } catch (Throwable ex) {
            Log.e(TAG, ex.getMessage(), ex);
            return false;
        } finally {
            IO.closeNoThrow(cursor);
        }

        return true;
    }

    /**
     * Runs the deletes one after another, so if a later step throws, earlier deletes have already
     * taken effect and false is returned. Palette rows are removed only when deleteOnlyInactive is
     * false.
     */
    public static boolean deleteByIds(SQLiteDatabase db, List<String> guids, boolean deleteOnlyInactive) {
        try {
            String sql = "DELETE FROM " + YMKDatabase.getMutableTableName(db, "PatternInfo") +
                    " WHERE GUID IN (" + DBUtility.joinIdsWithQuote(guids) + ")";
            db.execSQL(DBUtility.getSqlCommand(sql));

            MaskInfoDao.deleteByPatternIds(db, guids);
            TattooMaskInfoDao.deleteByPatternIds(db, guids);

            if (!deleteOnlyInactive)
                PatternPaletteInfoDao.deleteByPatternIds(db, guids);
            return true;
        } catch (Throwable t) {
            Log.e(TAG, "delete ids", t);
            return false;
        }
    }

    /**
     * The limit "1" caps the result at one row. The method returns null when no row matches or the
     * query fails.
     */
    public static PatternItem getByID(SQLiteDatabase db, String id) {
        Cursor cursor = null;
        try {
            cursor = db.query(
                    "PatternInfo",
                    Contract.PatternInfo.getAllColumns(),
                    "GUID=?",
                    new String[]{id},
                    null,
                    null,
                    null,
                    "1");

            return DBUtility.isValid(cursor) ? fromCursor(cursor) : null;
        } catch (Throwable t) {
            Log.e(TAG, "getByID id: " + id, t);
            return null;
        } finally {
            IO.closeNoThrow(cursor);
        }
    }
}
