/*
 * Stores and reads palette-to-texture rows in the PaletteTextureInfo table. insert and deleteByIds
 * write to the table name resolved by YMKDatabase.getMutableTableName, while getByPaletteID
 * queries "PaletteTextureInfo" directly and hands the open cursor to makeInfos to build
 * PaletteData objects. Each public method logs failures and reports them as null, an empty list or
 * false rather than throwing.
 */
package com.renvivel.perfectlib.ph.database.ymk.palette;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.Contract;
import com.renvivel.perfectlib.hc.database.DBUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TextureInfoDao {
    private static final String TAG = "TextureInfoDao";

    public static PaletteData insert(SQLiteDatabase db, PaletteData paletteData) {
        ContentValues cv = paletteData.toContentValues();
        try {
            long id = db.insert(YMKDatabase.getMutableTableName(db, "PaletteTextureInfo"), null, cv);
            // SQLiteDatabase.insert returns -1 on error, so a negative row id becomes null. On
            // success the same PaletteData instance that was passed in is returned.
            if (id < 0) {
                Log.w(TAG, "db.insert failed. id: " + id);
                return null;
            } else {
                return paletteData;
            }
        } catch (Throwable t) {
            Log.e(TAG, "insert", t);
            return null;
        }
    }

    /**
     * The do-while reads the row the cursor is on before advancing, so the cursor must already sit
     * on a row once DBUtility.isValid passes. The caller owns the cursor and closes it.
     */
    private static List<PaletteData> makeInfos(Cursor cursor) {
        boolean valid = DBUtility.isValid(cursor);
        Log.d(TAG, "[makeInfos] cursor is valid=" + valid);
        if (!valid)
            return Collections.emptyList();

        List<PaletteData> paletteDataList = new ArrayList<>();
        do {
            paletteDataList.add(new PaletteData(
                    cursor.getString(cursor.getColumnIndex("PaletteID")),
                    cursor.getString(cursor.getColumnIndex("TextureID")),
                    PaletteData.parseExtra(cursor.getString(cursor.getColumnIndex("ExtraData")))
            ));
        } while (cursor.moveToNext());

        return paletteDataList;
    }

    public static List<PaletteData> getByPaletteID(SQLiteDatabase db, String id) {
        Log.d(TAG, "[getByPaletteID] id=" + id);
        Cursor cursor = null;
        try {
            cursor = db.query(
                    "PaletteTextureInfo",
                    Contract.PaletteTextureInfo.getAllColumns(),
                    "PaletteID=?",
                    new String[]{id},
                    null,
                    null,
                    null,
                    null);

            return makeInfos(cursor);
        } catch (Throwable t) {
            Log.e(TAG, "get, id: " + id, t);
            return Collections.emptyList();
        } finally {
            IO.closeNoThrow(cursor);
        }
    }

    public static boolean deleteByIds(SQLiteDatabase db, List<String> ids) {
        try {
            // The IDs go into the SQL text as a quoted literal list built by joinIdsWithQuote
            // rather than as bound arguments. Every row whose PaletteID matches any of them is
            // removed.
            String sql = "DELETE FROM " + YMKDatabase.getMutableTableName(db, "PaletteTextureInfo") +
                    " WHERE PaletteID IN (" + DBUtility.joinIdsWithQuote(ids) + ")";
            db.execSQL(DBUtility.getSqlCommand(sql));
            return true;
        } catch (Throwable t) {
            Log.e(TAG, "delete ids", t);
            return false;
        }
    }
}
