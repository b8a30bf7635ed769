/*
 * Stores, loads and removes tattoo mask entries keyed by pattern id. Inserts and deletes use the
 * table name that YMKDatabase.getMutableTableName picks, while loads query TattooMaskInfo by name.
 * The mask path column holds a JSON string list that TemplatePaths turns back into a List on load.
 * Insert rethrows errors, while load and delete log them and fall back to a partial list or false.
 */
package com.renvivel.perfectlib.ph.database.ymk.tattooMask;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.database.Contract;
import com.renvivel.perfectlib.hc.database.DBUtility;
import com.renvivel.perfectlib.makeupcam.template.TemplatePaths;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public final class TattooMaskInfoDao {
  private static final String TAG = "TattooMaskInfoDao";
  private static final String TABLE_NAME_TattooMaskInfo = "TattooMaskInfo";

  /**
   * Returns the same object on success; a negative row id from db.insert means the row was not
   * written, so null is returned instead.
   */
  public static TattooMaskInfo insert(
      SQLiteDatabase db,
      TattooMaskInfo tattooMaskInfo) {
    final ContentValues values = tattooMaskInfo.toContentValues();
    try {
      final long id = db.insert(YMKDatabase.getMutableTableName(db, TABLE_NAME_TattooMaskInfo), null, values);
      if (id < 0) {
        Log.w(TAG, "db.insert failed. id: " + id);
        return null;
      } else {
        return tattooMaskInfo;
      }
    } catch (Throwable e) {
      Log.e(TAG, "db.insert exception: " + e.getMessage());
      throw Unchecked.of(e);
    }
  }

  /**
   * Errors are logged and swallowed, so the caller gets the rows read before the failure, which
   * may be an empty list.
   */
  public static List<TattooMaskInfo> getByPatternId(
      SQLiteDatabase db,
      String patternId) {
    final List<TattooMaskInfo> tattooMaskInfoList = new ArrayList<>();

    Cursor c = null;
    try {
      // The first argument makes the query DISTINCT, so identical rows for the pattern come back
      // once.
      c = db.query(
          true,
          TABLE_NAME_TattooMaskInfo,
          Contract.TattooMaskInfo.getAllColumns(),
          "PatternId=?",
          new String[]{patternId},
          null, null, null, null
      );

      if (DBUtility.isValid(c)) {
        // Column indexes are looked up once, outside the loop, and reused for every row.
        final int indexOfTattooMaskOrder = c.getColumnIndex("TattooMaskOrder");
        final int indexOfTattooMaskPath = c.getColumnIndex("TattoMaskPath");
        final int indexOfExtraData = c.getColumnIndex("ExtraData");
        final int indexOfExt1 = c.getColumnIndex("Ext_1");
        final int indexOfExt2 = c.getColumnIndex("Ext_2");
        do {
          final String tattooMaskOrder = c.getString(indexOfTattooMaskOrder);
          final String tattooMaskPath = c.getString(indexOfTattooMaskPath);
          final String extraData = c.getString(indexOfExtraData);
          final String ext1 = c.getString(indexOfExt1);
          final String ext2 = c.getString(indexOfExt2);

          // Each entry takes the patternId argument rather than reading it from the row.
          final TattooMaskInfo tattooMaskInfo =
              new TattooMaskInfo(
                  patternId,
                  tattooMaskOrder,
                  TemplatePaths.jsonStringToStringList(tattooMaskPath),
                  extraData,
                  ext1, ext2);
          tattooMaskInfoList.add(tattooMaskInfo);
        } while (c.moveToNext());
      }
    } catch (Throwable e) {
      Log.e(TAG, e.getMessage(), e);
    } finally {
      IO.closeNoThrow(c);
    }

    return tattooMaskInfoList;
  }

  public static boolean deleteByPatternIds(
      SQLiteDatabase db,
      List<String> ids) {
    try {

      // All ids go into one IN list, so every matching pattern is removed by a single statement.
      final String sql = "DELETE FROM " + YMKDatabase.getMutableTableName(db, TABLE_NAME_TattooMaskInfo) +
          " WHERE PatternId" +
          " IN (" + DBUtility.joinIdsWithQuote(ids) + ")";
      db.execSQL(DBUtility.getSqlCommand(sql));

      // True means the statement ran, not that any row matched; any exception gives false.
      return true;
    } catch (Throwable e) {
      Log.e(TAG, "delete by pattern ids", e);
    }

    return false;
  }
}
